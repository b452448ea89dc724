/*
 * Inflates one layout and resolves five required child views from it: a table layout, a button, a
 * linear layout, a spinner and an auto-complete text view. Each factory path ends in bind, which
 * checks every view in turn and refuses to build the holder if any one is missing.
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

public final class BillCitywiseOutstandingBinding implements ViewBinding {
  /**
   * The bound root, exposed through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLCITYOUTSTANDING;

  @NonNull
  public final Button btnShowDetails;

  @NonNull
  public final LinearLayout lnr2;

  @NonNull
  public final Spinner spnrSegment;

  @NonNull
  public final AutoCompleteTextView txtcity;

  /**
   * Private; bind passes only views it has already found.
   */
  private BillCitywiseOutstandingBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLCITYOUTSTANDING, @NonNull Button btnShowDetails,
      @NonNull LinearLayout lnr2, @NonNull Spinner spnrSegment,
      @NonNull AutoCompleteTextView txtcity) {
    this.rootView = rootView;
    this.TBLCITYOUTSTANDING = TBLCITYOUTSTANDING;
    this.btnShowDetails = btnShowDetails;
    this.lnr2 = lnr2;
    this.spnrSegment = spnrSegment;
    this.txtcity = txtcity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillCitywiseOutstandingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillCitywiseOutstandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false here, so the optional addView below is the only place the root joins parent.
    View root = inflater.inflate(R.layout.bill_citywise_outstanding, parent, false);
    // Requesting attachment with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillCitywiseOutstandingBinding bind(@NonNull View rootView) {
    // Holds the id tried last, which after a break is the missing one.
    int id;
    // A null result from any lookup jumps past the return to the throw.
    missingId: {
      // The resource id is TBL_CITY_OUTSTANDING, while the field drops the underscores, so an
      // error names TBL_CITY_OUTSTANDING.
      id = R.id.TBL_CITY_OUTSTANDING;
      TableLayout TBLCITYOUTSTANDING = ViewBindings.findChildViewById(rootView, id);
      if (TBLCITYOUTSTANDING == null) {
        break missingId;
      }

      id = R.id.btnShowDetails;
      Button btnShowDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnShowDetails == null) {
        break missingId;
      }

      id = R.id.lnr2;
      LinearLayout lnr2 = ViewBindings.findChildViewById(rootView, id);
      if (lnr2 == null) {
        break missingId;
      }

      id = R.id.spnrSegment;
      Spinner spnrSegment = ViewBindings.findChildViewById(rootView, id);
      if (spnrSegment == null) {
        break missingId;
      }

      id = R.id.txtcity;
      AutoCompleteTextView txtcity = ViewBindings.findChildViewById(rootView, id);
      if (txtcity == null) {
        break missingId;
      }

      // Built only after all five views were found; the root must be a LinearLayout for this cast.
      return new BillCitywiseOutstandingBinding((LinearLayout) rootView, TBLCITYOUTSTANDING,
          btnShowDetails, lnr2, spnrSegment, txtcity);
    }
    // Example: if txtcity is absent, the exception text ends with its resource name in
    // package:id/txtcity form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
