/*
 * Binds the sma_lossrecovery layout to one object that exposes eleven child views under a
 * LinearLayout root: two Button, four EditText, two AutoCompleteTextView and three TextView
 * fields. inflate creates the view tree from the resource and delegates to bind, which checks each
 * required child in a fixed sequence and returns a binding only when every lookup succeeds. All
 * fields are final and set once in the private constructor, so a binding keeps referring to the
 * views it was built with.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class SmaLossrecoveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSaveLoss;

  @NonNull
  public final Button btndsp;

  @NonNull
  public final EditText edtReason;

  @NonNull
  public final EditText edtamount;

  @NonNull
  public final EditText edtdrvid;

  /**
   * Declared as AutoCompleteTextView, so the widget with this id in the layout must be one; a
   * plain EditText there would fail with ClassCastException when bind assigns it.
   */
  @NonNull
  public final AutoCompleteTextView edtvehno;

  @NonNull
  public final EditText edtvehsearch;

  @NonNull
  public final TextView txtLicenceRDate;

  /**
   * Also an AutoCompleteTextView; bind applies the same type rule to this id.
   */
  @NonNull
  public final AutoCompleteTextView txtRecovType;

  @NonNull
  public final TextView txtdrvname;

  @NonNull
  public final TextView txtphone;

  /**
   * Private: instances come only from bind, which has already checked every argument for null.
   */
  private SmaLossrecoveryBinding(@NonNull LinearLayout rootView, @NonNull Button btnSaveLoss,
      @NonNull Button btndsp, @NonNull EditText edtReason, @NonNull EditText edtamount,
      @NonNull EditText edtdrvid, @NonNull AutoCompleteTextView edtvehno,
      @NonNull EditText edtvehsearch, @NonNull TextView txtLicenceRDate,
      @NonNull AutoCompleteTextView txtRecovType, @NonNull TextView txtdrvname,
      @NonNull TextView txtphone) {
    this.rootView = rootView;
    this.btnSaveLoss = btnSaveLoss;
    this.btndsp = btndsp;
    this.edtReason = edtReason;
    this.edtamount = edtamount;
    this.edtdrvid = edtdrvid;
    this.edtvehno = edtvehno;
    this.edtvehsearch = edtvehsearch;
    this.txtLicenceRDate = txtLicenceRDate;
    this.txtRecovType = txtRecovType;
    this.txtdrvname = txtdrvname;
    this.txtphone = txtphone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmaLossrecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmaLossrecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params here; attaching happens solely through
    // addView when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.sma_lossrecovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmaLossrecoveryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in constructor-argument order, so with several views missing only the earliest
    // one, starting with btnSaveLoss, appears in the exception.
    missingId: {
      id = R.id.btnSaveLoss;
      Button btnSaveLoss = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveLoss == null) {
        break missingId;
      }

      id = R.id.btndsp;
      Button btndsp = ViewBindings.findChildViewById(rootView, id);
      if (btndsp == null) {
        break missingId;
      }

      id = R.id.edtReason;
      EditText edtReason = ViewBindings.findChildViewById(rootView, id);
      if (edtReason == null) {
        break missingId;
      }

      id = R.id.edtamount;
      EditText edtamount = ViewBindings.findChildViewById(rootView, id);
      if (edtamount == null) {
        break missingId;
      }

      id = R.id.edtdrvid;
      EditText edtdrvid = ViewBindings.findChildViewById(rootView, id);
      if (edtdrvid == null) {
        break missingId;
      }

      id = R.id.edtvehno;
      AutoCompleteTextView edtvehno = ViewBindings.findChildViewById(rootView, id);
      if (edtvehno == null) {
        break missingId;
      }

      id = R.id.edtvehsearch;
      EditText edtvehsearch = ViewBindings.findChildViewById(rootView, id);
      if (edtvehsearch == null) {
        break missingId;
      }

      id = R.id.txtLicenceRDate;
      TextView txtLicenceRDate = ViewBindings.findChildViewById(rootView, id);
      if (txtLicenceRDate == null) {
        break missingId;
      }

      id = R.id.txtRecovType;
      AutoCompleteTextView txtRecovType = ViewBindings.findChildViewById(rootView, id);
      if (txtRecovType == null) {
        break missingId;
      }

      id = R.id.txtdrvname;
      TextView txtdrvname = ViewBindings.findChildViewById(rootView, id);
      if (txtdrvname == null) {
        break missingId;
      }

      id = R.id.txtphone;
      TextView txtphone = ViewBindings.findChildViewById(rootView, id);
      if (txtphone == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null; the cast needs a LinearLayout root
      // and throws ClassCastException otherwise.
      return new SmaLossrecoveryBinding((LinearLayout) rootView, btnSaveLoss, btndsp, edtReason,
          edtamount, edtdrvid, edtvehno, edtvehsearch, txtLicenceRDate, txtRecovType, txtdrvname,
          txtphone);
    }
    // id holds whichever lookup broke out of the block; getResourceName turns it into a full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
