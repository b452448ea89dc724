/*
 * Gives typed access to the views of the bill_coddodstatus layout: a LinearLayout root holding a
 * table, a display button, and month and year spinners. Both inflate overloads inflate the layout
 * and pass its root to bind, which finds each view by id before building the object. So an
 * instance is created only when all four views exist, and no public field is ever null.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class BillCoddodstatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLTBLCODDOD;

  @NonNull
  public final Button btnDisplay;

  @NonNull
  public final Spinner spnrMonth;

  @NonNull
  public final Spinner spnrYear;

  /**
   * Private, so bind is the only caller, and it calls this only after every lookup has succeeded.
   */
  private BillCoddodstatusBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLTBLCODDOD, @NonNull Button btnDisplay, @NonNull Spinner spnrMonth,
      @NonNull Spinner spnrYear) {
    this.rootView = rootView;
    this.TBLTBLCODDOD = TBLTBLCODDOD;
    this.btnDisplay = btnDisplay;
    this.spnrMonth = spnrMonth;
    this.spnrYear = spnrYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillCoddodstatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillCoddodstatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches with addView below instead of inflating attached, because inflating attached would
    // return the parent rather than this layout's root; attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.bill_coddodstatus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillCoddodstatusBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the id of the first missing view.
    int id;
    // Lookups run in field order, so if both btnDisplay and spnrYear are absent, the message names
    // btnDisplay.
    missingId: {
      id = R.id.TBL_TBLCODDOD;
      TableLayout TBLTBLCODDOD = ViewBindings.findChildViewById(rootView, id);
      if (TBLTBLCODDOD == null) {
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

      // The layout root must be a LinearLayout, or this unchecked cast throws ClassCastException.
      return new BillCoddodstatusBinding((LinearLayout) rootView, TBLTBLCODDOD, btnDisplay,
          spnrMonth, spnrYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
