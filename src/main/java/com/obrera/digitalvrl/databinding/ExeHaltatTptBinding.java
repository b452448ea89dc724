/*
 * Binds the exe_haltat_tpt layout to typed fields. inflate creates the tree from
 * R.layout.exe_haltat_tpt and hands it to bind. bind resolves six views by id under the root and
 * stores them, together with the root, in a new instance. A lookup that returns null ends the
 * search and raises NullPointerException carrying that id's resource name. getRoot returns the
 * same root view every time.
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

public final class ExeHaltatTptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under R.id.TBLHALTAT_TPT. The field name drops the underscore, so a search for the
   * field name in the layout XML will not find it.
   */
  @NonNull
  public final TableLayout TBLHALTATTPT;

  @NonNull
  public final Button btnDisplay;

  @NonNull
  public final Spinner spnrMonth;

  @NonNull
  public final Spinner spnrYear;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final AutoCompleteTextView txtTPT;

  private ExeHaltatTptBinding(@NonNull LinearLayout rootView, @NonNull TableLayout TBLHALTATTPT,
      @NonNull Button btnDisplay, @NonNull Spinner spnrMonth, @NonNull Spinner spnrYear,
      @NonNull TextView txtHeader, @NonNull AutoCompleteTextView txtTPT) {
    this.rootView = rootView;
    this.TBLHALTATTPT = TBLHALTATTPT;
    this.btnDisplay = btnDisplay;
    this.spnrMonth = spnrMonth;
    this.spnrYear = spnrYear;
    this.txtHeader = txtHeader;
    this.txtTPT = txtTPT;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExeHaltatTptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExeHaltatTptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false and the view is added by hand below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.exe_haltat_tpt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExeHaltatTptBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the id that was not found.
    int id;
    missingId: {
      id = R.id.TBLHALTAT_TPT;
      TableLayout TBLHALTATTPT = ViewBindings.findChildViewById(rootView, id);
      if (TBLHALTATTPT == null) {
        break missingId;
      }

      // R.id.btnDisplay, spnrMonth, spnrYear and txtHeader are app-wide constants that
      // ExeHaltatBranchBinding also uses. The search is scoped to rootView, so only the copy
      // inside this layout is found.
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

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txtTPT;
      AutoCompleteTextView txtTPT = ViewBindings.findChildViewById(rootView, id);
      if (txtTPT == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a missing view is reported before
      // a wrong root type would be.
      return new ExeHaltatTptBinding((LinearLayout) rootView, TBLHALTATTPT, btnDisplay, spnrMonth,
          spnrYear, txtHeader, txtTPT);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
