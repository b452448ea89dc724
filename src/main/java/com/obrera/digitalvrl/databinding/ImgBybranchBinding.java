/*
 * Gives typed access to the img_bybranch layout: a table, a button, a text field and a text view
 * under a LinearLayout root. Both inflate overloads end in bind, which finds the four children by
 * id in field order and returns a binding only when all exist. The first absent view makes it
 * throw with that view's resource name.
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

public final class ImgBybranchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLBRANCHImages;

  @NonNull
  public final Button btnShow;

  @NonNull
  public final EditText edtBranchId;

  @NonNull
  public final TextView txtreptype;

  /**
   * Private; bind is the only caller and passes views it has already checked.
   */
  private ImgBybranchBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLBRANCHImages, @NonNull Button btnShow, @NonNull EditText edtBranchId,
      @NonNull TextView txtreptype) {
    this.rootView = rootView;
    this.TBLBRANCHImages = TBLBRANCHImages;
    this.btnShow = btnShow;
    this.edtBranchId = edtBranchId;
    this.txtreptype = txtreptype;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImgBybranchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImgBybranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches while inflating; parent only supplies layout parameters, and attaching by
    // hand needs parent to be non-null.
    View root = inflater.inflate(R.layout.img_bybranch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImgBybranchBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup breaks out with id naming that view; TBLBRANCHImages is
    // checked first and txtreptype last.
    missingId: {
      id = R.id.TBLBRANCHImages;
      TableLayout TBLBRANCHImages = ViewBindings.findChildViewById(rootView, id);
      if (TBLBRANCHImages == null) {
        break missingId;
      }

      id = R.id.btnShow;
      Button btnShow = ViewBindings.findChildViewById(rootView, id);
      if (btnShow == null) {
        break missingId;
      }

      id = R.id.edtBranchId;
      EditText edtBranchId = ViewBindings.findChildViewById(rootView, id);
      if (edtBranchId == null) {
        break missingId;
      }

      id = R.id.txtreptype;
      TextView txtreptype = ViewBindings.findChildViewById(rootView, id);
      if (txtreptype == null) {
        break missingId;
      }

      // The LinearLayout cast runs after all four lookups succeed, and raises ClassCastException
      // for another root type.
      return new ImgBybranchBinding((LinearLayout) rootView, TBLBRANCHImages, btnShow, edtBranchId,
          txtreptype);
    }
    // The id is turned into its resource name so the exception identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
