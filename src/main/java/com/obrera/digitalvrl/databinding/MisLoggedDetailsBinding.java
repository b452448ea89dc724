/*
 * Binds the twelve required child views of the mis_logged_details layout to typed fields: a table,
 * a button, an input field, two linear layouts, three spinners, a table row and three text views.
 * Inflation goes through one of the two inflate overloads and always ends in bind. bind checks
 * each child by id and constructs the binding only when every one is present. A missing child
 * stops the checks and raises a NullPointerException carrying that child's resource name.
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
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class MisLoggedDetailsBinding implements ViewBinding {
  /**
   * Kept as LinearLayout because bind casts the passed root to that type; getRoot hands back this
   * reference.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLLOGDETAILS;

  @NonNull
  public final Button btnDisplay;

  @NonNull
  public final EditText edtEmpId;

  @NonNull
  public final LinearLayout lnr1;

  @NonNull
  public final LinearLayout lnr2;

  @NonNull
  public final Spinner spnrMonth;

  @NonNull
  public final Spinner spnrState;

  @NonNull
  public final Spinner spnrYear;

  @NonNull
  public final TableRow tableR;

  /**
   * Typed as AutoCompleteTextView rather than plain TextView, so adapter-based suggestions can be
   * set on it directly; txtempname below is the same.
   */
  @NonNull
  public final AutoCompleteTextView txtBranch;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final AutoCompleteTextView txtempname;

  /**
   * Private so that bind is the only path in, guaranteeing each field was found before the object
   * exists.
   */
  private MisLoggedDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLLOGDETAILS, @NonNull Button btnDisplay, @NonNull EditText edtEmpId,
      @NonNull LinearLayout lnr1, @NonNull LinearLayout lnr2, @NonNull Spinner spnrMonth,
      @NonNull Spinner spnrState, @NonNull Spinner spnrYear, @NonNull TableRow tableR,
      @NonNull AutoCompleteTextView txtBranch, @NonNull TextView txtHeader,
      @NonNull AutoCompleteTextView txtempname) {
    this.rootView = rootView;
    this.TBLLOGDETAILS = TBLLOGDETAILS;
    this.btnDisplay = btnDisplay;
    this.edtEmpId = edtEmpId;
    this.lnr1 = lnr1;
    this.lnr2 = lnr2;
    this.spnrMonth = spnrMonth;
    this.spnrState = spnrState;
    this.spnrYear = spnrYear;
    this.tableR = tableR;
    this.txtBranch = txtBranch;
    this.txtHeader = txtHeader;
    this.txtempname = txtempname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MisLoggedDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent supplies layout parameters and the
    // root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MisLoggedDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout root itself, which bind
    // needs; the parent only contributes layout parameters.
    View root = inflater.inflate(R.layout.mis_logged_details, parent, false);
    // Requires a non-null parent when true, since addView is invoked on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MisLoggedDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds its resource id.
    int id;
    // Lookups run in ASCII order of the ids, uppercase first: TBLLOGDETAILS, then btnDisplay, on
    // to txtempname. So if both spnrMonth and txtHeader are missing, the sixth lookup exits with
    // id equal to R.id.spnrMonth, and that is the name reported.
    missingId: {
      id = R.id.TBLLOGDETAILS;
      TableLayout TBLLOGDETAILS = ViewBindings.findChildViewById(rootView, id);
      if (TBLLOGDETAILS == null) {
        break missingId;
      }

      id = R.id.btnDisplay;
      Button btnDisplay = ViewBindings.findChildViewById(rootView, id);
      if (btnDisplay == null) {
        break missingId;
      }

      id = R.id.edtEmpId;
      EditText edtEmpId = ViewBindings.findChildViewById(rootView, id);
      if (edtEmpId == null) {
        break missingId;
      }

      id = R.id.lnr1;
      LinearLayout lnr1 = ViewBindings.findChildViewById(rootView, id);
      if (lnr1 == null) {
        break missingId;
      }

      id = R.id.lnr2;
      LinearLayout lnr2 = ViewBindings.findChildViewById(rootView, id);
      if (lnr2 == null) {
        break missingId;
      }

      id = R.id.spnrMonth;
      Spinner spnrMonth = ViewBindings.findChildViewById(rootView, id);
      if (spnrMonth == null) {
        break missingId;
      }

      id = R.id.spnrState;
      Spinner spnrState = ViewBindings.findChildViewById(rootView, id);
      if (spnrState == null) {
        break missingId;
      }

      id = R.id.spnrYear;
      Spinner spnrYear = ViewBindings.findChildViewById(rootView, id);
      if (spnrYear == null) {
        break missingId;
      }

      id = R.id.tableR;
      TableRow tableR = ViewBindings.findChildViewById(rootView, id);
      if (tableR == null) {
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

      id = R.id.txtempname;
      AutoCompleteTextView txtempname = ViewBindings.findChildViewById(rootView, id);
      if (txtempname == null) {
        break missingId;
      }

      // Reached only after all twelve lookups return non-null; the cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new MisLoggedDetailsBinding((LinearLayout) rootView, TBLLOGDETAILS, btnDisplay,
          edtEmpId, lnr1, lnr2, spnrMonth, spnrState, spnrYear, tableR, txtBranch, txtHeader,
          txtempname);
    }
    // Converts the int id to its package:type/entry name so the message identifies the absent
    // view, for the example above ending in id/spnrMonth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
