/*
 * Binds the exe_branch_lossrecovery layout to four typed views: a table, a display button and two
 * spinners, one for month and one for year. Both inflate overloads end in bind, which finds the
 * children in order and throws a NullPointerException naming the first id that is absent. Unlike
 * bindings that keep a second field for the root, this one keeps the root only in the private
 * field that getRoot returns.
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

public final class ExeBranchLossrecoveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view with id TBL_BRANCHLR; the field name drops the underscore.
   */
  @NonNull
  public final TableLayout TBLBRANCHLR;

  @NonNull
  public final Button btnDisplay;

  @NonNull
  public final Spinner spnrMonth;

  @NonNull
  public final Spinner spnrYear;

  private ExeBranchLossrecoveryBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLBRANCHLR, @NonNull Button btnDisplay, @NonNull Spinner spnrMonth,
      @NonNull Spinner spnrYear) {
    this.rootView = rootView;
    this.TBLBRANCHLR = TBLBRANCHLR;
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
  public static ExeBranchLossrecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the caller places getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExeBranchLossrecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind always gets the layout's own root. Attaching then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.exe_branch_lossrecovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExeBranchLossrecoveryBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // The order is table, button, month spinner, year spinner. With only spnrYear missing, the
    // first three lookups succeed and the message names spnrYear.
    missingId: {
      id = R.id.TBL_BRANCHLR;
      TableLayout TBLBRANCHLR = ViewBindings.findChildViewById(rootView, id);
      if (TBLBRANCHLR == null) {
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

      // The cast assumes the layout's root is a LinearLayout; another root type throws
      // ClassCastException.
      return new ExeBranchLossrecoveryBinding((LinearLayout) rootView, TBLBRANCHLR, btnDisplay,
          spnrMonth, spnrYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
