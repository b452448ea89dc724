/*
 * Inflates one layout and resolves nine required child views from it, including a date edit text
 * and the text input layout given as a separate id. Callers go through inflate or bind; each route
 * ends in bind, which checks the views one by one and throws on the first missing id. The
 * resulting object only holds references; it adds no listeners and changes no view state.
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

public final class AuditDoordeliveryBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object that bind cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLDOORDELIVERY;

  @NonNull
  public final Button btnDisplay;

  @NonNull
  public final EditText edtdate;

  @NonNull
  public final TextInputLayout inputLayoutEdtdate;

  @NonNull
  public final LinearLayout lnr1;

  @NonNull
  public final LinearLayout lnr2;

  @NonNull
  public final Spinner spnrState;

  @NonNull
  public final AutoCompleteTextView txtCity;

  @NonNull
  public final TextView txtCityDetails;

  /**
   * Private; bind is the only caller and passes it views already known to be non-null.
   */
  private AuditDoordeliveryBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLDOORDELIVERY, @NonNull Button btnDisplay, @NonNull EditText edtdate,
      @NonNull TextInputLayout inputLayoutEdtdate, @NonNull LinearLayout lnr1,
      @NonNull LinearLayout lnr2, @NonNull Spinner spnrState, @NonNull AutoCompleteTextView txtCity,
      @NonNull TextView txtCityDetails) {
    this.rootView = rootView;
    this.TBLDOORDELIVERY = TBLDOORDELIVERY;
    this.btnDisplay = btnDisplay;
    this.edtdate = edtdate;
    this.inputLayoutEdtdate = inputLayoutEdtdate;
    this.lnr1 = lnr1;
    this.lnr2 = lnr2;
    this.spnrState = spnrState;
    this.txtCity = txtCity;
    this.txtCityDetails = txtCityDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuditDoordeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attach false, so the root is returned free-standing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuditDoordeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on purpose: parent may supply layout params, but adding the root is
    // done explicitly below.
    View root = inflater.inflate(R.layout.audit_doordelivery, parent, false);
    // This branch dereferences parent, so true here with a null parent throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuditDoordeliveryBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the throw below can report it.
    int id;
    // Each failed lookup exits this block at once; views after the failing one are never searched
    // for.
    missingId: {
      id = R.id.TBLDOORDELIVERY;
      TableLayout TBLDOORDELIVERY = ViewBindings.findChildViewById(rootView, id);
      if (TBLDOORDELIVERY == null) {
        break missingId;
      }

      id = R.id.btnDisplay;
      Button btnDisplay = ViewBindings.findChildViewById(rootView, id);
      if (btnDisplay == null) {
        break missingId;
      }

      id = R.id.edtdate;
      // edtdate and input_layout_edtdate are looked up separately, each being searched for among
      // all descendants of rootView, so nesting one inside the other does not change either
      // lookup.
      EditText edtdate = ViewBindings.findChildViewById(rootView, id);
      if (edtdate == null) {
        break missingId;
      }

      // The field name inputLayoutEdtdate differs from this resource id, and error messages use
      // the resource id spelling.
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

      id = R.id.spnrState;
      Spinner spnrState = ViewBindings.findChildViewById(rootView, id);
      if (spnrState == null) {
        break missingId;
      }

      id = R.id.txtCity;
      AutoCompleteTextView txtCity = ViewBindings.findChildViewById(rootView, id);
      if (txtCity == null) {
        break missingId;
      }

      id = R.id.txtCityDetails;
      TextView txtCityDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtCityDetails == null) {
        break missingId;
      }

      // Runs only after all nine views were found; a root that is not a LinearLayout fails at this
      // cast instead.
      return new AuditDoordeliveryBinding((LinearLayout) rootView, TBLDOORDELIVERY, btnDisplay,
          edtdate, inputLayoutEdtdate, lnr1, lnr2, spnrState, txtCity, txtCityDetails);
    }
    // Example: if txtCityDetails is absent, id still holds R.id.txtCityDetails and the exception
    // ends with its name in package:id/txtCityDetails form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
