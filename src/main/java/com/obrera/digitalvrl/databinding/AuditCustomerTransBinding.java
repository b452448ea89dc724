/*
 * Inflates one layout and resolves eleven required child views from it, among them three spinners,
 * an edit text, a text input layout and a table. Inflation and binding are separate steps: either
 * inflate overload produces the view tree and passes it to bind, and bind can also be used on a
 * tree that was inflated elsewhere. Binding is all-or-nothing, so a holder either has every field
 * set or is never created. Lookups run in the order of the fields, and the first failure stops the
 * rest.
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

import com.google.android.material.textfield.TextInputLayout;
import com.obrera.digitalvrl.R;

public final class AuditCustomerTransBinding implements ViewBinding {
  /**
   * The root view that bind received, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLCUST;

  @NonNull
  public final Button btnDisplay;

  @NonNull
  public final EditText edtGSTNO;

  @NonNull
  public final TextInputLayout inputLayoutEdtdate;

  @NonNull
  public final LinearLayout lnr1;

  @NonNull
  public final LinearLayout lnr2;

  @NonNull
  public final Spinner spnrMonth;

  @NonNull
  public final Spinner spnrState;

  @NonNull
  public final Spinner spnrYear;

  @NonNull
  public final TextView txtBranchdetails;

  @NonNull
  public final AutoCompleteTextView txtCity;

  /**
   * Private so that the all-found check in bind cannot be bypassed; it only stores its arguments.
   */
  private AuditCustomerTransBinding(@NonNull LinearLayout rootView, @NonNull TableLayout TBLCUST,
      @NonNull Button btnDisplay, @NonNull EditText edtGSTNO,
      @NonNull TextInputLayout inputLayoutEdtdate, @NonNull LinearLayout lnr1,
      @NonNull LinearLayout lnr2, @NonNull Spinner spnrMonth, @NonNull Spinner spnrState,
      @NonNull Spinner spnrYear, @NonNull TextView txtBranchdetails,
      @NonNull AutoCompleteTextView txtCity) {
    this.rootView = rootView;
    this.TBLCUST = TBLCUST;
    this.btnDisplay = btnDisplay;
    this.edtGSTNO = edtGSTNO;
    this.inputLayoutEdtdate = inputLayoutEdtdate;
    this.lnr1 = lnr1;
    this.lnr2 = lnr2;
    this.spnrMonth = spnrMonth;
    this.spnrState = spnrState;
    this.spnrYear = spnrYear;
    this.txtBranchdetails = txtBranchdetails;
    this.txtCity = txtCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuditCustomerTransBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuditCustomerTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.audit_customer_trans, parent, false);
    // attachToParent true with a null parent fails at addView, so callers pairing them must pass a
    // real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuditCustomerTransBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so the error path knows which id failed.
    int id;
    // A break from this block means one required view is missing; falling through to the return
    // means all were found.
    missingId: {
      id = R.id.TBLCUST;
      TableLayout TBLCUST = ViewBindings.findChildViewById(rootView, id);
      if (TBLCUST == null) {
        break missingId;
      }

      id = R.id.btnDisplay;
      Button btnDisplay = ViewBindings.findChildViewById(rootView, id);
      if (btnDisplay == null) {
        break missingId;
      }

      id = R.id.edtGSTNO;
      // If rootView is not a ViewGroup this lookup, like every other, returns null, so binding a
      // single leaf view fails at the first id.
      EditText edtGSTNO = ViewBindings.findChildViewById(rootView, id);
      if (edtGSTNO == null) {
        break missingId;
      }

      // The resource id is input_layout_edtdate while the field is inputLayoutEdtdate, so an error
      // message for this view shows the resource name, not the field name.
      id = R.id.input_layout_edtdate;
      TextInputLayout inputLayoutEdtdate = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEdtdate == null) {
        break missingId;
      }

      id = R.id.lnr1;
      LinearLayout lnr1 = ViewBindings.findChildViewById(rootView, id);
      if (lnr1 == null) {
        break missingId;
      }

      id = R.id.lnr2;
      LinearLayout lnr2 = ViewBindings.findChildViewById(rootView, id);
      if (lnr2 == null) {
        break missingId;
      }

      id = R.id.spnrMonth;
      Spinner spnrMonth = ViewBindings.findChildViewById(rootView, id);
      if (spnrMonth == null) {
        break missingId;
      }

      id = R.id.spnrState;
      Spinner spnrState = ViewBindings.findChildViewById(rootView, id);
      if (spnrState == null) {
        break missingId;
      }

      id = R.id.spnrYear;
      Spinner spnrYear = ViewBindings.findChildViewById(rootView, id);
      if (spnrYear == null) {
        break missingId;
      }

      id = R.id.txtBranchdetails;
      TextView txtBranchdetails = ViewBindings.findChildViewById(rootView, id);
      if (txtBranchdetails == null) {
        break missingId;
      }

      id = R.id.txtCity;
      AutoCompleteTextView txtCity = ViewBindings.findChildViewById(rootView, id);
      if (txtCity == null) {
        break missingId;
      }

      // Only reached when all eleven lookups found a view; the cast needs rootView to be a
      // LinearLayout.
      return new AuditCustomerTransBinding((LinearLayout) rootView, TBLCUST, btnDisplay, edtGSTNO,
          inputLayoutEdtdate, lnr1, lnr2, spnrMonth, spnrState, spnrYear, txtBranchdetails, txtCity);
    }
    // Turns the failing numeric id into its readable resource name for the exception text, e.g.
    // package:id/spnrMonth when that spinner is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
