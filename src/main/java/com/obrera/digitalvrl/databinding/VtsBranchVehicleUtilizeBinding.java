/*
 * Binds the vts_branch_vehicle_utilize layout, whose LinearLayout root holds a table, a button,
 * two spinners and an autocomplete text field. inflate loads the layout and passes its root to
 * bind, which resolves those five children by id in a fixed order. It either returns an instance
 * whose fields all reference them or throws on the first one not found.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class VtsBranchVehicleUtilizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLBranchVehicles;

  @NonNull
  public final Button btnDisplay;

  @NonNull
  public final Spinner spnrMonth;

  @NonNull
  public final Spinner spnrYear;

  @NonNull
  public final AutoCompleteTextView txtCity;

  /**
   * Only bind calls this, and only after all five lookups have returned non-null views.
   */
  private VtsBranchVehicleUtilizeBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLBranchVehicles, @NonNull Button btnDisplay,
      @NonNull Spinner spnrMonth, @NonNull Spinner spnrYear,
      @NonNull AutoCompleteTextView txtCity) {
    this.rootView = rootView;
    this.TBLBranchVehicles = TBLBranchVehicles;
    this.btnDisplay = btnDisplay;
    this.spnrMonth = spnrMonth;
    this.spnrYear = spnrYear;
    this.txtCity = txtCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VtsBranchVehicleUtilizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the result is not attached to any view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VtsBranchVehicleUtilizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the parent supply layout params and still returns
    // the layout's own root; attachment, when requested, happens in the next step.
    View root = inflater.inflate(R.layout.vts_branch_vehicle_utilize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VtsBranchVehicleUtilizeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Exits this block early on the first null lookup; the order below fixes which name is
    // reported when several ids are missing.
    missingId: {
      id = R.id.TBLBranchVehicles;
      TableLayout TBLBranchVehicles = ViewBindings.findChildViewById(rootView, id);
      if (TBLBranchVehicles == null) {
        break missingId;
      }

      id = R.id.btnDisplay;
      Button btnDisplay = ViewBindings.findChildViewById(rootView, id);
      if (btnDisplay == null) {
        break missingId;
      }

      id = R.id.spnrMonth;
      Spinner spnrMonth = ViewBindings.findChildViewById(rootView, id);
      if (spnrMonth == null) {
        break missingId;
      }

      id = R.id.spnrYear;
      Spinner spnrYear = ViewBindings.findChildViewById(rootView, id);
      if (spnrYear == null) {
        break missingId;
      }

      id = R.id.txtCity;
      AutoCompleteTextView txtCity = ViewBindings.findChildViewById(rootView, id);
      if (txtCity == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after all lookups
      // have succeeded.
      return new VtsBranchVehicleUtilizeBinding((LinearLayout) rootView, TBLBranchVehicles,
          btnDisplay, spnrMonth, spnrYear, txtCity);
    }
    // Converts the last id tried into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
