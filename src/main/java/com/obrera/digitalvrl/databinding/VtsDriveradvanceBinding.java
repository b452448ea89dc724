/*
 * Binds the vts_driveradvance layout: a LinearLayout root with two buttons, three text inputs and
 * four text views. Both inflate overloads load the layout and call bind, and bind can also wrap a
 * root that was inflated separately. bind searches for the nine children by id and stops at the
 * first one absent. Otherwise it returns an object whose public final fields all point into the
 * given tree.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class VtsDriveradvanceBinding implements ViewBinding {
  /**
   * Set from bind's argument after a cast to LinearLayout; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSaveDetails;

  @NonNull
  public final Button btnShowDtls;

  @NonNull
  public final EditText edtAmount;

  @NonNull
  public final EditText edtDriverId;

  @NonNull
  public final EditText edtRemark;

  @NonNull
  public final TextView txtBARStatus;

  @NonNull
  public final TextView txtBalance;

  @NonNull
  public final TextView txtDrvName;

  @NonNull
  public final TextView txtResigned;

  /**
   * Private; an instance exists only when all nine lookups in bind succeeded.
   */
  private VtsDriveradvanceBinding(@NonNull LinearLayout rootView, @NonNull Button btnSaveDetails,
      @NonNull Button btnShowDtls, @NonNull EditText edtAmount, @NonNull EditText edtDriverId,
      @NonNull EditText edtRemark, @NonNull TextView txtBARStatus, @NonNull TextView txtBalance,
      @NonNull TextView txtDrvName, @NonNull TextView txtResigned) {
    this.rootView = rootView;
    this.btnSaveDetails = btnSaveDetails;
    this.btnShowDtls = btnShowDtls;
    this.edtAmount = edtAmount;
    this.edtDriverId = edtDriverId;
    this.edtRemark = edtRemark;
    this.txtBARStatus = txtBARStatus;
    this.txtBalance = txtBalance;
    this.txtDrvName = txtDrvName;
    this.txtResigned = txtResigned;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VtsDriveradvanceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller is responsible for adding getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VtsDriveradvanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, which bind needs; with attach
    // true the inflater would return parent instead.
    View root = inflater.inflate(R.layout.vts_driveradvance, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VtsDriveradvanceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is overwritten before each lookup, so after a break it holds the failed id; for example,
    // if only txtResigned is absent, the eight earlier lookups succeed and the message names
    // txtResigned.
    missingId: {
      id = R.id.btnSaveDetails;
      Button btnSaveDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveDetails == null) {
        break missingId;
      }

      id = R.id.btnShowDtls;
      Button btnShowDtls = ViewBindings.findChildViewById(rootView, id);
      if (btnShowDtls == null) {
        break missingId;
      }

      id = R.id.edtAmount;
      EditText edtAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtAmount == null) {
        break missingId;
      }

      id = R.id.edtDriverId;
      EditText edtDriverId = ViewBindings.findChildViewById(rootView, id);
      if (edtDriverId == null) {
        break missingId;
      }

      id = R.id.edtRemark;
      EditText edtRemark = ViewBindings.findChildViewById(rootView, id);
      if (edtRemark == null) {
        break missingId;
      }

      id = R.id.txtBARStatus;
      TextView txtBARStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtBARStatus == null) {
        break missingId;
      }

      id = R.id.txtBalance;
      TextView txtBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtBalance == null) {
        break missingId;
      }

      id = R.id.txtDrvName;
      TextView txtDrvName = ViewBindings.findChildViewById(rootView, id);
      if (txtDrvName == null) {
        break missingId;
      }

      id = R.id.txtResigned;
      TextView txtResigned = ViewBindings.findChildViewById(rootView, id);
      if (txtResigned == null) {
        break missingId;
      }

      // Reached only when all nine views were found; a root that is not a LinearLayout throws
      // ClassCastException at the cast.
      return new VtsDriveradvanceBinding((LinearLayout) rootView, btnSaveDetails, btnShowDtls,
          edtAmount, edtDriverId, edtRemark, txtBARStatus, txtBalance, txtDrvName, txtResigned);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
