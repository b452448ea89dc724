/*
 * Holds typed references to the eight required child views of the tpt_local_lorryhire layout: a
 * LinearLayout root with a table, a button, two linear layouts, three spinners and an autocomplete
 * field. Both inflate overloads funnel into bind. bind resolves the children one by one and throws
 * on the first missing id, so the constructor is reached only with every view present.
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

public final class TptLocalLorryhireBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLLOCALLORRY;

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

  /**
   * Only bind calls this; it stores each argument into its final field unchanged.
   */
  private TptLocalLorryhireBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLLOCALLORRY, @NonNull Button btnDisplay, @NonNull LinearLayout lnr1,
      @NonNull LinearLayout lnr2, @NonNull Spinner spnrMonth, @NonNull Spinner spnrState,
      @NonNull Spinner spnrYear, @NonNull AutoCompleteTextView txtBranch) {
    this.rootView = rootView;
    this.TBLLOCALLORRY = TBLLOCALLORRY;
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

  @NonNull
  public static TptLocalLorryhireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TptLocalLorryhireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false at this call, even when the caller asked to attach, because
    // attaching happens afterwards through addView. The parent still lets the inflater create
    // layout params for the root.
    View root = inflater.inflate(R.layout.tpt_local_lorryhire, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TptLocalLorryhireBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and id is overwritten just before each one. Tracing a layout
    // that lacks spnrYear: five lookups succeed, spnrYear comes back null, the break carries id
    // equal to R.id.spnrYear, and txtBranch is never looked up.
    missingId: {
      id = R.id.TBLLOCALLORRY;
      TableLayout TBLLOCALLORRY = ViewBindings.findChildViewById(rootView, id);
      if (TBLLOCALLORRY == null) {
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

      return new TptLocalLorryhireBinding((LinearLayout) rootView, TBLLOCALLORRY, btnDisplay, lnr1,
          lnr2, spnrMonth, spnrState, spnrYear, txtBranch);
    }
    // getResourceName converts the numeric id into its full resource name for the message. The
    // NullPointerException then leaves bind, so no partial binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
