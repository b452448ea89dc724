/*
 * Binds the exe_dar_report layout, whose root must be a LinearLayout, to eight typed fields: a
 * table, a button, two linear layouts, three spinners and an auto-complete text field. Both
 * inflate overloads build the tree from the resource and end in bind. bind resolves each ID in
 * turn and constructs the binding only once all eight are found. The instance then just returns
 * those references; it holds no other state and adds no behaviour.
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

/**
 * Created only by the static factories; every field is final and set once in the constructor.
 */
public final class ExeDarReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLDARREPORT;

  @NonNull
  public final Button btnDisplay;

  @NonNull
  public final LinearLayout lnr1;

  @NonNull
  public final LinearLayout lnr2;

  @NonNull
  public final Spinner spnrMonth;

  @NonNull
  public final Spinner spnrState;

  @NonNull
  public final Spinner spnrYear;

  @NonNull
  public final AutoCompleteTextView txtBranch;

  private ExeDarReportBinding(@NonNull LinearLayout rootView, @NonNull TableLayout TBLDARREPORT,
      @NonNull Button btnDisplay, @NonNull LinearLayout lnr1, @NonNull LinearLayout lnr2,
      @NonNull Spinner spnrMonth, @NonNull Spinner spnrState, @NonNull Spinner spnrYear,
      @NonNull AutoCompleteTextView txtBranch) {
    this.rootView = rootView;
    this.TBLDARREPORT = TBLDARREPORT;
    this.btnDisplay = btnDisplay;
    this.lnr1 = lnr1;
    this.lnr2 = lnr2;
    this.spnrMonth = spnrMonth;
    this.spnrState = spnrState;
    this.spnrYear = spnrYear;
    this.txtBranch = txtBranch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with no parent and no attaching, so the root gets no
   * layout parameters from a container.
   */
  @NonNull
  public static ExeDarReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExeDarReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on here; the root is added by hand below, so bind sees the same
    // view either way. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.exe_dar_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExeDarReportBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.TBLDARREPORT;
      TableLayout TBLDARREPORT = ViewBindings.findChildViewById(rootView, id);
      if (TBLDARREPORT == null) {
        break missingId;
      }

      id = R.id.btnDisplay;
      Button btnDisplay = ViewBindings.findChildViewById(rootView, id);
      if (btnDisplay == null) {
        break missingId;
      }

      id = R.id.lnr1;
      LinearLayout lnr1 = ViewBindings.findChildViewById(rootView, id);
      if (lnr1 == null) {
        break missingId;
      }

      id = R.id.lnr2;
      LinearLayout lnr2 = ViewBindings.findChildViewById(rootView, id);
      if (lnr2 == null) {
        break missingId;
      }

      id = R.id.spnrMonth;
      Spinner spnrMonth = ViewBindings.findChildViewById(rootView, id);
      if (spnrMonth == null) {
        break missingId;
      }

      id = R.id.spnrState;
      Spinner spnrState = ViewBindings.findChildViewById(rootView, id);
      if (spnrState == null) {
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

      // The cast assumes the inflated or supplied root is a LinearLayout. Any other root type ends
      // in a ClassCastException even when all eight children exist.
      return new ExeDarReportBinding((LinearLayout) rootView, TBLDARREPORT, btnDisplay, lnr1, lnr2,
          spnrMonth, spnrState, spnrYear, txtBranch);
    }
    // Reached only via break, with id left at the failed lookup. For example, if spnrMonth is
    // missing, the message names spnrMonth, and spnrState, spnrYear and txtBranch are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
