/*
 * Binds the bkg_stopdelivery layout to typed fields: three buttons, two EditText inputs and four
 * text views under a LinearLayout root. inflate creates the view tree and passes its root to bind.
 * bind finds each child by id and either returns a fully populated instance or throws, naming the
 * first child it could not find. Fields are final and set only in the private constructor, so a
 * binding keeps pointing at the same views for its whole life.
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

public final class BkgStopdeliveryBinding implements ViewBinding {
  /**
   * Same object as the view handed to bind, cast to LinearLayout. getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSaveDetails;

  @NonNull
  public final Button btnShow;

  @NonNull
  public final Button btnUnlockDetails;

  @NonNull
  public final EditText edtLRNO;

  @NonNull
  public final EditText edtReason;

  @NonNull
  public final TextView txtBkDate;

  @NonNull
  public final TextView txtConsignee;

  @NonNull
  public final TextView txtConsignor;

  @NonNull
  public final TextView txtStatus;

  /**
   * Only bind calls this, after each child has been found, so no field is ever null.
   */
  private BkgStopdeliveryBinding(@NonNull LinearLayout rootView, @NonNull Button btnSaveDetails,
      @NonNull Button btnShow, @NonNull Button btnUnlockDetails, @NonNull EditText edtLRNO,
      @NonNull EditText edtReason, @NonNull TextView txtBkDate, @NonNull TextView txtConsignee,
      @NonNull TextView txtConsignor, @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.btnSaveDetails = btnSaveDetails;
    this.btnShow = btnShow;
    this.btnUnlockDetails = btnUnlockDetails;
    this.edtLRNO = edtLRNO;
    this.edtReason = edtReason;
    this.txtBkDate = txtBkDate;
    this.txtConsignee = txtConsignee;
    this.txtConsignor = txtConsignor;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the result is detached and has no parent layout
   * params.
   */
  @NonNull
  public static BkgStopdeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView with NullPointerException.
   */
  @NonNull
  public static BkgStopdeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so that layout params are built for it. Attaching is done separately
    // below so the inflated root, not parent, reaches bind.
    View root = inflater.inflate(R.layout.bkg_stopdelivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and id is updated before each one so that it names the child being
   * searched. Example: if btnSaveDetails and btnShow exist but btnUnlockDetails does not, the
   * break leaves id at R.id.btnUnlockDetails, and the exception message names that resource. Any
   * found view whose class does not match its local variable throws ClassCastException instead.
   */
  @NonNull
  public static BkgStopdeliveryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnSaveDetails;
      Button btnSaveDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveDetails == null) {
        break missingId;
      }

      id = R.id.btnShow;
      Button btnShow = ViewBindings.findChildViewById(rootView, id);
      if (btnShow == null) {
        break missingId;
      }

      id = R.id.btnUnlockDetails;
      Button btnUnlockDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlockDetails == null) {
        break missingId;
      }

      id = R.id.edtLRNO;
      EditText edtLRNO = ViewBindings.findChildViewById(rootView, id);
      if (edtLRNO == null) {
        break missingId;
      }

      id = R.id.edtReason;
      EditText edtReason = ViewBindings.findChildViewById(rootView, id);
      if (edtReason == null) {
        break missingId;
      }

      id = R.id.txtBkDate;
      TextView txtBkDate = ViewBindings.findChildViewById(rootView, id);
      if (txtBkDate == null) {
        break missingId;
      }

      id = R.id.txtConsignee;
      TextView txtConsignee = ViewBindings.findChildViewById(rootView, id);
      if (txtConsignee == null) {
        break missingId;
      }

      id = R.id.txtConsignor;
      TextView txtConsignor = ViewBindings.findChildViewById(rootView, id);
      if (txtConsignor == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      // All nine children were found. rootView must be a LinearLayout here or the cast throws.
      return new BkgStopdeliveryBinding((LinearLayout) rootView, btnSaveDetails, btnShow,
          btnUnlockDetails, edtLRNO, edtReason, txtBkDate, txtConsignee, txtConsignor, txtStatus);
    }
    // Reached only through a break. getResourceName turns the stored id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
