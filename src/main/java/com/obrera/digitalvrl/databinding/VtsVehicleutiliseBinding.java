/*
 * Connects the vts_vehicleutilise layout to typed references: inflate builds the view tree and
 * passes its root to bind, which finds a radio group, a table, a button and a spinner by id and
 * keeps them with the root. Bind needs the root to be a LinearLayout and all four children to be
 * present; if one is absent it throws rather than returning a partly filled binding. All fields
 * are final and set only in the private constructor, which only bind calls.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class VtsVehicleutiliseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup RGPVehType;

  @NonNull
  public final TableLayout TBLMonthDetails;

  @NonNull
  public final Button btnDisplay;

  @NonNull
  public final Spinner spnrReportType;

  private VtsVehicleutiliseBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup RGPVehType,
      @NonNull TableLayout TBLMonthDetails, @NonNull Button btnDisplay,
      @NonNull Spinner spnrReportType) {
    this.rootView = rootView;
    this.RGPVehType = RGPVehType;
    this.TBLMonthDetails = TBLMonthDetails;
    this.btnDisplay = btnDisplay;
    this.spnrReportType = spnrReportType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VtsVehicleutiliseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VtsVehicleutiliseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent while not attaching lets it build the root's layout params
    // from that parent. Bind needs the root itself, not the parent, so attaching is done by hand
    // afterwards.
    View root = inflater.inflate(R.layout.vts_vehicleutilise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VtsVehicleutiliseBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // Because id is reassigned before each lookup, the error names the first missing view in
      // this order, so a layout lacking both RGPVehType and spnrReportType reports RGPVehType.
      id = R.id.RGPVehType;
      RadioGroup RGPVehType = ViewBindings.findChildViewById(rootView, id);
      if (RGPVehType == null) {
        break missingId;
      }

      id = R.id.TBLMonthDetails;
      TableLayout TBLMonthDetails = ViewBindings.findChildViewById(rootView, id);
      if (TBLMonthDetails == null) {
        break missingId;
      }

      id = R.id.btnDisplay;
      Button btnDisplay = ViewBindings.findChildViewById(rootView, id);
      if (btnDisplay == null) {
        break missingId;
      }

      id = R.id.spnrReportType;
      Spinner spnrReportType = ViewBindings.findChildViewById(rootView, id);
      if (spnrReportType == null) {
        break missingId;
      }

      return new VtsVehicleutiliseBinding((LinearLayout) rootView, RGPVehType, TBLMonthDetails,
          btnDisplay, spnrReportType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
