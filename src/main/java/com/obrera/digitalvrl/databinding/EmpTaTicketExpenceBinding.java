/*
 * Binds 23 views of the emp_ta_ticket_expence layout, rooted in a LinearLayout, to public final
 * fields. Control flows from either inflate overload into bind, or straight into bind for a root
 * inflated elsewhere. bind resolves the ids in field-declaration order and returns a binding only
 * when all 23 are present; the first absent one stops the search and is reported in a
 * NullPointerException. A binding never changes after construction, so it reflects only the tree
 * that was passed to bind.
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

public final class EmpTaTicketExpenceBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; its declared type has to match the cast that bind applies to the
   * root it is given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLTKTEXPENCE;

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

  @NonNull
  public final AutoCompleteTextView edtVRLGSTNO;

  @NonNull
  public final EditText edtbillno;

  @NonNull
  public final Spinner spnrGSTPer;

  @NonNull
  public final TextView txtADate;

  @NonNull
  public final TextView txtATime;

  @NonNull
  public final TextView txtDDate;

  @NonNull
  public final TextView txtDTime;

  @NonNull
  public final TextView txtExpType;

  @NonNull
  public final AutoCompleteTextView txtFrom;

  @NonNull
  public final TextView txtTAEMPID;

  @NonNull
  public final TextView txtTAEMPName;

  @NonNull
  public final AutoCompleteTextView txtTo;

  @NonNull
  public final TextView txtVoucher;

  /**
   * Twenty-four parameters, many sharing a type (eight EditText, eight TextView, three
   * AutoCompleteTextView, two Button), so the compiler checks their order only by type: swapping
   * two EditText arguments still compiles but puts each view in the other's field.
   */
  private EmpTaTicketExpenceBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLTKTEXPENCE, @NonNull Button btnFindGST, @NonNull Button btnSaveExpence,
      @NonNull EditText edtCGST, @NonNull EditText edtExpAmount, @NonNull EditText edtHSNNO,
      @NonNull EditText edtIGST, @NonNull EditText edtPartyGSTNO, @NonNull EditText edtPartyName,
      @NonNull EditText edtSGST, @NonNull AutoCompleteTextView edtVRLGSTNO,
      @NonNull EditText edtbillno, @NonNull Spinner spnrGSTPer, @NonNull TextView txtADate,
      @NonNull TextView txtATime, @NonNull TextView txtDDate, @NonNull TextView txtDTime,
      @NonNull TextView txtExpType, @NonNull AutoCompleteTextView txtFrom,
      @NonNull TextView txtTAEMPID, @NonNull TextView txtTAEMPName,
      @NonNull AutoCompleteTextView txtTo, @NonNull TextView txtVoucher) {
    this.rootView = rootView;
    this.TBLTKTEXPENCE = TBLTKTEXPENCE;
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
    this.txtADate = txtADate;
    this.txtATime = txtATime;
    this.txtDDate = txtDDate;
    this.txtDTime = txtDTime;
    this.txtExpType = txtExpType;
    this.txtFrom = txtFrom;
    this.txtTAEMPID = txtTAEMPID;
    this.txtTAEMPName = txtTAEMPName;
    this.txtTo = txtTo;
    this.txtVoucher = txtVoucher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmpTaTicketExpenceBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no container at hand; the root comes back detached and without container
    // layout params, and must be added to a hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmpTaTicketExpenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself, which is what bind
    // needs; parent, when given, only contributes layout params.
    View root = inflater.inflate(R.layout.emp_ta_ticket_expence, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView, so callers asking
    // to attach must supply the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmpTaTicketExpenceBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // Reaching the end of this labeled block without a break means all 23 lookups succeeded; any
    // break skips the constructor and falls through to the error path with id still naming the
    // failed lookup.
    missingId: {
      id = R.id.TBLTKTEXPENCE;
      TableLayout TBLTKTEXPENCE = ViewBindings.findChildViewById(rootView, id);
      if (TBLTKTEXPENCE == null) {
        break missingId;
      }

      // Lookups run in declaration order rather than layout order: if both btnFindGST and txtTo
      // are missing, only btnFindGST is named in the exception.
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

      // The assignment target fixes the expected widget type, so the layout must declare an
      // AutoCompleteTextView or a subclass for this id; a plain EditText here would throw
      // ClassCastException instead of the missing-view error.
      id = R.id.edtVRLGSTNO;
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
      Spinner spnrGSTPer = ViewBindings.findChildViewById(rootView, id);
      if (spnrGSTPer == null) {
        break missingId;
      }

      id = R.id.txtADate;
      TextView txtADate = ViewBindings.findChildViewById(rootView, id);
      if (txtADate == null) {
        break missingId;
      }

      id = R.id.txtATime;
      TextView txtATime = ViewBindings.findChildViewById(rootView, id);
      if (txtATime == null) {
        break missingId;
      }

      id = R.id.txtDDate;
      TextView txtDDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDDate == null) {
        break missingId;
      }

      id = R.id.txtDTime;
      TextView txtDTime = ViewBindings.findChildViewById(rootView, id);
      if (txtDTime == null) {
        break missingId;
      }

      id = R.id.txtExpType;
      TextView txtExpType = ViewBindings.findChildViewById(rootView, id);
      if (txtExpType == null) {
        break missingId;
      }

      id = R.id.txtFrom;
      AutoCompleteTextView txtFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtFrom == null) {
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

      id = R.id.txtTo;
      AutoCompleteTextView txtTo = ViewBindings.findChildViewById(rootView, id);
      if (txtTo == null) {
        break missingId;
      }

      id = R.id.txtVoucher;
      TextView txtVoucher = ViewBindings.findChildViewById(rootView, id);
      if (txtVoucher == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; adding a view means
      // updating the field list, the constructor and this call together.
      return new EmpTaTicketExpenceBinding((LinearLayout) rootView, TBLTKTEXPENCE, btnFindGST,
          btnSaveExpence, edtCGST, edtExpAmount, edtHSNNO, edtIGST, edtPartyGSTNO, edtPartyName,
          edtSGST, edtVRLGSTNO, edtbillno, spnrGSTPer, txtADate, txtATime, txtDDate, txtDTime,
          txtExpType, txtFrom, txtTAEMPID, txtTAEMPName, txtTo, txtVoucher);
    }
    // The exception carries the full resource name, for example com.obrera.digitalvrl:id/edtHSNNO,
    // so a layout edit that drops or renames an id can be traced directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
