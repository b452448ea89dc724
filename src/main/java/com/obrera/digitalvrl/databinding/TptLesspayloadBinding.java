/*
 * Binds the tpt_lesspayload layout to thirteen typed references under a RelativeLayout root. These
 * are two Buttons, an EditText, three LinearLayouts, a TableLayout and six TextViews. inflate
 * builds the view tree and delegates to bind. bind looks each view up under the root and
 * constructs the binding only when every one is present; otherwise it throws naming the first
 * missing ID. The fields are final, so the binding mirrors exactly the tree it was created from.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class TptLesspayloadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLoadDetails;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final EditText edtRmrk;

  /**
   * The field name differs from its layout ID: bind finds this view with R.id.lout_top, so
   * renaming the ID in XML changes that lookup, not this field.
   */
  @NonNull
  public final LinearLayout loutTop;

  @NonNull
  public final LinearLayout loutbottom;

  @NonNull
  public final LinearLayout loutmiddle;

  @NonNull
  public final TableLayout tbllesspayload;

  @NonNull
  public final TextView txtRefId;

  @NonNull
  public final TextView txtVehId;

  @NonNull
  public final TextView txtVehNo;

  @NonNull
  public final TextView txtbranch;

  @NonNull
  public final TextView txtdt;

  @NonNull
  public final TextView txtheader;

  /**
   * Thirteen children plus the root are passed by position. The six TextViews share one type, so
   * swapping any two at the call in bind still compiles but exchanges their fields.
   */
  private TptLesspayloadBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnLoadDetails, @NonNull Button btnUpdate, @NonNull EditText edtRmrk,
      @NonNull LinearLayout loutTop, @NonNull LinearLayout loutbottom,
      @NonNull LinearLayout loutmiddle, @NonNull TableLayout tbllesspayload,
      @NonNull TextView txtRefId, @NonNull TextView txtVehId, @NonNull TextView txtVehNo,
      @NonNull TextView txtbranch, @NonNull TextView txtdt, @NonNull TextView txtheader) {
    this.rootView = rootView;
    this.btnLoadDetails = btnLoadDetails;
    this.btnUpdate = btnUpdate;
    this.edtRmrk = edtRmrk;
    this.loutTop = loutTop;
    this.loutbottom = loutbottom;
    this.loutmiddle = loutmiddle;
    this.tbllesspayload = tbllesspayload;
    this.txtRefId = txtRefId;
    this.txtVehId = txtVehId;
    this.txtVehNo = txtVehNo;
    this.txtbranch = txtbranch;
    this.txtdt = txtdt;
    this.txtheader = txtheader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TptLesspayloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach. The root then carries no layout parameters until a
    // container assigns them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TptLesspayloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only a source of layout parameters here. attachToRoot stays false so the
    // result is the layout root that bind expects, not the parent.
    View root = inflater.inflate(R.layout.tpt_lesspayload, parent, false);
    if (attachToParent) {
      // Attaching is the caller's choice and happens before the lookups. If a required view is
      // missing, bind still throws, though the root is already added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TptLesspayloadBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    // Each step first records the ID in id, then tries the lookup, so a failed step leaves exactly
    // its own ID for the error message after the block.
    missingId: {
      id = R.id.btnLoadDetails;
      Button btnLoadDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadDetails == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.edtRmrk;
      EditText edtRmrk = ViewBindings.findChildViewById(rootView, id);
      if (edtRmrk == null) {
        break missingId;
      }

      // Uses R.id.lout_top, the only ID in this binding whose spelling does not match its field,
      // loutTop.
      id = R.id.lout_top;
      LinearLayout loutTop = ViewBindings.findChildViewById(rootView, id);
      if (loutTop == null) {
        break missingId;
      }

      id = R.id.loutbottom;
      LinearLayout loutbottom = ViewBindings.findChildViewById(rootView, id);
      if (loutbottom == null) {
        break missingId;
      }

      id = R.id.loutmiddle;
      LinearLayout loutmiddle = ViewBindings.findChildViewById(rootView, id);
      if (loutmiddle == null) {
        break missingId;
      }

      id = R.id.tbllesspayload;
      TableLayout tbllesspayload = ViewBindings.findChildViewById(rootView, id);
      if (tbllesspayload == null) {
        break missingId;
      }

      id = R.id.txtRefId;
      TextView txtRefId = ViewBindings.findChildViewById(rootView, id);
      if (txtRefId == null) {
        break missingId;
      }

      id = R.id.txtVehId;
      TextView txtVehId = ViewBindings.findChildViewById(rootView, id);
      if (txtVehId == null) {
        break missingId;
      }

      id = R.id.txtVehNo;
      TextView txtVehNo = ViewBindings.findChildViewById(rootView, id);
      if (txtVehNo == null) {
        break missingId;
      }

      id = R.id.txtbranch;
      TextView txtbranch = ViewBindings.findChildViewById(rootView, id);
      if (txtbranch == null) {
        break missingId;
      }

      id = R.id.txtdt;
      TextView txtdt = ViewBindings.findChildViewById(rootView, id);
      if (txtdt == null) {
        break missingId;
      }

      id = R.id.txtheader;
      TextView txtheader = ViewBindings.findChildViewById(rootView, id);
      if (txtheader == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view. The RelativeLayout cast fails with
      // ClassCastException for a root of any other type.
      return new TptLesspayloadBinding((RelativeLayout) rootView, btnLoadDetails, btnUpdate,
          edtRmrk, loutTop, loutbottom, loutmiddle, tbllesspayload, txtRefId, txtVehId, txtVehNo,
          txtbranch, txtdt, txtheader);
    }
    // Example: if txtdt is the only absent view, the ten earlier lookups pass, id holds
    // R.id.txtdt, and the message ends with its package:id/txtdt name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
