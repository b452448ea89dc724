/*
 * Binds the cb_monthexpences layout, turning a TableLayout, two Buttons, two nested LinearLayouts,
 * three Spinners and an AutoCompleteTextView into public final fields. The inflate overloads build
 * the view tree, and bind resolves each of the nine children in turn. A complete set yields the
 * instance; the first child not found aborts with a NullPointerException carrying its resource
 * name.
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

public final class CbMonthexpencesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLCBDETAILS;

  @NonNull
  public final Button btnDisplay;

  @NonNull
  public final Button btnExportEXL;

  /**
   * loutHead and loutbranch are looked up by id like any other child, so both must exist; a view
   * set to GONE still counts as present.
   */
  @NonNull
  public final LinearLayout loutHead;

  @NonNull
  public final LinearLayout loutbranch;

  @NonNull
  public final Spinner spnrHead;

  @NonNull
  public final Spinner spnrMonth;

  @NonNull
  public final Spinner spnrYear;

  /**
   * If the view under this id is of a different type, the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final AutoCompleteTextView txtBranch;

  private CbMonthexpencesBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLCBDETAILS, @NonNull Button btnDisplay, @NonNull Button btnExportEXL,
      @NonNull LinearLayout loutHead, @NonNull LinearLayout loutbranch, @NonNull Spinner spnrHead,
      @NonNull Spinner spnrMonth, @NonNull Spinner spnrYear,
      @NonNull AutoCompleteTextView txtBranch) {
    this.rootView = rootView;
    this.TBLCBDETAILS = TBLCBDETAILS;
    this.btnDisplay = btnDisplay;
    this.btnExportEXL = btnExportEXL;
    this.loutHead = loutHead;
    this.loutbranch = loutbranch;
    this.spnrHead = spnrHead;
    this.spnrMonth = spnrMonth;
    this.spnrYear = spnrYear;
    this.txtBranch = txtBranch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CbMonthexpencesBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view; the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CbMonthexpencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false regardless of the flag, since attaching here would make inflate return the
    // parent and bind would receive the wrong root.
    View root = inflater.inflate(R.layout.cb_monthexpences, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when the flag is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CbMonthexpencesBinding bind(@NonNull View rootView) {
    int id;
    // Each of the nine lookups first records its id. For a layout lacking both spnrMonth and
    // txtBranch, the break happens at spnrMonth and the message names spnrMonth only.
    missingId: {
      id = R.id.TBLCBDETAILS;
      TableLayout TBLCBDETAILS = ViewBindings.findChildViewById(rootView, id);
      if (TBLCBDETAILS == null) {
        break missingId;
      }

      id = R.id.btnDisplay;
      Button btnDisplay = ViewBindings.findChildViewById(rootView, id);
      if (btnDisplay == null) {
        break missingId;
      }

      id = R.id.btnExportEXL;
      Button btnExportEXL = ViewBindings.findChildViewById(rootView, id);
      if (btnExportEXL == null) {
        break missingId;
      }

      id = R.id.loutHead;
      LinearLayout loutHead = ViewBindings.findChildViewById(rootView, id);
      if (loutHead == null) {
        break missingId;
      }

      id = R.id.loutbranch;
      LinearLayout loutbranch = ViewBindings.findChildViewById(rootView, id);
      if (loutbranch == null) {
        break missingId;
      }

      id = R.id.spnrHead;
      Spinner spnrHead = ViewBindings.findChildViewById(rootView, id);
      if (spnrHead == null) {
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

      id = R.id.txtBranch;
      AutoCompleteTextView txtBranch = ViewBindings.findChildViewById(rootView, id);
      if (txtBranch == null) {
        break missingId;
      }

      // The cast fails if the root is not a LinearLayout.
      return new CbMonthexpencesBinding((LinearLayout) rootView, TBLCBDETAILS, btnDisplay,
          btnExportEXL, loutHead, loutbranch, spnrHead, spnrMonth, spnrYear, txtBranch);
    }
    // Resolving the name uses the resources of the root view; the id here is always one assigned
    // from R.id above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
