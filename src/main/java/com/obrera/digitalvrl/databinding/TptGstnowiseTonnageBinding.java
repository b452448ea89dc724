/*
 * Gives typed access to the eight child views of the tpt_gstnowise_tonnage layout, among them
 * three RadioGroups, a TableLayout, a Spinner and an AutoCompleteTextView, under a LinearLayout
 * root. Both inflate overloads end in bind. bind checks every required view in a fixed order and
 * builds the binding only when none is missing. A single call to bind or inflate is all that is
 * needed, and the fields never change afterwards.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class TptGstnowiseTonnageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup RGPRptType;

  @NonNull
  public final RadioGroup RGPSegment;

  @NonNull
  public final RadioGroup RGPSubRptType;

  @NonNull
  public final TableLayout TBLGSTDTLS;

  @NonNull
  public final Button btnShowDtls;

  @NonNull
  public final LinearLayout louttop;

  @NonNull
  public final Spinner spnrFinYear;

  @NonNull
  public final AutoCompleteTextView txtPlace;

  /**
   * The arguments are positional, and several share a type: the three RadioGroups are one example.
   * Reordering them here or at the call in bind would compile yet wire fields to the wrong views.
   */
  private TptGstnowiseTonnageBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup RGPRptType, @NonNull RadioGroup RGPSegment,
      @NonNull RadioGroup RGPSubRptType, @NonNull TableLayout TBLGSTDTLS,
      @NonNull Button btnShowDtls, @NonNull LinearLayout louttop, @NonNull Spinner spnrFinYear,
      @NonNull AutoCompleteTextView txtPlace) {
    this.rootView = rootView;
    this.RGPRptType = RGPRptType;
    this.RGPSegment = RGPSegment;
    this.RGPSubRptType = RGPSubRptType;
    this.TBLGSTDTLS = TBLGSTDTLS;
    this.btnShowDtls = btnShowDtls;
    this.louttop = louttop;
    this.spnrFinYear = spnrFinYear;
    this.txtPlace = txtPlace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TptGstnowiseTonnageBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers that set the root into a window or container themselves; no
    // parent means no parent-derived layout parameters on the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TptGstnowiseTonnageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets the inflater size the root for that
    // parent but still return the root itself, which bind then searches.
    View root = inflater.inflate(R.layout.tpt_gstnowise_tonnage, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation. A null parent combined with a true flag throws
      // here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TptGstnowiseTonnageBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // The lookups run in declaration order, so when several views are missing, the error reports
      // the earliest in this sequence, RGPRptType first.
      id = R.id.RGPRptType;
      RadioGroup RGPRptType = ViewBindings.findChildViewById(rootView, id);
      if (RGPRptType == null) {
        break missingId;
      }

      id = R.id.RGPSegment;
      RadioGroup RGPSegment = ViewBindings.findChildViewById(rootView, id);
      if (RGPSegment == null) {
        break missingId;
      }

      id = R.id.RGPSubRptType;
      RadioGroup RGPSubRptType = ViewBindings.findChildViewById(rootView, id);
      if (RGPSubRptType == null) {
        break missingId;
      }

      id = R.id.TBLGSTDTLS;
      TableLayout TBLGSTDTLS = ViewBindings.findChildViewById(rootView, id);
      if (TBLGSTDTLS == null) {
        break missingId;
      }

      id = R.id.btnShowDtls;
      Button btnShowDtls = ViewBindings.findChildViewById(rootView, id);
      if (btnShowDtls == null) {
        break missingId;
      }

      id = R.id.louttop;
      LinearLayout louttop = ViewBindings.findChildViewById(rootView, id);
      if (louttop == null) {
        break missingId;
      }

      id = R.id.spnrFinYear;
      Spinner spnrFinYear = ViewBindings.findChildViewById(rootView, id);
      if (spnrFinYear == null) {
        break missingId;
      }

      id = R.id.txtPlace;
      AutoCompleteTextView txtPlace = ViewBindings.findChildViewById(rootView, id);
      if (txtPlace == null) {
        break missingId;
      }

      // The cast requires the passed root to be a LinearLayout. A view of another type fails here
      // with ClassCastException even though every child was found.
      return new TptGstnowiseTonnageBinding((LinearLayout) rootView, RGPRptType, RGPSegment,
          RGPSubRptType, TBLGSTDTLS, btnShowDtls, louttop, spnrFinYear, txtPlace);
    }
    // getResourceName turns the numeric ID left in id into a readable name for the exception
    // message, e.g. package:id/txtPlace when only txtPlace is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
