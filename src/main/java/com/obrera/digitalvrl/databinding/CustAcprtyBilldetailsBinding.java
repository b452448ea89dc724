/*
 * Wraps the cust_acprty_billdetails layout in an object with typed, non-null fields for its table,
 * button, text input and two labels. Either inflate overload produces the view and passes it to
 * bind. bind looks up each child id in turn and either builds the binding or throws naming the
 * first id it could not find.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class CustAcprtyBilldetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLBILL;

  @NonNull
  public final Button btnShow;

  @NonNull
  public final EditText edtBillNo;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtParty;

  private CustAcprtyBilldetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLBILL, @NonNull Button btnShow, @NonNull EditText edtBillNo,
      @NonNull TextView txtHeader, @NonNull TextView txtParty) {
    this.rootView = rootView;
    this.TBLBILL = TBLBILL;
    this.btnShow = btnShow;
    this.edtBillNo = edtBillNo;
    this.txtHeader = txtHeader;
    this.txtParty = txtParty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustAcprtyBilldetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustAcprtyBilldetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params; attaching is left to the check below, so a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.cust_acprty_billdetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustAcprtyBilldetailsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each step records its id first, so when a lookup returns null the break leaves id pointing
    // at that view; a layout lacking btnShow but holding TBLBILL fails with the name of btnShow.
    missingId: {
      id = R.id.TBLBILL;
      TableLayout TBLBILL = ViewBindings.findChildViewById(rootView, id);
      if (TBLBILL == null) {
        break missingId;
      }

      id = R.id.btnShow;
      Button btnShow = ViewBindings.findChildViewById(rootView, id);
      if (btnShow == null) {
        break missingId;
      }

      id = R.id.edtBillNo;
      EditText edtBillNo = ViewBindings.findChildViewById(rootView, id);
      if (edtBillNo == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txtParty;
      TextView txtParty = ViewBindings.findChildViewById(rootView, id);
      if (txtParty == null) {
        break missingId;
      }

      // Requires rootView itself to be a LinearLayout; a matching set of children under another
      // container type still ends in ClassCastException.
      return new CustAcprtyBilldetailsBinding((LinearLayout) rootView, TBLBILL, btnShow, edtBillNo,
          txtHeader, txtParty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
