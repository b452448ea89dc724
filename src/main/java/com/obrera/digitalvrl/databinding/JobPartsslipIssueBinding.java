/*
 * Maps the job_partsslip_issue layout, rooted at a LinearLayout, onto eleven typed view fields.
 * The inflate overloads build the view tree and call bind. bind resolves a TableLayout, three
 * buttons, several edit and text views and two auto-complete fields by ID, one after another. It
 * constructs the binding only once every one is found, and otherwise throws with the resource name
 * of the first missing view. Instances expose the root through getRoot and the children through
 * public final fields fixed at construction.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class JobPartsslipIssueBinding implements ViewBinding {
  /**
   * The layout's root, returned unchanged by getRoot. bind requires it to be a LinearLayout,
   * because of the cast it applies before calling the constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLSpareParts;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnFind;

  @NonNull
  public final Button btnRaiseSlip;

  @NonNull
  public final EditText edtPART;

  @NonNull
  public final EditText edtQty;

  @NonNull
  public final AutoCompleteTextView edtvehno;

  @NonNull
  public final EditText edtvehsearch;

  @NonNull
  public final TextView txtModel;

  @NonNull
  public final TextView txtPartname;

  /**
   * Unlike the other bindings shown, where txtWorkshop is a TextView, this layout declares it as
   * an AutoCompleteTextView. Code that uses it must rely on this binding's type.
   */
  @NonNull
  public final AutoCompleteTextView txtWorkshop;

  private JobPartsslipIssueBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLSpareParts, @NonNull Button btnAdd, @NonNull Button btnFind,
      @NonNull Button btnRaiseSlip, @NonNull EditText edtPART, @NonNull EditText edtQty,
      @NonNull AutoCompleteTextView edtvehno, @NonNull EditText edtvehsearch,
      @NonNull TextView txtModel, @NonNull TextView txtPartname,
      @NonNull AutoCompleteTextView txtWorkshop) {
    this.rootView = rootView;
    this.TBLSpareParts = TBLSpareParts;
    this.btnAdd = btnAdd;
    this.btnFind = btnFind;
    this.btnRaiseSlip = btnRaiseSlip;
    this.edtPART = edtPART;
    this.edtQty = edtQty;
    this.edtvehno = edtvehno;
    this.edtvehsearch = edtvehsearch;
    this.txtModel = txtModel;
    this.txtPartname = txtPartname;
    this.txtWorkshop = txtWorkshop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobPartsslipIssueBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller receives a standalone root to
    // place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobPartsslipIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false keeps the return value equal to the layout root. The optional
    // attach below then adds that same view, which is what bind expects to receive.
    View root = inflater.inflate(R.layout.job_partsslip_issue, parent, false);
    // Requires a non-null parent; calling with a null parent and true throws NullPointerException
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobPartsslipIssueBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up. Because it is assigned before each lookup, a
    // failure leaves it pointing at the view that was not found.
    int id;
    // Lookups proceed in the order shown and the first null result exits the block. For example, a
    // layout missing both btnFind and edtQty reports only btnFind, since its check runs earlier.
    missingId: {
      id = R.id.TBLSpareParts;
      TableLayout TBLSpareParts = ViewBindings.findChildViewById(rootView, id);
      if (TBLSpareParts == null) {
        break missingId;
      }

      id = R.id.btnAdd;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnFind;
      Button btnFind = ViewBindings.findChildViewById(rootView, id);
      if (btnFind == null) {
        break missingId;
      }

      id = R.id.btnRaiseSlip;
      Button btnRaiseSlip = ViewBindings.findChildViewById(rootView, id);
      if (btnRaiseSlip == null) {
        break missingId;
      }

      id = R.id.edtPART;
      EditText edtPART = ViewBindings.findChildViewById(rootView, id);
      if (edtPART == null) {
        break missingId;
      }

      id = R.id.edtQty;
      EditText edtQty = ViewBindings.findChildViewById(rootView, id);
      if (edtQty == null) {
        break missingId;
      }

      id = R.id.edtvehno;
      AutoCompleteTextView edtvehno = ViewBindings.findChildViewById(rootView, id);
      if (edtvehno == null) {
        break missingId;
      }

      id = R.id.edtvehsearch;
      EditText edtvehsearch = ViewBindings.findChildViewById(rootView, id);
      if (edtvehsearch == null) {
        break missingId;
      }

      id = R.id.txtModel;
      TextView txtModel = ViewBindings.findChildViewById(rootView, id);
      if (txtModel == null) {
        break missingId;
      }

      id = R.id.txtPartname;
      TextView txtPartname = ViewBindings.findChildViewById(rootView, id);
      if (txtPartname == null) {
        break missingId;
      }

      id = R.id.txtWorkshop;
      AutoCompleteTextView txtWorkshop = ViewBindings.findChildViewById(rootView, id);
      if (txtWorkshop == null) {
        break missingId;
      }

      // Only reachable when all eleven lookups succeeded; the cast to LinearLayout happens here,
      // after the ID checks.
      return new JobPartsslipIssueBinding((LinearLayout) rootView, TBLSpareParts, btnAdd, btnFind,
          btnRaiseSlip, edtPART, edtQty, edtvehno, edtvehsearch, txtModel, txtPartname,
          txtWorkshop);
    }
    // Builds the message from the resource name of the failing ID, in package:id/entry form, such
    // as one ending in :id/edtPART.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
