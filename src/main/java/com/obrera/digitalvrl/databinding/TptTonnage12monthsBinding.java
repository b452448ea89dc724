/*
 * Turns the tpt_tonnage_12months layout into a typed holder rooted at a LinearLayout. It exposes a
 * RadioGroup, a details table, a load button, a state Spinner, an autocomplete city field, a
 * report text view and four nested LinearLayouts. The inflate overloads inflate without attaching,
 * optionally add the root to the parent, and pass it to bind. bind resolves ten children one after
 * another by id, and either constructs the holder with all of them or throws naming the first
 * missing one.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class TptTonnage12monthsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once by the private constructor and never reassigned, so a holder keeps pointing at the
   * views it was bound to.
   */
  @NonNull
  public final RadioGroup RGB;

  @NonNull
  public final TableLayout TBLDETAILS;

  @NonNull
  public final Button btnLoadReport;

  @NonNull
  public final LinearLayout loutTonnageTable;

  @NonNull
  public final LinearLayout louttop;

  @NonNull
  public final LinearLayout louttop1;

  @NonNull
  public final LinearLayout louttop2;

  @NonNull
  public final Spinner spnrState;

  @NonNull
  public final AutoCompleteTextView txtCity;

  @NonNull
  public final TextView txtReportOn;

  private TptTonnage12monthsBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup RGB,
      @NonNull TableLayout TBLDETAILS, @NonNull Button btnLoadReport,
      @NonNull LinearLayout loutTonnageTable, @NonNull LinearLayout louttop,
      @NonNull LinearLayout louttop1, @NonNull LinearLayout louttop2, @NonNull Spinner spnrState,
      @NonNull AutoCompleteTextView txtCity, @NonNull TextView txtReportOn) {
    this.rootView = rootView;
    this.RGB = RGB;
    this.TBLDETAILS = TBLDETAILS;
    this.btnLoadReport = btnLoadReport;
    this.loutTonnageTable = loutTonnageTable;
    this.louttop = louttop;
    this.louttop1 = louttop1;
    this.louttop2 = louttop2;
    this.spnrState = spnrState;
    this.txtCity = txtCity;
    this.txtReportOn = txtReportOn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TptTonnage12monthsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without container layout params and is left for the caller
    // to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TptTonnage12monthsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false so that, when attachToParent is true, the root is added once by
    // addView below. Passing true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.tpt_tonnage_12months, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TptTonnage12monthsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id tracks the current lookup so the failure message can name it. For example, if louttop1
      // is absent, RGB through louttop pass and the break happens at the sixth lookup. louttop2,
      // spnrState, txtCity and txtReportOn are then never searched.
      id = R.id.RGB;
      RadioGroup RGB = ViewBindings.findChildViewById(rootView, id);
      if (RGB == null) {
        break missingId;
      }

      id = R.id.TBLDETAILS;
      TableLayout TBLDETAILS = ViewBindings.findChildViewById(rootView, id);
      if (TBLDETAILS == null) {
        break missingId;
      }

      id = R.id.btnLoadReport;
      Button btnLoadReport = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadReport == null) {
        break missingId;
      }

      id = R.id.loutTonnageTable;
      LinearLayout loutTonnageTable = ViewBindings.findChildViewById(rootView, id);
      if (loutTonnageTable == null) {
        break missingId;
      }

      id = R.id.louttop;
      LinearLayout louttop = ViewBindings.findChildViewById(rootView, id);
      if (louttop == null) {
        break missingId;
      }

      id = R.id.louttop1;
      LinearLayout louttop1 = ViewBindings.findChildViewById(rootView, id);
      if (louttop1 == null) {
        break missingId;
      }

      id = R.id.louttop2;
      LinearLayout louttop2 = ViewBindings.findChildViewById(rootView, id);
      if (louttop2 == null) {
        break missingId;
      }

      id = R.id.spnrState;
      Spinner spnrState = ViewBindings.findChildViewById(rootView, id);
      if (spnrState == null) {
        break missingId;
      }

      id = R.id.txtCity;
      // The generic lookup casts to the declared type, so a view with this id that is not an
      // AutoCompleteTextView throws ClassCastException instead of breaking.
      AutoCompleteTextView txtCity = ViewBindings.findChildViewById(rootView, id);
      if (txtCity == null) {
        break missingId;
      }

      id = R.id.txtReportOn;
      TextView txtReportOn = ViewBindings.findChildViewById(rootView, id);
      if (txtReportOn == null) {
        break missingId;
      }

      return new TptTonnage12monthsBinding((LinearLayout) rootView, RGB, TBLDETAILS, btnLoadReport,
          loutTonnageTable, louttop, louttop1, louttop2, spnrState, txtCity, txtReportOn);
    }
    // Only reached by a break. The message carries the resource name of the id being looked up
    // when it failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
