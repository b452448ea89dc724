/*
 * Holds typed references to the mech_billdetails layout: a table, a display button, a bill-number
 * field and two text views under a LinearLayout root. The inflate overloads create the views and
 * pass them to bind, which finds the five children in order and throws if any is absent. Callers
 * keep the returned object and use its fields and getRoot rather than searching for views again.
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

public final class MechBilldetailsBinding implements ViewBinding {
  /**
   * Root of the layout, exposed through getRoot and cast to LinearLayout in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout MechTableLT;

  @NonNull
  public final Button btnDisplayBill;

  @NonNull
  public final EditText edtMechBillNo;

  @NonNull
  public final TextView txtBillPeriod;

  @NonNull
  public final TextView txtMechName;

  /**
   * Private; bind constructs it only after each of the five lookups returned a view.
   */
  private MechBilldetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout MechTableLT, @NonNull Button btnDisplayBill,
      @NonNull EditText edtMechBillNo, @NonNull TextView txtBillPeriod,
      @NonNull TextView txtMechName) {
    this.rootView = rootView;
    this.MechTableLT = MechTableLT;
    this.btnDisplayBill = btnDisplayBill;
    this.edtMechBillNo = edtMechBillNo;
    this.txtBillPeriod = txtBillPeriod;
    this.txtMechName = txtMechName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MechBilldetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MechBilldetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled by the addView call below, so the inflated root is returned and a
    // requested attachment needs a non-null parent.
    View root = inflater.inflate(R.layout.mech_billdetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MechBilldetailsBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, which is the missing one when the block is left by a
    // break.
    int id;
    missingId: {
      // The table is checked first, so when it and any later view are absent, only the table is
      // named in the exception.
      id = R.id.MechTableLT;
      TableLayout MechTableLT = ViewBindings.findChildViewById(rootView, id);
      if (MechTableLT == null) {
        break missingId;
      }

      id = R.id.btnDisplayBill;
      Button btnDisplayBill = ViewBindings.findChildViewById(rootView, id);
      if (btnDisplayBill == null) {
        break missingId;
      }

      id = R.id.edtMechBillNo;
      EditText edtMechBillNo = ViewBindings.findChildViewById(rootView, id);
      if (edtMechBillNo == null) {
        break missingId;
      }

      id = R.id.txtBillPeriod;
      TextView txtBillPeriod = ViewBindings.findChildViewById(rootView, id);
      if (txtBillPeriod == null) {
        break missingId;
      }

      id = R.id.txtMechName;
      TextView txtMechName = ViewBindings.findChildViewById(rootView, id);
      if (txtMechName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root element is not a LinearLayout.
      return new MechBilldetailsBinding((LinearLayout) rootView, MechTableLT, btnDisplayBill,
          edtMechBillNo, txtBillPeriod, txtMechName);
    }
    // The resource name of the failed ID, e.g. one ending in id/txtBillPeriod, is appended to the
    // fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
