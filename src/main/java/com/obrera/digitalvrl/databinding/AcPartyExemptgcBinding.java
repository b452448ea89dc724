/*
 * Binds the exempt layout, rooted in a LinearLayout, to eighteen typed child view fields. inflate
 * builds the layout and hands its root to bind. bind looks up each child by id in a fixed order
 * and passes them all to the private constructor. The first id that finds no view ends the lookup
 * and raises a NullPointerException naming that resource. Instances come only from bind, so once
 * one exists every public field holds a view.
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

public final class AcPartyExemptgcBinding implements ViewBinding {
  /**
   * Exposed through getRoot, typed as LinearLayout to match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup RGBAcParty;

  @NonNull
  public final TableLayout TBLEXEMPT;

  @NonNull
  public final Button btnDetails;

  @NonNull
  public final Button btnExempt;

  @NonNull
  public final EditText edtgcno;

  @NonNull
  public final LinearLayout loutbkgdetails;

  @NonNull
  public final LinearLayout loutbranch;

  @NonNull
  public final TextView txtAcPartyName;

  @NonNull
  public final TextView txtBKDate;

  @NonNull
  public final TextView txtBkMode;

  /**
   * Unlike the other text fields this is an AutoCompleteTextView; if the id resolved to a plain
   * TextView, the assignment in bind would throw ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final AutoCompleteTextView txtBranchName;

  @NonNull
  public final TextView txtFrom;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtMode;

  @NonNull
  public final TextView txtNOA;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtTo;

  @NonNull
  public final TextView txtWGT;

  /**
   * Private, so only bind calls it, after null-checking every argument.
   */
  private AcPartyExemptgcBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup RGBAcParty,
      @NonNull TableLayout TBLEXEMPT, @NonNull Button btnDetails, @NonNull Button btnExempt,
      @NonNull EditText edtgcno, @NonNull LinearLayout loutbkgdetails,
      @NonNull LinearLayout loutbranch, @NonNull TextView txtAcPartyName,
      @NonNull TextView txtBKDate, @NonNull TextView txtBkMode,
      @NonNull AutoCompleteTextView txtBranchName, @NonNull TextView txtFrom,
      @NonNull TextView txtHeader, @NonNull TextView txtMode, @NonNull TextView txtNOA,
      @NonNull TextView txtStatus, @NonNull TextView txtTo, @NonNull TextView txtWGT) {
    this.rootView = rootView;
    this.RGBAcParty = RGBAcParty;
    this.TBLEXEMPT = TBLEXEMPT;
    this.btnDetails = btnDetails;
    this.btnExempt = btnExempt;
    this.edtgcno = edtgcno;
    this.loutbkgdetails = loutbkgdetails;
    this.loutbranch = loutbranch;
    this.txtAcPartyName = txtAcPartyName;
    this.txtBKDate = txtBKDate;
    this.txtBkMode = txtBkMode;
    this.txtBranchName = txtBranchName;
    this.txtFrom = txtFrom;
    this.txtHeader = txtHeader;
    this.txtMode = txtMode;
    this.txtNOA = txtNOA;
    this.txtStatus = txtStatus;
    this.txtTo = txtTo;
    this.txtWGT = txtWGT;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcPartyExemptgcBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcPartyExemptgcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params from parent; the
    // attach happens in the next step.
    View root = inflater.inflate(R.layout.ac_party_exemptgc, parent, false);
    // Adds the root as parent's last child; with attachToParent true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcPartyExemptgcBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the error below.
    int id;
    // The labeled block lets any failed lookup leave with one break. id is set before each lookup,
    // so after a break it names the view that was not found.
    missingId: {
      id = R.id.RGBAcParty;
      RadioGroup RGBAcParty = ViewBindings.findChildViewById(rootView, id);
      if (RGBAcParty == null) {
        break missingId;
      }

      id = R.id.TBLEXEMPT;
      TableLayout TBLEXEMPT = ViewBindings.findChildViewById(rootView, id);
      if (TBLEXEMPT == null) {
        break missingId;
      }

      id = R.id.btnDetails;
      Button btnDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDetails == null) {
        break missingId;
      }

      id = R.id.btnExempt;
      Button btnExempt = ViewBindings.findChildViewById(rootView, id);
      if (btnExempt == null) {
        break missingId;
      }

      id = R.id.edtgcno;
      EditText edtgcno = ViewBindings.findChildViewById(rootView, id);
      if (edtgcno == null) {
        break missingId;
      }

      id = R.id.loutbkgdetails;
      LinearLayout loutbkgdetails = ViewBindings.findChildViewById(rootView, id);
      if (loutbkgdetails == null) {
        break missingId;
      }

      id = R.id.loutbranch;
      LinearLayout loutbranch = ViewBindings.findChildViewById(rootView, id);
      if (loutbranch == null) {
        break missingId;
      }

      id = R.id.txtAcPartyName;
      TextView txtAcPartyName = ViewBindings.findChildViewById(rootView, id);
      if (txtAcPartyName == null) {
        break missingId;
      }

      id = R.id.txtBKDate;
      TextView txtBKDate = ViewBindings.findChildViewById(rootView, id);
      if (txtBKDate == null) {
        break missingId;
      }

      id = R.id.txtBkMode;
      TextView txtBkMode = ViewBindings.findChildViewById(rootView, id);
      if (txtBkMode == null) {
        break missingId;
      }

      // Lookups follow field order, so if several views are missing the error names the earliest
      // one in this sequence, for example RGBAcParty before txtWGT.
      id = R.id.txtBranchName;
      AutoCompleteTextView txtBranchName = ViewBindings.findChildViewById(rootView, id);
      if (txtBranchName == null) {
        break missingId;
      }

      id = R.id.txtFrom;
      TextView txtFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtFrom == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txtMode;
      TextView txtMode = ViewBindings.findChildViewById(rootView, id);
      if (txtMode == null) {
        break missingId;
      }

      id = R.id.txtNOA;
      TextView txtNOA = ViewBindings.findChildViewById(rootView, id);
      if (txtNOA == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txtTo;
      TextView txtTo = ViewBindings.findChildViewById(rootView, id);
      if (txtTo == null) {
        break missingId;
      }

      id = R.id.txtWGT;
      TextView txtWGT = ViewBindings.findChildViewById(rootView, id);
      if (txtWGT == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout and throws ClassCastException
      // otherwise.
      return new AcPartyExemptgcBinding((LinearLayout) rootView, RGBAcParty, TBLEXEMPT, btnDetails,
          btnExempt, edtgcno, loutbkgdetails, loutbranch, txtAcPartyName, txtBKDate, txtBkMode,
          txtBranchName, txtFrom, txtHeader, txtMode, txtNOA, txtStatus, txtTo, txtWGT);
    }
    // Reached only through a break. getResourceName turns the failed id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
