/*
 * Holds typed references to the views of the emp_taexpencesummary layout: six buttons and nine
 * text views under a LinearLayout root. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or pass an already inflated view to bind directly. Bind
 * looks up every child by id before it builds the object, so a returned instance never holds a
 * null field. If any child is absent, bind throws a NullPointerException naming the first absent
 * id in lookup order.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class EmpTaexpencesummaryBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to LinearLayout so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDA;

  @NonNull
  public final Button btnLoadExpence;

  @NonNull
  public final Button btnLoadInvoice;

  @NonNull
  public final Button btnLodgeExpence;

  @NonNull
  public final Button btnOthExpence;

  @NonNull
  public final Button btnvwExpences;

  @NonNull
  public final TextView txtADate;

  @NonNull
  public final TextView txtATime;

  @NonNull
  public final TextView txtDDate;

  @NonNull
  public final TextView txtDTime;

  @NonNull
  public final TextView txtPlace;

  @NonNull
  public final TextView txtTAEMPID;

  @NonNull
  public final TextView txtTAEMPName;

  @NonNull
  public final TextView txtTotAdvance;

  @NonNull
  public final TextView txtVoucher;

  /**
   * Private so that bind is the only way to build an instance, which means every argument reaching
   * here was already checked for null.
   */
  private EmpTaexpencesummaryBinding(@NonNull LinearLayout rootView, @NonNull Button btnDA,
      @NonNull Button btnLoadExpence, @NonNull Button btnLoadInvoice,
      @NonNull Button btnLodgeExpence, @NonNull Button btnOthExpence,
      @NonNull Button btnvwExpences, @NonNull TextView txtADate, @NonNull TextView txtATime,
      @NonNull TextView txtDDate, @NonNull TextView txtDTime, @NonNull TextView txtPlace,
      @NonNull TextView txtTAEMPID, @NonNull TextView txtTAEMPName, @NonNull TextView txtTotAdvance,
      @NonNull TextView txtVoucher) {
    this.rootView = rootView;
    this.btnDA = btnDA;
    this.btnLoadExpence = btnLoadExpence;
    this.btnLoadInvoice = btnLoadInvoice;
    this.btnLodgeExpence = btnLodgeExpence;
    this.btnOthExpence = btnOthExpence;
    this.btnvwExpences = btnvwExpences;
    this.txtADate = txtADate;
    this.txtATime = txtATime;
    this.txtDDate = txtDDate;
    this.txtDTime = txtDTime;
    this.txtPlace = txtPlace;
    this.txtTAEMPID = txtTAEMPID;
    this.txtTAEMPName = txtTAEMPName;
    this.txtTotAdvance = txtTotAdvance;
    this.txtVoucher = txtVoucher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the view is neither attached nor given parent layout parameters.
   */
  @NonNull
  public static EmpTaexpencesummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmpTaexpencesummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so the inflater returns the layout's own root rather than the parent;
    // the parent, when given, only supplies layout parameters, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.emp_taexpencesummary, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Bind runs after attaching, so when a child is missing the exception is thrown with the root
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static EmpTaexpencesummaryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Worked case: if btnDA and btnLoadExpence are found but btnLoadInvoice is not, id holds
    // R.id.btnLoadInvoice at the break and the remaining twelve lookups are skipped.
    missingId: {
      id = R.id.btnDA;
      Button btnDA = ViewBindings.findChildViewById(rootView, id);
      if (btnDA == null) {
        break missingId;
      }

      id = R.id.btnLoadExpence;
      Button btnLoadExpence = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadExpence == null) {
        break missingId;
      }

      id = R.id.btnLoadInvoice;
      Button btnLoadInvoice = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadInvoice == null) {
        break missingId;
      }

      id = R.id.btnLodgeExpence;
      Button btnLodgeExpence = ViewBindings.findChildViewById(rootView, id);
      if (btnLodgeExpence == null) {
        break missingId;
      }

      id = R.id.btnOthExpence;
      Button btnOthExpence = ViewBindings.findChildViewById(rootView, id);
      if (btnOthExpence == null) {
        break missingId;
      }

      id = R.id.btnvwExpences;
      Button btnvwExpences = ViewBindings.findChildViewById(rootView, id);
      if (btnvwExpences == null) {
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

      id = R.id.txtPlace;
      TextView txtPlace = ViewBindings.findChildViewById(rootView, id);
      if (txtPlace == null) {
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

      id = R.id.txtTotAdvance;
      TextView txtTotAdvance = ViewBindings.findChildViewById(rootView, id);
      if (txtTotAdvance == null) {
        break missingId;
      }

      id = R.id.txtVoucher;
      TextView txtVoucher = ViewBindings.findChildViewById(rootView, id);
      if (txtVoucher == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the cast to LinearLayout is the last step,
      // so a root of another ViewGroup type fails here with ClassCastException rather than with
      // the missing-id message.
      return new EmpTaexpencesummaryBinding((LinearLayout) rootView, btnDA, btnLoadExpence,
          btnLoadInvoice, btnLodgeExpence, btnOthExpence, btnvwExpences, txtADate, txtATime,
          txtDDate, txtDTime, txtPlace, txtTAEMPID, txtTAEMPName, txtTotAdvance, txtVoucher);
    }
    // getResourceName gives the full resource name of the id that caused the break, so the message
    // points at the exact view absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
