/*
 * Binds the emp_ta_lodging_expence layout's twenty-two required widgets to typed final fields: one
 * TableLayout, two Button, eight EditText, two AutoCompleteTextView, one Spinner and eight
 * TextView. Both inflate overloads create the view tree and hand it to bind. bind looks up the ids
 * in field order and calls the private constructor only when every lookup succeeds. Otherwise it
 * throws, naming the first absent id. The root must be a LinearLayout and is what getRoot returns.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class EmpTaLodgingExpenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only container among the fields; its field name and the id used in bind are both
   * TBLLODGEEXPENCE, so renaming the id in the layout means changing both.
   */
  @NonNull
  public final TableLayout TBLLODGEEXPENCE;

  @NonNull
  public final Button btnFindGST;

  @NonNull
  public final Button btnSaveExpence;

  @NonNull
  public final EditText edtCGST;

  @NonNull
  public final EditText edtExpAmount;

  @NonNull
  public final EditText edtHSNNO;

  @NonNull
  public final EditText edtIGST;

  @NonNull
  public final EditText edtPartyGSTNO;

  @NonNull
  public final EditText edtPartyName;

  @NonNull
  public final EditText edtSGST;

  /**
   * Declared as AutoCompleteTextView despite the edt prefix; it is a subclass of EditText that
   * also shows a suggestion dropdown fed by an adapter set by the caller.
   */
  @NonNull
  public final AutoCompleteTextView edtVRLGSTNO;

  @NonNull
  public final EditText edtbillno;

  /**
   * A Spinner, so its value comes from the selected item rather than from typed text, unlike the
   * edt fields beside it.
   */
  @NonNull
  public final Spinner spnrGSTPer;

  /**
   * txtCity is an AutoCompleteTextView, so unlike the other txt fields, which are plain TextView,
   * it accepts typed input.
   */
  @NonNull
  public final AutoCompleteTextView txtCity;

  @NonNull
  public final TextView txtExpType;

  @NonNull
  public final TextView txtIDate;

  @NonNull
  public final TextView txtITime;

  @NonNull
  public final TextView txtODate;

  @NonNull
  public final TextView txtOTime;

  @NonNull
  public final TextView txtTAEMPID;

  @NonNull
  public final TextView txtTAEMPName;

  @NonNull
  public final TextView txtVoucher;

  /**
   * Private, so instances come only from bind after all twenty-two views have been found and cast
   * to their declared types.
   */
  private EmpTaLodgingExpenceBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLLODGEEXPENCE, @NonNull Button btnFindGST,
      @NonNull Button btnSaveExpence, @NonNull EditText edtCGST, @NonNull EditText edtExpAmount,
      @NonNull EditText edtHSNNO, @NonNull EditText edtIGST, @NonNull EditText edtPartyGSTNO,
      @NonNull EditText edtPartyName, @NonNull EditText edtSGST,
      @NonNull AutoCompleteTextView edtVRLGSTNO, @NonNull EditText edtbillno,
      @NonNull Spinner spnrGSTPer, @NonNull AutoCompleteTextView txtCity,
      @NonNull TextView txtExpType, @NonNull TextView txtIDate, @NonNull TextView txtITime,
      @NonNull TextView txtODate, @NonNull TextView txtOTime, @NonNull TextView txtTAEMPID,
      @NonNull TextView txtTAEMPName, @NonNull TextView txtVoucher) {
    this.rootView = rootView;
    this.TBLLODGEEXPENCE = TBLLODGEEXPENCE;
    this.btnFindGST = btnFindGST;
    this.btnSaveExpence = btnSaveExpence;
    this.edtCGST = edtCGST;
    this.edtExpAmount = edtExpAmount;
    this.edtHSNNO = edtHSNNO;
    this.edtIGST = edtIGST;
    this.edtPartyGSTNO = edtPartyGSTNO;
    this.edtPartyName = edtPartyName;
    this.edtSGST = edtSGST;
    this.edtVRLGSTNO = edtVRLGSTNO;
    this.edtbillno = edtbillno;
    this.spnrGSTPer = spnrGSTPer;
    this.txtCity = txtCity;
    this.txtExpType = txtExpType;
    this.txtIDate = txtIDate;
    this.txtITime = txtITime;
    this.txtODate = txtODate;
    this.txtOTime = txtOTime;
    this.txtTAEMPID = txtTAEMPID;
    this.txtTAEMPName = txtTAEMPName;
    this.txtVoucher = txtVoucher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root's XML layout_ attributes
   * get no parent to build LayoutParams from and the view stays unattached.
   */
  @NonNull
  public static EmpTaLodgingExpenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmpTaLodgingExpenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because attaching happens by hand below, so the view is never
    // added twice; passing parent still lets the inflater build LayoutParams for the root.
    View root = inflater.inflate(R.layout.emp_ta_lodging_expence, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws NullPointerException
    // before any lookup happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from TBLLODGEEXPENCE down to txtVoucher and stop at the first id not found among
   * rootView's descendants, so a layout missing both edtCGST and txtCity reports only edtCGST.
   * Each assignment also casts to the field's type, so a view of the wrong class under a known id
   * throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static EmpTaLodgingExpenceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.TBLLODGEEXPENCE;
      TableLayout TBLLODGEEXPENCE = ViewBindings.findChildViewById(rootView, id);
      if (TBLLODGEEXPENCE == null) {
        break missingId;
      }

      id = R.id.btnFindGST;
      Button btnFindGST = ViewBindings.findChildViewById(rootView, id);
      if (btnFindGST == null) {
        break missingId;
      }

      id = R.id.btnSaveExpence;
      Button btnSaveExpence = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveExpence == null) {
        break missingId;
      }

      id = R.id.edtCGST;
      EditText edtCGST = ViewBindings.findChildViewById(rootView, id);
      if (edtCGST == null) {
        break missingId;
      }

      id = R.id.edtExpAmount;
      EditText edtExpAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtExpAmount == null) {
        break missingId;
      }

      id = R.id.edtHSNNO;
      EditText edtHSNNO = ViewBindings.findChildViewById(rootView, id);
      if (edtHSNNO == null) {
        break missingId;
      }

      id = R.id.edtIGST;
      EditText edtIGST = ViewBindings.findChildViewById(rootView, id);
      if (edtIGST == null) {
        break missingId;
      }

      id = R.id.edtPartyGSTNO;
      EditText edtPartyGSTNO = ViewBindings.findChildViewById(rootView, id);
      if (edtPartyGSTNO == null) {
        break missingId;
      }

      id = R.id.edtPartyName;
      EditText edtPartyName = ViewBindings.findChildViewById(rootView, id);
      if (edtPartyName == null) {
        break missingId;
      }

      id = R.id.edtSGST;
      EditText edtSGST = ViewBindings.findChildViewById(rootView, id);
      if (edtSGST == null) {
        break missingId;
      }

      id = R.id.edtVRLGSTNO;
      // If this id holds a plain EditText rather than an AutoCompleteTextView, the assignment
      // throws ClassCastException here.
      AutoCompleteTextView edtVRLGSTNO = ViewBindings.findChildViewById(rootView, id);
      if (edtVRLGSTNO == null) {
        break missingId;
      }

      id = R.id.edtbillno;
      EditText edtbillno = ViewBindings.findChildViewById(rootView, id);
      if (edtbillno == null) {
        break missingId;
      }

      id = R.id.spnrGSTPer;
      // A view under spnrGSTPer that is not a Spinner fails on this assignment, not at the
      // missing-id check.
      Spinner spnrGSTPer = ViewBindings.findChildViewById(rootView, id);
      if (spnrGSTPer == null) {
        break missingId;
      }

      id = R.id.txtCity;
      AutoCompleteTextView txtCity = ViewBindings.findChildViewById(rootView, id);
      if (txtCity == null) {
        break missingId;
      }

      id = R.id.txtExpType;
      TextView txtExpType = ViewBindings.findChildViewById(rootView, id);
      if (txtExpType == null) {
        break missingId;
      }

      id = R.id.txtIDate;
      TextView txtIDate = ViewBindings.findChildViewById(rootView, id);
      if (txtIDate == null) {
        break missingId;
      }

      id = R.id.txtITime;
      TextView txtITime = ViewBindings.findChildViewById(rootView, id);
      if (txtITime == null) {
        break missingId;
      }

      id = R.id.txtODate;
      TextView txtODate = ViewBindings.findChildViewById(rootView, id);
      if (txtODate == null) {
        break missingId;
      }

      id = R.id.txtOTime;
      TextView txtOTime = ViewBindings.findChildViewById(rootView, id);
      if (txtOTime == null) {
        break missingId;
      }

      id = R.id.txtTAEMPID;
      TextView txtTAEMPID = ViewBindings.findChildViewById(rootView, id);
      if (txtTAEMPID == null) {
        break missingId;
      }

      id = R.id.txtTAEMPName;
      TextView txtTAEMPName = ViewBindings.findChildViewById(rootView, id);
      if (txtTAEMPName == null) {
        break missingId;
      }

      id = R.id.txtVoucher;
      TextView txtVoucher = ViewBindings.findChildViewById(rootView, id);
      if (txtVoucher == null) {
        break missingId;
      }

      // Runs only after all twenty-two lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException at this cast, after all the lookup work is done.
      return new EmpTaLodgingExpenceBinding((LinearLayout) rootView, TBLLODGEEXPENCE, btnFindGST,
          btnSaveExpence, edtCGST, edtExpAmount, edtHSNNO, edtIGST, edtPartyGSTNO, edtPartyName,
          edtSGST, edtVRLGSTNO, edtbillno, spnrGSTPer, txtCity, txtExpType, txtIDate, txtITime,
          txtODate, txtOTime, txtTAEMPID, txtTAEMPName, txtVoucher);
    }
    // id is left at the value whose lookup failed, and getResourceName gives its full
    // package:type/entry name, so the message ends in something like id/edtHSNNO and points at the
    // widget missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing at bind time keeps every @NonNull field true: no binding is returned with a widget
    // absent, so callers never have to null-check these fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
