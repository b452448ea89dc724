/*
 * Binds the exe_gcmustmove layout to sixteen typed views under a LinearLayout root: three buttons,
 * an edit field, a nested LinearLayout, three spinners, six TextViews and two
 * AutoCompleteTextViews. inflate creates the tree from the resource and passes its root to bind.
 * bind looks up each ID in a fixed order and only then calls the private constructor with all
 * sixteen. The result is a plain holder: getRoot returns the root, and the public final fields
 * give direct access to the children with no further checks.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

/**
 * No setters or mutable state; each binding keeps the views of exactly one tree.
 */
public final class ExeGcmustmoveBinding implements ViewBinding {
  /**
   * Reachable only through getRoot, which returns it typed as LinearLayout, so callers need no
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDisplay;

  @NonNull
  public final Button btnLockGC;

  @NonNull
  public final Button btntrackgp;

  @NonNull
  public final EditText edttrackgcgp;

  @NonNull
  public final LinearLayout loutmustmove;

  @NonNull
  public final Spinner spnrMonth;

  @NonNull
  public final Spinner spnrTONNAGE;

  @NonNull
  public final Spinner spnrYear;

  @NonNull
  public final TextView txtConsignee;

  @NonNull
  public final TextView txtConsignor;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtNOA;

  @NonNull
  public final AutoCompleteTextView txtNextStation;

  @NonNull
  public final TextView txtWGT;

  @NonNull
  public final AutoCompleteTextView txtstockat;

  @NonNull
  public final TextView txttsto;

  private ExeGcmustmoveBinding(@NonNull LinearLayout rootView, @NonNull Button btnDisplay,
      @NonNull Button btnLockGC, @NonNull Button btntrackgp, @NonNull EditText edttrackgcgp,
      @NonNull LinearLayout loutmustmove, @NonNull Spinner spnrMonth, @NonNull Spinner spnrTONNAGE,
      @NonNull Spinner spnrYear, @NonNull TextView txtConsignee, @NonNull TextView txtConsignor,
      @NonNull TextView txtHeader, @NonNull TextView txtNOA,
      @NonNull AutoCompleteTextView txtNextStation, @NonNull TextView txtWGT,
      @NonNull AutoCompleteTextView txtstockat, @NonNull TextView txttsto) {
    this.rootView = rootView;
    this.btnDisplay = btnDisplay;
    this.btnLockGC = btnLockGC;
    this.btntrackgp = btntrackgp;
    this.edttrackgcgp = edttrackgcgp;
    this.loutmustmove = loutmustmove;
    this.spnrMonth = spnrMonth;
    this.spnrTONNAGE = spnrTONNAGE;
    this.spnrYear = spnrYear;
    this.txtConsignee = txtConsignee;
    this.txtConsignor = txtConsignor;
    this.txtHeader = txtHeader;
    this.txtNOA = txtNOA;
    this.txtNextStation = txtNextStation;
    this.txtWGT = txtWGT;
    this.txtstockat = txtstockat;
    this.txttsto = txttsto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExeGcmustmoveBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, leaving the caller to add getRoot to a container.
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false; with true, the addView call below has
   * no receiver. Passing a parent without attaching still lets the inflater build layout
   * parameters for the root from it.
   */
  @NonNull
  public static ExeGcmustmoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exe_gcmustmove, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExeGcmustmoveBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.btnDisplay;
      Button btnDisplay = ViewBindings.findChildViewById(rootView, id);
      if (btnDisplay == null) {
        break missingId;
      }

      id = R.id.btnLockGC;
      Button btnLockGC = ViewBindings.findChildViewById(rootView, id);
      if (btnLockGC == null) {
        break missingId;
      }

      id = R.id.btntrackgp;
      Button btntrackgp = ViewBindings.findChildViewById(rootView, id);
      if (btntrackgp == null) {
        break missingId;
      }

      id = R.id.edttrackgcgp;
      EditText edttrackgcgp = ViewBindings.findChildViewById(rootView, id);
      if (edttrackgcgp == null) {
        break missingId;
      }

      // The lookup searches the views below rootView, so this nested layout need not be a direct
      // child of the root.
      id = R.id.loutmustmove;
      LinearLayout loutmustmove = ViewBindings.findChildViewById(rootView, id);
      if (loutmustmove == null) {
        break missingId;
      }

      id = R.id.spnrMonth;
      Spinner spnrMonth = ViewBindings.findChildViewById(rootView, id);
      if (spnrMonth == null) {
        break missingId;
      }

      id = R.id.spnrTONNAGE;
      Spinner spnrTONNAGE = ViewBindings.findChildViewById(rootView, id);
      if (spnrTONNAGE == null) {
        break missingId;
      }

      id = R.id.spnrYear;
      Spinner spnrYear = ViewBindings.findChildViewById(rootView, id);
      if (spnrYear == null) {
        break missingId;
      }

      id = R.id.txtConsignee;
      TextView txtConsignee = ViewBindings.findChildViewById(rootView, id);
      if (txtConsignee == null) {
        break missingId;
      }

      id = R.id.txtConsignor;
      TextView txtConsignor = ViewBindings.findChildViewById(rootView, id);
      if (txtConsignor == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txtNOA;
      TextView txtNOA = ViewBindings.findChildViewById(rootView, id);
      if (txtNOA == null) {
        break missingId;
      }

      // The generic lookup is cast to the declared type at this assignment. A view with this ID
      // that is not an AutoCompleteTextView therefore fails with ClassCastException rather than
      // the missing-view error.
      id = R.id.txtNextStation;
      AutoCompleteTextView txtNextStation = ViewBindings.findChildViewById(rootView, id);
      if (txtNextStation == null) {
        break missingId;
      }

      id = R.id.txtWGT;
      TextView txtWGT = ViewBindings.findChildViewById(rootView, id);
      if (txtWGT == null) {
        break missingId;
      }

      id = R.id.txtstockat;
      AutoCompleteTextView txtstockat = ViewBindings.findChildViewById(rootView, id);
      if (txtstockat == null) {
        break missingId;
      }

      id = R.id.txttsto;
      TextView txttsto = ViewBindings.findChildViewById(rootView, id);
      if (txttsto == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed, so no field of the binding is ever null.
      return new ExeGcmustmoveBinding((LinearLayout) rootView, btnDisplay, btnLockGC, btntrackgp,
          edttrackgcgp, loutmustmove, spnrMonth, spnrTONNAGE, spnrYear, txtConsignee, txtConsignor,
          txtHeader, txtNOA, txtNextStation, txtWGT, txtstockat, txttsto);
    }
    // Reports just the first gap. For a layout lacking both spnrTONNAGE and txtWGT, the lookups
    // stop at spnrTONNAGE, so the message names that ID and txtWGT is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
