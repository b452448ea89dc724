/*
 * Binds the dly_cancelled_crlist layout: the TBLCANCELLEDLIST table, two buttons (btnExportEXL and
 * btnShowdetails), the spnrMonth and spnrYear spinners and the txtBranchCode auto-complete field,
 * all under a LinearLayout root. bind finds these six views in a fixed order. Only when all are
 * present does it store them with the root in a binding that getRoot and the public fields expose.
 * The inflate methods create the tree first, while bind alone serves callers that already hold an
 * inflated view of this layout.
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

public final class DlyCancelledCrlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLCANCELLEDLIST;

  @NonNull
  public final Button btnExportEXL;

  @NonNull
  public final Button btnShowdetails;

  /**
   * The binding puts no items in the spinners; their entries come from whatever adapter callers
   * set on them.
   */
  @NonNull
  public final Spinner spnrMonth;

  @NonNull
  public final Spinner spnrYear;

  @NonNull
  public final AutoCompleteTextView txtBranchCode;

  private DlyCancelledCrlistBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLCANCELLEDLIST, @NonNull Button btnExportEXL,
      @NonNull Button btnShowdetails, @NonNull Spinner spnrMonth, @NonNull Spinner spnrYear,
      @NonNull AutoCompleteTextView txtBranchCode) {
    this.rootView = rootView;
    this.TBLCANCELLEDLIST = TBLCANCELLEDLIST;
    this.btnExportEXL = btnExportEXL;
    this.btnShowdetails = btnShowdetails;
    this.spnrMonth = spnrMonth;
    this.spnrYear = spnrYear;
    this.txtBranchCode = txtBranchCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlyCancelledCrlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null when attachToParent is false; the root is then inflated without layout
   * params.
   */
  @NonNull
  public static DlyCancelledCrlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dly_cancelled_crlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlyCancelledCrlistBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    // With six lookups, the reported id depends on order. If spnrYear and txtBranchCode are both
    // absent, the error names spnrYear, since it is checked fifth and txtBranchCode sixth.
    missingId: {
      id = R.id.TBLCANCELLEDLIST;
      TableLayout TBLCANCELLEDLIST = ViewBindings.findChildViewById(rootView, id);
      if (TBLCANCELLEDLIST == null) {
        break missingId;
      }

      id = R.id.btnExportEXL;
      Button btnExportEXL = ViewBindings.findChildViewById(rootView, id);
      if (btnExportEXL == null) {
        break missingId;
      }

      id = R.id.btnShowdetails;
      Button btnShowdetails = ViewBindings.findChildViewById(rootView, id);
      if (btnShowdetails == null) {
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

      id = R.id.txtBranchCode;
      AutoCompleteTextView txtBranchCode = ViewBindings.findChildViewById(rootView, id);
      if (txtBranchCode == null) {
        break missingId;
      }

      return new DlyCancelledCrlistBinding((LinearLayout) rootView, TBLCANCELLEDLIST, btnExportEXL,
          btnShowdetails, spnrMonth, spnrYear, txtBranchCode);
    }
    // Only reached by a break, so id always holds the lookup that failed, never the id of a view
    // that was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
