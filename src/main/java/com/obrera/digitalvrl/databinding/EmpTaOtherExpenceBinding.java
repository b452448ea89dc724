/*
 * Gives typed, non-null access to the views of the emp_ta_other_expence layout, whose root must be
 * a LinearLayout. Both inflate overloads end in bind, and a root inflated elsewhere can be passed
 * to bind directly. bind resolves eleven child ids in a fixed order and builds the binding only
 * when every lookup succeeds; otherwise it throws, naming the first id it could not find. The
 * finished object holds final references, so it stays tied to the one view tree it was built from.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class EmpTaOtherExpenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLOTHEXPENCE;

  @NonNull
  public final Button btnSaveExpence;

  @NonNull
  public final EditText edtAmount;

  @NonNull
  public final EditText edtReason;

  @NonNull
  public final Spinner spnrExType;

  @NonNull
  public final AutoCompleteTextView txtCity;

  @NonNull
  public final TextView txtTAEMPID;

  @NonNull
  public final TextView txtTAEMPName;

  @NonNull
  public final TextView txtTDate;

  @NonNull
  public final TextView txtTTime;

  @NonNull
  public final TextView txtVoucher;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * has returned a view; that is what lets each public field keep its NonNull promise.
   */
  private EmpTaOtherExpenceBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLOTHEXPENCE, @NonNull Button btnSaveExpence, @NonNull EditText edtAmount,
      @NonNull EditText edtReason, @NonNull Spinner spnrExType, @NonNull AutoCompleteTextView txtCity,
      @NonNull TextView txtTAEMPID, @NonNull TextView txtTAEMPName, @NonNull TextView txtTDate,
      @NonNull TextView txtTTime, @NonNull TextView txtVoucher) {
    this.rootView = rootView;
    this.TBLOTHEXPENCE = TBLOTHEXPENCE;
    this.btnSaveExpence = btnSaveExpence;
    this.edtAmount = edtAmount;
    this.edtReason = edtReason;
    this.spnrExType = spnrExType;
    this.txtCity = txtCity;
    this.txtTAEMPID = txtTAEMPID;
    this.txtTAEMPName = txtTAEMPName;
    this.txtTDate = txtTDate;
    this.txtTTime = txtTTime;
    this.txtVoucher = txtVoucher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmpTaOtherExpenceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root carries no layout params from a container, and
    // the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmpTaOtherExpenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent; parent only supplies layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.emp_ta_other_expence, parent, false);
    // Passing true with a null parent fails at addView with a NullPointerException, so a parent is
    // required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmpTaOtherExpenceBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // id is set before each lookup, so when a break leaves this block it still holds the id that
    // was not found; only the first missing view in this order is reported.
    missingId: {
      id = R.id.TBLOTHEXPENCE;
      TableLayout TBLOTHEXPENCE = ViewBindings.findChildViewById(rootView, id);
      if (TBLOTHEXPENCE == null) {
        break missingId;
      }

      id = R.id.btnSaveExpence;
      Button btnSaveExpence = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveExpence == null) {
        break missingId;
      }

      id = R.id.edtAmount;
      EditText edtAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtAmount == null) {
        break missingId;
      }

      id = R.id.edtReason;
      EditText edtReason = ViewBindings.findChildViewById(rootView, id);
      if (edtReason == null) {
        break missingId;
      }

      id = R.id.spnrExType;
      Spinner spnrExType = ViewBindings.findChildViewById(rootView, id);
      if (spnrExType == null) {
        break missingId;
      }

      id = R.id.txtCity;
      AutoCompleteTextView txtCity = ViewBindings.findChildViewById(rootView, id);
      if (txtCity == null) {
        break missingId;
      }

      id = R.id.txtTAEMPID;
      TextView txtTAEMPID = ViewBindings.findChildViewById(rootView, id);
      if (txtTAEMPID == null) {
        break missingId;
      }

      id = R.id.txtTAEMPName;
      TextView txtTAEMPName = ViewBindings.findChildViewById(rootView, id);
      if (txtTAEMPName == null) {
        break missingId;
      }

      id = R.id.txtTDate;
      TextView txtTDate = ViewBindings.findChildViewById(rootView, id);
      if (txtTDate == null) {
        break missingId;
      }

      id = R.id.txtTTime;
      TextView txtTTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTTime == null) {
        break missingId;
      }

      id = R.id.txtVoucher;
      TextView txtVoucher = ViewBindings.findChildViewById(rootView, id);
      if (txtVoucher == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here even after every child was found.
      return new EmpTaOtherExpenceBinding((LinearLayout) rootView, TBLOTHEXPENCE, btnSaveExpence,
          edtAmount, edtReason, spnrExType, txtCity, txtTAEMPID, txtTAEMPName, txtTDate, txtTTime,
          txtVoucher);
    }
    // getResourceName gives the package:type/entry form, so a missing txtCity is reported as
    // com.obrera.digitalvrl:id/txtCity rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
