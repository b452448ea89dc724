/*
 * Binds the exe_haltat_branch layout to typed view fields. The inflate overloads build the view
 * tree from R.layout.exe_haltat_branch, add it to a parent if asked, and pass it to bind. bind
 * looks up each required view by id under the root. It then either returns an instance holding all
 * of them or throws, naming the first id it could not find. Fields are set once in the private
 * constructor, so callers get an instance only through bind or inflate.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class ExeHaltatBranchBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts the incoming view to LinearLayout
   * only after every lookup has succeeded, so a root of another type fails with ClassCastException
   * rather than with the missing-view message.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLHALTAT;

  @NonNull
  public final Button btnDisplay;

  @NonNull
  public final Spinner spnrMonth;

  @NonNull
  public final Spinner spnrVehType;

  @NonNull
  public final Spinner spnrYear;

  @NonNull
  public final AutoCompleteTextView txtBranch;

  @NonNull
  public final TextView txtHeader;

  private ExeHaltatBranchBinding(@NonNull LinearLayout rootView, @NonNull TableLayout TBLHALTAT,
      @NonNull Button btnDisplay, @NonNull Spinner spnrMonth, @NonNull Spinner spnrVehType,
      @NonNull Spinner spnrYear, @NonNull AutoCompleteTextView txtBranch,
      @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.TBLHALTAT = TBLHALTAT;
    this.btnDisplay = btnDisplay;
    this.spnrMonth = spnrMonth;
    this.spnrVehType = spnrVehType;
    this.spnrYear = spnrYear;
    this.txtBranch = txtBranch;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExeHaltatBranchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExeHaltatBranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view by hand means parent is used only to
    // build the root's layout params. When attachToParent is true, parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.exe_haltat_branch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExeHaltatBranchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the id that was not found.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null. If both btnDisplay and spnrMonth
      // were absent, the message would name only btnDisplay.
      id = R.id.TBLHALTAT;
      TableLayout TBLHALTAT = ViewBindings.findChildViewById(rootView, id);
      if (TBLHALTAT == null) {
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

      id = R.id.spnrVehType;
      Spinner spnrVehType = ViewBindings.findChildViewById(rootView, id);
      if (spnrVehType == null) {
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

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      return new ExeHaltatBranchBinding((LinearLayout) rootView, TBLHALTAT, btnDisplay, spnrMonth,
          spnrVehType, spnrYear, txtBranch, txtHeader);
    }
    // getResourceName turns the int id into its package:type/name form, so the exception names the
    // view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
