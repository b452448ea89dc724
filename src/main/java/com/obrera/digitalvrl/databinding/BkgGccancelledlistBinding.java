/*
 * Binds five views of the bkg_gccancelledlist layout under a LinearLayout root: a table, a button,
 * month and year spinners and a branch-code auto-complete field. The inflate overloads hand the
 * new root to bind. bind checks each ID in order and throws on the first one missing, so a
 * returned binding has all five fields set.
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

public final class BkgGccancelledlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLCANCELLEDLIST;

  @NonNull
  public final Button btnShowdetails;

  @NonNull
  public final Spinner spnrMonth;

  @NonNull
  public final Spinner spnrYear;

  @NonNull
  public final AutoCompleteTextView txtBranchCode;

  /**
   * Only bind calls this constructor, after confirming every view exists.
   */
  private BkgGccancelledlistBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLCANCELLEDLIST, @NonNull Button btnShowdetails,
      @NonNull Spinner spnrMonth, @NonNull Spinner spnrYear,
      @NonNull AutoCompleteTextView txtBranchCode) {
    this.rootView = rootView;
    this.TBLCANCELLEDLIST = TBLCANCELLEDLIST;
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
  public static BkgGccancelledlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout parameters during inflation, and the root is attached only through
   * the explicit addView. attachToParent true with a null parent fails there.
   */
  @NonNull
  public static BkgGccancelledlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bkg_gccancelledlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BkgGccancelledlistBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.TBLCANCELLEDLIST;
      TableLayout TBLCANCELLEDLIST = ViewBindings.findChildViewById(rootView, id);
      if (TBLCANCELLEDLIST == null) {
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

      // The root must be a LinearLayout for this cast to succeed.
      return new BkgGccancelledlistBinding((LinearLayout) rootView, TBLCANCELLEDLIST,
          btnShowdetails, spnrMonth, spnrYear, txtBranchCode);
    }
    // The thrown message names the first absent ID in lookup order, for example txtBranchCode when
    // only that field is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
