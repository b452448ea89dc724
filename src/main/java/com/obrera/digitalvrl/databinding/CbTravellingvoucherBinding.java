/*
 * Holds typed references into the cb_travellingvoucher layout: a TableLayout, two Buttons, two
 * EditTexts, a Spinner and three TextViews under a LinearLayout root. Inflation and binding are
 * split. The inflate overloads create the tree and optionally attach it. bind then looks up all
 * nine children by id and constructs the immutable holder only when every lookup succeeds.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class CbTravellingvoucherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLTADETAILS;

  @NonNull
  public final Button btnGenerateVoucher;

  @NonNull
  public final Button btnShowDetails;

  /**
   * edtEmpId and txtEmpId are separate views with separate ids; the binding keeps no link between
   * them and copies nothing from one to the other.
   */
  @NonNull
  public final EditText edtEmpId;

  @NonNull
  public final EditText edtRemarks;

  @NonNull
  public final Spinner spnrAllowedBy;

  @NonNull
  public final TextView txtEmpId;

  @NonNull
  public final TextView txtEmpName;

  @NonNull
  public final TextView txtRetDate;

  /**
   * Private; bind is the only caller, and it calls only after all nine views were found.
   */
  private CbTravellingvoucherBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLTADETAILS, @NonNull Button btnGenerateVoucher,
      @NonNull Button btnShowDetails, @NonNull EditText edtEmpId, @NonNull EditText edtRemarks,
      @NonNull Spinner spnrAllowedBy, @NonNull TextView txtEmpId, @NonNull TextView txtEmpName,
      @NonNull TextView txtRetDate) {
    this.rootView = rootView;
    this.TBLTADETAILS = TBLTADETAILS;
    this.btnGenerateVoucher = btnGenerateVoucher;
    this.btnShowDetails = btnShowDetails;
    this.edtEmpId = edtEmpId;
    this.edtRemarks = edtRemarks;
    this.spnrAllowedBy = spnrAllowedBy;
    this.txtEmpId = txtEmpId;
    this.txtEmpName = txtEmpName;
    this.txtRetDate = txtRetDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CbTravellingvoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CbTravellingvoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the layout's own root. With true the
    // parent would be returned and handed to bind.
    View root = inflater.inflate(R.layout.cb_travellingvoucher, parent, false);
    // When true, parent must be non-null, and the view is added as its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CbTravellingvoucherBinding bind(@NonNull View rootView) {
    int id;
    // Checks run top to bottom and stop at the first null. If only txtRetDate is absent, eight
    // views are found first and id ends as R.id.txtRetDate.
    missingId: {
      id = R.id.TBLTADETAILS;
      TableLayout TBLTADETAILS = ViewBindings.findChildViewById(rootView, id);
      if (TBLTADETAILS == null) {
        break missingId;
      }

      id = R.id.btnGenerateVoucher;
      Button btnGenerateVoucher = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerateVoucher == null) {
        break missingId;
      }

      id = R.id.btnShowDetails;
      Button btnShowDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnShowDetails == null) {
        break missingId;
      }

      id = R.id.edtEmpId;
      EditText edtEmpId = ViewBindings.findChildViewById(rootView, id);
      if (edtEmpId == null) {
        break missingId;
      }

      id = R.id.edtRemarks;
      EditText edtRemarks = ViewBindings.findChildViewById(rootView, id);
      if (edtRemarks == null) {
        break missingId;
      }

      id = R.id.spnrAllowedBy;
      Spinner spnrAllowedBy = ViewBindings.findChildViewById(rootView, id);
      if (spnrAllowedBy == null) {
        break missingId;
      }

      id = R.id.txtEmpId;
      TextView txtEmpId = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpId == null) {
        break missingId;
      }

      id = R.id.txtEmpName;
      TextView txtEmpName = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpName == null) {
        break missingId;
      }

      id = R.id.txtRetDate;
      TextView txtRetDate = ViewBindings.findChildViewById(rootView, id);
      if (txtRetDate == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views; the root cast can still throw
      // ClassCastException.
      return new CbTravellingvoucherBinding((LinearLayout) rootView, TBLTADETAILS,
          btnGenerateVoucher, btnShowDetails, edtEmpId, edtRemarks, spnrAllowedBy, txtEmpId,
          txtEmpName, txtRetDate);
    }
    // Turns the saved id into its resource name so the NullPointerException says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
