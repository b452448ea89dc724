/*
 * Binds the dly_bookingstodly layout, a LinearLayout root holding eight children: the
 * TBLDLYBOOKINGS table, the btnShow button, the edtDate field, the lout1 container, the rgpRMRK
 * radio group, the txtBranch auto-complete field, and two TextViews, txtBranchCode and txtlrs.
 * inflate builds the tree and hands the root to bind, which must find all eight children before it
 * builds the binding. The resulting object never changes once made. Code that fills the table or
 * reads the inputs goes through its public fields, and getRoot gives the view to place on screen.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class DlyBookingstodlyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLDLYBOOKINGS;

  @NonNull
  public final Button btnShow;

  @NonNull
  public final EditText edtDate;

  @NonNull
  public final LinearLayout lout1;

  @NonNull
  public final RadioGroup rgpRMRK;

  /**
   * Typed as AutoCompleteTextView, so callers can give it an adapter for suggestions, unlike the
   * plain TextView fields that follow.
   */
  @NonNull
  public final AutoCompleteTextView txtBranch;

  @NonNull
  public final TextView txtBranchCode;

  @NonNull
  public final TextView txtlrs;

  private DlyBookingstodlyBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLDLYBOOKINGS, @NonNull Button btnShow, @NonNull EditText edtDate,
      @NonNull LinearLayout lout1, @NonNull RadioGroup rgpRMRK,
      @NonNull AutoCompleteTextView txtBranch, @NonNull TextView txtBranchCode,
      @NonNull TextView txtlrs) {
    this.rootView = rootView;
    this.TBLDLYBOOKINGS = TBLDLYBOOKINGS;
    this.btnShow = btnShow;
    this.edtDate = edtDate;
    this.lout1 = lout1;
    this.rgpRMRK = rgpRMRK;
    this.txtBranch = txtBranch;
    this.txtBranchCode = txtBranchCode;
    this.txtlrs = txtlrs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlyBookingstodlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlyBookingstodlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dly_bookingstodly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlyBookingstodlyBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    // Lookups run in a fixed order and stop at the first gap. If, say, edtDate and txtlrs are both
    // missing, id is R.id.edtDate when the block is left, the error names only edtDate, and the
    // lookups after it never run.
    missingId: {
      id = R.id.TBLDLYBOOKINGS;
      TableLayout TBLDLYBOOKINGS = ViewBindings.findChildViewById(rootView, id);
      if (TBLDLYBOOKINGS == null) {
        break missingId;
      }

      id = R.id.btnShow;
      Button btnShow = ViewBindings.findChildViewById(rootView, id);
      if (btnShow == null) {
        break missingId;
      }

      id = R.id.edtDate;
      EditText edtDate = ViewBindings.findChildViewById(rootView, id);
      if (edtDate == null) {
        break missingId;
      }

      id = R.id.lout1;
      LinearLayout lout1 = ViewBindings.findChildViewById(rootView, id);
      if (lout1 == null) {
        break missingId;
      }

      id = R.id.rgpRMRK;
      RadioGroup rgpRMRK = ViewBindings.findChildViewById(rootView, id);
      if (rgpRMRK == null) {
        break missingId;
      }

      id = R.id.txtBranch;
      AutoCompleteTextView txtBranch = ViewBindings.findChildViewById(rootView, id);
      if (txtBranch == null) {
        break missingId;
      }

      id = R.id.txtBranchCode;
      TextView txtBranchCode = ViewBindings.findChildViewById(rootView, id);
      if (txtBranchCode == null) {
        break missingId;
      }

      id = R.id.txtlrs;
      TextView txtlrs = ViewBindings.findChildViewById(rootView, id);
      if (txtlrs == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null, which is what makes the
      // constructor's @NonNull fields hold.
      return new DlyBookingstodlyBinding((LinearLayout) rootView, TBLDLYBOOKINGS, btnShow, edtDate,
          lout1, rgpRMRK, txtBranch, txtBranchCode, txtlrs);
    }
    // getResourceName turns the int id into its full package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
