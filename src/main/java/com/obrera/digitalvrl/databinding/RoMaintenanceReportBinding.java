/*
 * Binds the ro_maintenance_report layout, a LinearLayout root, to a required TableLayout, a button
 * and two spinners. inflate builds the tree and hands it to bind. bind looks up the ids in order
 * and throws a NullPointerException naming the first one not found, so a returned binding always
 * holds all four views.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class RoMaintenanceReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLROREPORT;

  @NonNull
  public final Button btnDisplay;

  @NonNull
  public final Spinner spnrMonth;

  @NonNull
  public final Spinner spnrYear;

  private RoMaintenanceReportBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLROREPORT, @NonNull Button btnDisplay, @NonNull Spinner spnrMonth,
      @NonNull Spinner spnrYear) {
    this.rootView = rootView;
    this.TBLROREPORT = TBLROREPORT;
    this.btnDisplay = btnDisplay;
    this.spnrMonth = spnrMonth;
    this.spnrYear = spnrYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoMaintenanceReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoMaintenanceReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; addView attaches the view and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ro_maintenance_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoMaintenanceReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource id is TBL_ROREPORT, while the field drops the underscore and is TBLROREPORT.
      id = R.id.TBL_ROREPORT;
      TableLayout TBLROREPORT = ViewBindings.findChildViewById(rootView, id);
      if (TBLROREPORT == null) {
        break missingId;
      }

      // This uses the same R.id.btnDisplay constant as the GPS location binding. There is no
      // clash, because each bind searches only the tree under its own root.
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

      // The two Spinner arguments share a type, so swapping them compiles but exchanges the month
      // and year fields.
      return new RoMaintenanceReportBinding((LinearLayout) rootView, TBLROREPORT, btnDisplay,
          spnrMonth, spnrYear);
    }
    // The id left by the failed step is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
