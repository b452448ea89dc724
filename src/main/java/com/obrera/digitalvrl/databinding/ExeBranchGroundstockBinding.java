/*
 * Exposes the exe_branch_groundstock layout as one immutable object: two tables, a button, a
 * spinner, three text views, a scroll view and a relative layout, each in a public final field,
 * plus the root through getRoot. inflate builds the tree and delegates to bind. bind looks up the
 * required children in a fixed order and stops at the first one that is absent, reporting it by
 * resource name. Because bind checks every lookup before it calls the constructor, a returned
 * binding never holds a null view.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class ExeBranchGroundstockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLDETAILS;

  @NonNull
  public final TableLayout TBLSUMMARY;

  @NonNull
  public final Button btnShowDetails;

  /**
   * The same object as the root, cast rather than looked up, so it has the root's LinearLayout
   * type.
   */
  @NonNull
  public final LinearLayout clpopwindow;

  @NonNull
  public final RelativeLayout rlout;

  @NonNull
  public final ScrollView scrollZone;

  @NonNull
  public final Spinner spnrReportType;

  @NonNull
  public final TextView txtBranch;

  @NonNull
  public final AutoCompleteTextView txtBranchName;

  @NonNull
  public final TextView txtZONE;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ExeBranchGroundstockBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLDETAILS, @NonNull TableLayout TBLSUMMARY,
      @NonNull Button btnShowDetails, @NonNull LinearLayout clpopwindow,
      @NonNull RelativeLayout rlout, @NonNull ScrollView scrollZone,
      @NonNull Spinner spnrReportType, @NonNull TextView txtBranch,
      @NonNull AutoCompleteTextView txtBranchName, @NonNull TextView txtZONE) {
    this.rootView = rootView;
    this.TBLDETAILS = TBLDETAILS;
    this.TBLSUMMARY = TBLSUMMARY;
    this.btnShowDetails = btnShowDetails;
    this.clpopwindow = clpopwindow;
    this.rlout = rlout;
    this.scrollZone = scrollZone;
    this.spnrReportType = spnrReportType;
    this.txtBranch = txtBranch;
    this.txtBranchName = txtBranchName;
    this.txtZONE = txtZONE;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExeBranchGroundstockBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given layout parameters derived from a
    // parent. The caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExeBranchGroundstockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false in the inflater call so that the same bind path runs in
    // both cases. Attaching follows by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.exe_branch_groundstock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExeBranchGroundstockBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // The lookups run in field order. If both TBLSUMMARY and txtZONE were absent, the exception
    // would name TBLSUMMARY, the first failure reached. id is reassigned before each lookup to
    // keep the message accurate.
    missingId: {
      id = R.id.TBLDETAILS;
      TableLayout TBLDETAILS = ViewBindings.findChildViewById(rootView, id);
      if (TBLDETAILS == null) {
        break missingId;
      }

      id = R.id.TBLSUMMARY;
      TableLayout TBLSUMMARY = ViewBindings.findChildViewById(rootView, id);
      if (TBLSUMMARY == null) {
        break missingId;
      }

      id = R.id.btnShowDetails;
      Button btnShowDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnShowDetails == null) {
        break missingId;
      }

      // No id is assigned for this cast, which is fine, because every later lookup sets id again
      // before it can fail.
      LinearLayout clpopwindow = (LinearLayout) rootView;

      id = R.id.rlout;
      RelativeLayout rlout = ViewBindings.findChildViewById(rootView, id);
      if (rlout == null) {
        break missingId;
      }

      id = R.id.scrollZone;
      ScrollView scrollZone = ViewBindings.findChildViewById(rootView, id);
      if (scrollZone == null) {
        break missingId;
      }

      id = R.id.spnrReportType;
      Spinner spnrReportType = ViewBindings.findChildViewById(rootView, id);
      if (spnrReportType == null) {
        break missingId;
      }

      id = R.id.txtBranch;
      TextView txtBranch = ViewBindings.findChildViewById(rootView, id);
      if (txtBranch == null) {
        break missingId;
      }

      id = R.id.txtBranchName;
      // The view's type comes from the variable it is assigned to. A view with this id but of
      // another class throws ClassCastException here instead of taking the missing-id path.
      AutoCompleteTextView txtBranchName = ViewBindings.findChildViewById(rootView, id);
      if (txtBranchName == null) {
        break missingId;
      }

      id = R.id.txtZONE;
      TextView txtZONE = ViewBindings.findChildViewById(rootView, id);
      if (txtZONE == null) {
        break missingId;
      }

      return new ExeBranchGroundstockBinding((LinearLayout) rootView, TBLDETAILS, TBLSUMMARY,
          btnShowDetails, clpopwindow, rlout, scrollZone, spnrReportType, txtBranch, txtBranchName,
          txtZONE);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
