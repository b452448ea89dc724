/*
 * Binds the sma_vehroute_detail layout to typed fields: a TableLayout, a Button, an EditText and
 * two TextViews. inflate inflates the layout, may attach it to parent, and calls bind. bind looks
 * up the five ids in the order TBLVehRoute, btnDSP, edtPageNo, textView1, tvVehHead, stops at the
 * first absent one, and throws a NullPointerException carrying its resource name.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class SmaVehrouteDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field is the live TableLayout found in the layout, so rows a caller adds through it appear
   * in the displayed table. Its name keeps the exact spelling of the R.id entry.
   */
  @NonNull
  public final TableLayout TBLVehRoute;

  @NonNull
  public final Button btnDSP;

  @NonNull
  public final EditText edtPageNo;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView tvVehHead;

  private SmaVehrouteDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLVehRoute, @NonNull Button btnDSP, @NonNull EditText edtPageNo,
      @NonNull TextView textView1, @NonNull TextView tvVehHead) {
    this.rootView = rootView;
    this.TBLVehRoute = TBLVehRoute;
    this.btnDSP = btnDSP;
    this.edtPageNo = edtPageNo;
    this.textView1 = textView1;
    this.tvVehHead = tvVehHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmaVehrouteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmaVehrouteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so that bind gets the inflated root. A given parent only shapes the
    // root's layout parameters until addView below.
    View root = inflater.inflate(R.layout.sma_vehroute_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmaVehrouteDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.TBLVehRoute;
      TableLayout TBLVehRoute = ViewBindings.findChildViewById(rootView, id);
      if (TBLVehRoute == null) {
        break missingId;
      }

      id = R.id.btnDSP;
      Button btnDSP = ViewBindings.findChildViewById(rootView, id);
      if (btnDSP == null) {
        break missingId;
      }

      id = R.id.edtPageNo;
      EditText edtPageNo = ViewBindings.findChildViewById(rootView, id);
      if (edtPageNo == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tvVehHead;
      TextView tvVehHead = ViewBindings.findChildViewById(rootView, id);
      if (tvVehHead == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after all five lookups succeed, so a root of another
      // class fails here with ClassCastException.
      return new SmaVehrouteDetailBinding((LinearLayout) rootView, TBLVehRoute, btnDSP, edtPageNo,
          textView1, tvVehHead);
    }
    // If edtPageNo were missing, id would equal R.id.edtPageNo, and the message would end in
    // id/edtPageNo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
