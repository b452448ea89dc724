/*
 * Holds the views of the exe_computer_load layout: a table, a display button, spinners for month,
 * state and year, and an autocomplete branch field, plus the root. The root is also exposed under
 * clpopwindow. inflate creates the tree and passes it to bind. bind fills six fields by id lookup
 * and one by casting the root, then builds the instance only after every lookup has succeeded. A
 * missing view ends in a NullPointerException naming its resource id.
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

public final class ExeComputerLoadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLCOMPLOAD;

  @NonNull
  public final Button btnDisplay;

  /**
   * The same LinearLayout as getRoot(), since bind takes it from the root by cast.
   */
  @NonNull
  public final LinearLayout clpopwindow;

  @NonNull
  public final Spinner spnrMonth;

  @NonNull
  public final Spinner spnrState;

  @NonNull
  public final Spinner spnrYear;

  @NonNull
  public final AutoCompleteTextView txtBranch;

  private ExeComputerLoadBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLCOMPLOAD, @NonNull Button btnDisplay,
      @NonNull LinearLayout clpopwindow, @NonNull Spinner spnrMonth, @NonNull Spinner spnrState,
      @NonNull Spinner spnrYear, @NonNull AutoCompleteTextView txtBranch) {
    this.rootView = rootView;
    this.TBLCOMPLOAD = TBLCOMPLOAD;
    this.btnDisplay = btnDisplay;
    this.clpopwindow = clpopwindow;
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
  public static ExeComputerLoadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root is free-standing until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExeComputerLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters during inflation. attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.exe_computer_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExeComputerLoadBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // Six lookups run in this order: TBLCOMPLOAD, btnDisplay, spnrMonth, spnrState, spnrYear,
    // txtBranch. The first null breaks out of the block with id still set to that view's id.
    missingId: {
      id = R.id.TBLCOMPLOAD;
      TableLayout TBLCOMPLOAD = ViewBindings.findChildViewById(rootView, id);
      if (TBLCOMPLOAD == null) {
        break missingId;
      }

      id = R.id.btnDisplay;
      Button btnDisplay = ViewBindings.findChildViewById(rootView, id);
      if (btnDisplay == null) {
        break missingId;
      }

      // The root carries this id itself, so it is cast and not searched for among the children.
      LinearLayout clpopwindow = (LinearLayout) rootView;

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
      // Typed as AutoCompleteTextView. A view with this id but of a plainer type would throw
      // ClassCastException on assignment, not report a missing id.
      AutoCompleteTextView txtBranch = ViewBindings.findChildViewById(rootView, id);
      if (txtBranch == null) {
        break missingId;
      }

      return new ExeComputerLoadBinding((LinearLayout) rootView, TBLCOMPLOAD, btnDisplay,
          clpopwindow, spnrMonth, spnrState, spnrYear, txtBranch);
    }
    // Reached only through a break, so id names the one view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
