/*
 * Exposes the views of the rep_hamali_present layout: a LinearLayout root holding a table, a
 * button, the rptGRP radio group, month and year spinners and the txtCITY auto-complete field.
 * Both inflate overloads end in bind. bind must find all six children by id before the private
 * constructor runs, so every field of a returned instance is non-null. The fields are final and
 * point at views inside the root returned by getRoot.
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

public final class RepHamaliPresentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLHAMAL;

  @NonNull
  public final Button btnSHOW;

  @NonNull
  public final RadioGroup rptGRP;

  @NonNull
  public final Spinner spnrMonth;

  @NonNull
  public final Spinner spnrYear;

  @NonNull
  public final AutoCompleteTextView txtCITY;

  private RepHamaliPresentBinding(@NonNull LinearLayout rootView, @NonNull TableLayout TBLHAMAL,
      @NonNull Button btnSHOW, @NonNull RadioGroup rptGRP, @NonNull Spinner spnrMonth,
      @NonNull Spinner spnrYear, @NonNull AutoCompleteTextView txtCITY) {
    this.rootView = rootView;
    this.TBLHAMAL = TBLHAMAL;
    this.btnSHOW = btnSHOW;
    this.rptGRP = rptGRP;
    this.spnrMonth = spnrMonth;
    this.spnrYear = spnrYear;
    this.txtCITY = txtCITY;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepHamaliPresentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment. The caller adds the root to a
    // container itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepHamaliPresentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. The addView below attaches instead, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.rep_hamali_present, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepHamaliPresentBinding bind(@NonNull View rootView) {
    // Records the id being searched. On a null result the break exits the labeled block, keeping
    // this id for the exception.
    int id;
    missingId: {
      // Lookups stop at the first failure. With rptGRP and txtCITY both absent, only rptGRP is
      // reported, since it comes earlier in the sequence.
      id = R.id.TBLHAMAL;
      TableLayout TBLHAMAL = ViewBindings.findChildViewById(rootView, id);
      if (TBLHAMAL == null) {
        break missingId;
      }

      id = R.id.btnSHOW;
      Button btnSHOW = ViewBindings.findChildViewById(rootView, id);
      if (btnSHOW == null) {
        break missingId;
      }

      id = R.id.rptGRP;
      RadioGroup rptGRP = ViewBindings.findChildViewById(rootView, id);
      if (rptGRP == null) {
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

      id = R.id.txtCITY;
      AutoCompleteTextView txtCITY = ViewBindings.findChildViewById(rootView, id);
      if (txtCITY == null) {
        break missingId;
      }

      // Every child was found. Casting the root to LinearLayout throws ClassCastException if the
      // layout's root is some other type.
      return new RepHamaliPresentBinding((LinearLayout) rootView, TBLHAMAL, btnSHOW, rptGRP,
          spnrMonth, spnrYear, txtCITY);
    }
    // Only runs after a break. The resource name gives a readable id in the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
