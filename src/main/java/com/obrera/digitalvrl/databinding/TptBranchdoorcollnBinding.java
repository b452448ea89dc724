/*
 * Binds the tpt_branchdoorcolln layout, whose LinearLayout root holds a TableLayout, a display
 * button, month and year spinners and an auto-complete branch field. Both inflate overloads funnel
 * into bind. bind finds the five children in turn, keeps them in final public fields and fails
 * fast with the resource name of the first absent one.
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

public final class TptBranchdoorcollnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLDOORCOLL;

  @NonNull
  public final Button btnDisplay;

  @NonNull
  public final Spinner spnrMonth;

  @NonNull
  public final Spinner spnrYear;

  @NonNull
  public final AutoCompleteTextView txtbranch;

  private TptBranchdoorcollnBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLDOORCOLL, @NonNull Button btnDisplay, @NonNull Spinner spnrMonth,
      @NonNull Spinner spnrYear, @NonNull AutoCompleteTextView txtbranch) {
    this.rootView = rootView;
    this.TBLDOORCOLL = TBLDOORCOLL;
    this.btnDisplay = btnDisplay;
    this.spnrMonth = spnrMonth;
    this.spnrYear = spnrYear;
    this.txtbranch = txtbranch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TptBranchdoorcollnBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TptBranchdoorcollnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. The explicit addView below does that only when
    // requested, and parent must be non-null then.
    View root = inflater.inflate(R.layout.tpt_branchdoorcolln, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TptBranchdoorcollnBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its ID is reported below.
    int id;
    missingId: {
      // Search order decides the reported ID. With TBLDOORCOLL and spnrYear both missing, the
      // message names TBLDOORCOLL, because the break leaves the block before spnrYear is looked
      // up.
      id = R.id.TBLDOORCOLL;
      TableLayout TBLDOORCOLL = ViewBindings.findChildViewById(rootView, id);
      if (TBLDOORCOLL == null) {
        break missingId;
      }

      id = R.id.btnDisplay;
      Button btnDisplay = ViewBindings.findChildViewById(rootView, id);
      if (btnDisplay == null) {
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

      id = R.id.txtbranch;
      AutoCompleteTextView txtbranch = ViewBindings.findChildViewById(rootView, id);
      if (txtbranch == null) {
        break missingId;
      }

      // The root cast comes last, so a layout whose root is not a LinearLayout gets past every
      // lookup and then throws ClassCastException.
      return new TptBranchdoorcollnBinding((LinearLayout) rootView, TBLDOORCOLL, btnDisplay,
          spnrMonth, spnrYear, txtbranch);
    }
    // getResourceName turns the numeric ID into its full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
