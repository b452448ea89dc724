/*
 * Inflates or wraps the mis_vehiclelogbook layout and exposes its table, buttons, text inputs,
 * spinners, sub-layouts and label as typed final fields. Both inflate overloads end in bind, which
 * looks up each view by ID under the root and calls the private constructor only after that. As a
 * result, an instance exists only when every view was found. A missing view stops binding with a
 * NullPointerException that names that view's resource, and the fields never change after
 * construction.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class MisVehiclelogbookBinding implements ViewBinding {
  /**
   * Root of the layout, kept private; getRoot hands it out typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLLOGBOOK;

  @NonNull
  public final Button btnDisplay;

  @NonNull
  public final Button btnUpdateKM;

  @NonNull
  public final EditText edtReason;

  @NonNull
  public final EditText edtkm;

  @NonNull
  public final LinearLayout lout1;

  @NonNull
  public final LinearLayout loutupdate;

  @NonNull
  public final Spinner spnrMonth;

  @NonNull
  public final Spinner spnrVehNo;

  @NonNull
  public final Spinner spnrYear;

  @NonNull
  public final TextView txtempname;

  /**
   * Private so that instances come only from bind, after every view has been checked for null.
   */
  private MisVehiclelogbookBinding(@NonNull LinearLayout rootView, @NonNull TableLayout TBLLOGBOOK,
      @NonNull Button btnDisplay, @NonNull Button btnUpdateKM, @NonNull EditText edtReason,
      @NonNull EditText edtkm, @NonNull LinearLayout lout1, @NonNull LinearLayout loutupdate,
      @NonNull Spinner spnrMonth, @NonNull Spinner spnrVehNo, @NonNull Spinner spnrYear,
      @NonNull TextView txtempname) {
    this.rootView = rootView;
    this.TBLLOGBOOK = TBLLOGBOOK;
    this.btnDisplay = btnDisplay;
    this.btnUpdateKM = btnUpdateKM;
    this.edtReason = edtReason;
    this.edtkm = edtkm;
    this.lout1 = lout1;
    this.loutupdate = loutupdate;
    this.spnrMonth = spnrMonth;
    this.spnrVehNo = spnrVehNo;
    this.spnrYear = spnrYear;
    this.txtempname = txtempname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the XML root's layout attributes get no container to build layout
   * parameters from.
   */
  @NonNull
  public static MisVehiclelogbookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MisVehiclelogbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater uses parent only to build layout
    // parameters and attachment happens below through addView. This means parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.mis_vehiclelogbook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MisVehiclelogbookBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Views are checked in a fixed order, so when several are missing only the first one in this
    // order is reported.
    missingId: {
      id = R.id.TBLLOGBOOK;
      // findChildViewById searches the views beneath rootView, not rootView itself.
      TableLayout TBLLOGBOOK = ViewBindings.findChildViewById(rootView, id);
      if (TBLLOGBOOK == null) {
        break missingId;
      }

      id = R.id.btnDisplay;
      Button btnDisplay = ViewBindings.findChildViewById(rootView, id);
      if (btnDisplay == null) {
        break missingId;
      }

      id = R.id.btnUpdateKM;
      Button btnUpdateKM = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateKM == null) {
        break missingId;
      }

      id = R.id.edtReason;
      EditText edtReason = ViewBindings.findChildViewById(rootView, id);
      if (edtReason == null) {
        break missingId;
      }

      id = R.id.edtkm;
      EditText edtkm = ViewBindings.findChildViewById(rootView, id);
      if (edtkm == null) {
        break missingId;
      }

      id = R.id.lout1;
      LinearLayout lout1 = ViewBindings.findChildViewById(rootView, id);
      if (lout1 == null) {
        break missingId;
      }

      id = R.id.loutupdate;
      LinearLayout loutupdate = ViewBindings.findChildViewById(rootView, id);
      if (loutupdate == null) {
        break missingId;
      }

      id = R.id.spnrMonth;
      Spinner spnrMonth = ViewBindings.findChildViewById(rootView, id);
      if (spnrMonth == null) {
        break missingId;
      }

      id = R.id.spnrVehNo;
      Spinner spnrVehNo = ViewBindings.findChildViewById(rootView, id);
      if (spnrVehNo == null) {
        break missingId;
      }

      id = R.id.spnrYear;
      Spinner spnrYear = ViewBindings.findChildViewById(rootView, id);
      if (spnrYear == null) {
        break missingId;
      }

      id = R.id.txtempname;
      TextView txtempname = ViewBindings.findChildViewById(rootView, id);
      if (txtempname == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires rootView to be a LinearLayout;
      // binding any other view type throws ClassCastException.
      return new MisVehiclelogbookBinding((LinearLayout) rootView, TBLLOGBOOK, btnDisplay,
          btnUpdateKM, edtReason, edtkm, lout1, loutupdate, spnrMonth, spnrVehNo, spnrYear,
          txtempname);
    }
    // getResourceName gives the ID in package:type/entry form, so the message names the missing
    // view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
