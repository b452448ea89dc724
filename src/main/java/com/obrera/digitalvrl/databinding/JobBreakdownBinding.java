/*
 * Binds the job_breakdown layout, so that its RelativeLayout root plus a table, three buttons, two
 * linear layouts and two spinners become final public fields of one object. inflate builds the
 * view tree and passes its root to bind, and bind may also be used alone on a tree inflated
 * elsewhere. bind resolves the eight children one by one and constructs the binding only after all
 * are found, so a partly bound object never exists.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class JobBreakdownBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TableLayout TBLBreakdown;

  @NonNull
  public final Button btnDayBreakDown;

  @NonNull
  public final Button btnDisplay;

  @NonNull
  public final Button btnPending;

  @NonNull
  public final LinearLayout loutDayWise;

  @NonNull
  public final LinearLayout loutmiddle;

  @NonNull
  public final Spinner spnrMonth;

  @NonNull
  public final Spinner spnrYear;

  private JobBreakdownBinding(@NonNull RelativeLayout rootView, @NonNull TableLayout TBLBreakdown,
      @NonNull Button btnDayBreakDown, @NonNull Button btnDisplay, @NonNull Button btnPending,
      @NonNull LinearLayout loutDayWise, @NonNull LinearLayout loutmiddle,
      @NonNull Spinner spnrMonth, @NonNull Spinner spnrYear) {
    this.rootView = rootView;
    this.TBLBreakdown = TBLBreakdown;
    this.btnDayBreakDown = btnDayBreakDown;
    this.btnDisplay = btnDisplay;
    this.btnPending = btnPending;
    this.loutDayWise = loutDayWise;
    this.loutmiddle = loutmiddle;
    this.spnrMonth = spnrMonth;
    this.spnrYear = spnrYear;
  }

  /**
   * Satisfies ViewBinding while narrowing the return type to RelativeLayout, the type bind cast
   * the root to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobBreakdownBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a parentless, detached inflate.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobBreakdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because a true value would make inflate return
    // parent instead of the layout root; layout params from parent are still applied.
    View root = inflater.inflate(R.layout.job_breakdown, parent, false);
    if (attachToParent) {
      // Attaching is done here only after inflating, and only on request; parent must then be
      // non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobBreakdownBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before every lookup so that, after any break out of this block, it still
      // names the view that was not found.
      id = R.id.TBLBreakdown;
      TableLayout TBLBreakdown = ViewBindings.findChildViewById(rootView, id);
      if (TBLBreakdown == null) {
        break missingId;
      }

      id = R.id.btnDayBreakDown;
      Button btnDayBreakDown = ViewBindings.findChildViewById(rootView, id);
      if (btnDayBreakDown == null) {
        break missingId;
      }

      id = R.id.btnDisplay;
      Button btnDisplay = ViewBindings.findChildViewById(rootView, id);
      if (btnDisplay == null) {
        break missingId;
      }

      id = R.id.btnPending;
      Button btnPending = ViewBindings.findChildViewById(rootView, id);
      if (btnPending == null) {
        break missingId;
      }

      id = R.id.loutDayWise;
      LinearLayout loutDayWise = ViewBindings.findChildViewById(rootView, id);
      if (loutDayWise == null) {
        break missingId;
      }

      id = R.id.loutmiddle;
      LinearLayout loutmiddle = ViewBindings.findChildViewById(rootView, id);
      if (loutmiddle == null) {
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

      // The cast requires the root passed to bind to be a RelativeLayout; any other root type
      // throws ClassCastException even when all children exist.
      return new JobBreakdownBinding((RelativeLayout) rootView, TBLBreakdown, btnDayBreakDown,
          btnDisplay, btnPending, loutDayWise, loutmiddle, spnrMonth, spnrYear);
    }
    // getResourceName turns the int id into a readable name for the message; if spnrMonth and
    // spnrYear were both absent, lookup stops at spnrMonth and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
