/*
 * Binds the dly_consignments_duefornotice layout, whose LinearLayout root holds the TBLNOTICE
 * table, the btnShowdetails button and the txtBranchCode auto-complete field. inflate creates the
 * view tree, and bind pulls the three children out by id, throwing with the first absent one's
 * name. The returned binding keeps all four views in final fields for callers to read and fill.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class DlyConsignmentsDuefornoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLNOTICE;

  @NonNull
  public final Button btnShowdetails;

  @NonNull
  public final AutoCompleteTextView txtBranchCode;

  /**
   * Private, so a binding only comes from bind, which has already checked each argument for null.
   */
  private DlyConsignmentsDuefornoticeBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLNOTICE, @NonNull Button btnShowdetails,
      @NonNull AutoCompleteTextView txtBranchCode) {
    this.rootView = rootView;
    this.TBLNOTICE = TBLNOTICE;
    this.btnShowdetails = btnShowdetails;
    this.txtBranchCode = txtBranchCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlyConsignmentsDuefornoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached; the caller adds getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlyConsignmentsDuefornoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dly_consignments_duefornotice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlyConsignmentsDuefornoticeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    // Example: a layout holding TBLNOTICE and btnShowdetails but no txtBranchCode passes the first
    // two checks, then breaks at the third with id set to R.id.txtBranchCode, and the message
    // names that id.
    missingId: {
      id = R.id.TBLNOTICE;
      TableLayout TBLNOTICE = ViewBindings.findChildViewById(rootView, id);
      if (TBLNOTICE == null) {
        break missingId;
      }

      id = R.id.btnShowdetails;
      Button btnShowdetails = ViewBindings.findChildViewById(rootView, id);
      if (btnShowdetails == null) {
        break missingId;
      }

      id = R.id.txtBranchCode;
      AutoCompleteTextView txtBranchCode = ViewBindings.findChildViewById(rootView, id);
      if (txtBranchCode == null) {
        break missingId;
      }

      return new DlyConsignmentsDuefornoticeBinding((LinearLayout) rootView, TBLNOTICE,
          btnShowdetails, txtBranchCode);
    }
    // The thrown NullPointerException carries the resource name, not the raw int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
