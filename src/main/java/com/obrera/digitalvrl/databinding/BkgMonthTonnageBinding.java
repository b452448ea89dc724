/*
 * Binds five views of the bkg_month_tonnage layout under a LinearLayout root: a report table, a
 * show button, a Material TextInputLayout, a report spinner and an auto-complete field. Both
 * inflate overloads route into bind, which resolves each view by ID in order and builds the
 * binding only if none is missing.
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

import com.google.android.material.textfield.TextInputLayout;
import com.obrera.digitalvrl.R;

public final class BkgMonthTonnageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLMONTHBKGREPORT;

  @NonNull
  public final Button btnShow;

  /**
   * Held as a separate field from txtParam1, so the container and the text field inside it are
   * reached independently.
   */
  @NonNull
  public final TextInputLayout layoutParam1;

  @NonNull
  public final Spinner spnrBKGReport;

  @NonNull
  public final AutoCompleteTextView txtParam1;

  /**
   * Private; bind is the only caller, so every argument is already known to be non-null.
   */
  private BkgMonthTonnageBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLMONTHBKGREPORT, @NonNull Button btnShow,
      @NonNull TextInputLayout layoutParam1, @NonNull Spinner spnrBKGReport,
      @NonNull AutoCompleteTextView txtParam1) {
    this.rootView = rootView;
    this.TBLMONTHBKGREPORT = TBLMONTHBKGREPORT;
    this.btnShow = btnShow;
    this.layoutParam1 = layoutParam1;
    this.spnrBKGReport = spnrBKGReport;
    this.txtParam1 = txtParam1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BkgMonthTonnageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach false applies its layout parameters without attaching, and addView
   * attaches only on request. attachToParent true requires a non-null parent.
   */
  @NonNull
  public static BkgMonthTonnageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bkg_month_tonnage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BkgMonthTonnageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.TBL_MONTHBKG_REPORT;
      TableLayout TBLMONTHBKGREPORT = ViewBindings.findChildViewById(rootView, id);
      if (TBLMONTHBKGREPORT == null) {
        break missingId;
      }

      id = R.id.btnShow;
      Button btnShow = ViewBindings.findChildViewById(rootView, id);
      if (btnShow == null) {
        break missingId;
      }

      id = R.id.layout_param1;
      TextInputLayout layoutParam1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutParam1 == null) {
        break missingId;
      }

      id = R.id.spnrBKGReport;
      Spinner spnrBKGReport = ViewBindings.findChildViewById(rootView, id);
      if (spnrBKGReport == null) {
        break missingId;
      }

      id = R.id.txtParam1;
      AutoCompleteTextView txtParam1 = ViewBindings.findChildViewById(rootView, id);
      if (txtParam1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException for any root that is not a LinearLayout.
      return new BkgMonthTonnageBinding((LinearLayout) rootView, TBLMONTHBKGREPORT, btnShow,
          layoutParam1, spnrBKGReport, txtParam1);
    }
    // The failing ID's resource name comes from rootView's Resources and follows the fixed prefix
    // in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
