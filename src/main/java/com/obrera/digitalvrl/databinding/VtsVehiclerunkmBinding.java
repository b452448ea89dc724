/*
 * Binds the vts_vehiclerunkm layout to typed references for a table, a display button and a
 * spinner. The inflate overloads inflate the layout and pass the root to bind. bind can also be
 * used on its own for a root inflated elsewhere. bind needs all three children, checks them in a
 * fixed order and throws for the first one absent. Only after that does it build the holder, whose
 * getRoot returns the LinearLayout root.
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

/**
 * The private constructor means instances exist only after bind has found every view, so no field
 * is null.
 */
public final class VtsVehiclerunkmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLVEHRUNKM;

  @NonNull
  public final Button btnDisplay;

  @NonNull
  public final Spinner spnrReport;

  private VtsVehiclerunkmBinding(@NonNull LinearLayout rootView, @NonNull TableLayout TBLVEHRUNKM,
      @NonNull Button btnDisplay, @NonNull Spinner spnrReport) {
    this.rootView = rootView;
    this.TBLVEHRUNKM = TBLVEHRUNKM;
    this.btnDisplay = btnDisplay;
    this.spnrReport = spnrReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VtsVehiclerunkmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VtsVehiclerunkmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; addView below does the attaching
    // when it is requested.
    View root = inflater.inflate(R.layout.vts_vehiclerunkm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VtsVehiclerunkmBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Breaking out of this labeled block skips the return and leads to the error path below.
    missingId: {
      id = R.id.TBLVEHRUNKM;
      TableLayout TBLVEHRUNKM = ViewBindings.findChildViewById(rootView, id);
      if (TBLVEHRUNKM == null) {
        break missingId;
      }

      id = R.id.btnDisplay;
      Button btnDisplay = ViewBindings.findChildViewById(rootView, id);
      if (btnDisplay == null) {
        break missingId;
      }

      id = R.id.spnrReport;
      Spinner spnrReport = ViewBindings.findChildViewById(rootView, id);
      if (spnrReport == null) {
        break missingId;
      }

      // All three lookups found a view.
      return new VtsVehiclerunkmBinding((LinearLayout) rootView, TBLVEHRUNKM, btnDisplay,
          spnrReport);
    }
    // id names the lookup that failed; for example, an absent spnrReport gives a message ending in
    // com.obrera.digitalvrl:id/spnrReport.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
