/*
 * Binds the emp_ta_dearness_allowance layout, holding one TableLayout, two Button, two
 * AutoCompleteTextView and eight TextView widgets as typed final fields. The inflate overloads
 * create the view tree and always pass it to bind. bind looks up the thirteen ids in field order
 * and calls the private constructor only if every lookup succeeds; otherwise it throws with the
 * name of the first missing id. The root must be a LinearLayout, and getRoot returns it.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class EmpTaDearnessAllowanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only container among the fields; its field name and its id in bind are both TBLDEARALLOW,
   * so renaming the id in the layout means changing both.
   */
  @NonNull
  public final TableLayout TBLDEARALLOW;

  @NonNull
  public final Button btnGenAllowance;

  @NonNull
  public final Button btnSaveExpence;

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

  /**
   * txtFrom and txtTo are AutoCompleteTextView, unlike the other txt fields, so they take typed
   * input and show suggestions from whatever adapter a caller sets on them.
   */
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
   * Private, so bind is the only way to get an instance, and it calls this only when all thirteen
   * views are non-null.
   */
  private EmpTaDearnessAllowanceBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLDEARALLOW, @NonNull Button btnGenAllowance,
      @NonNull Button btnSaveExpence, @NonNull TextView txtADate, @NonNull TextView txtATime,
      @NonNull TextView txtDDate, @NonNull TextView txtDTime, @NonNull TextView txtExpType,
      @NonNull AutoCompleteTextView txtFrom, @NonNull TextView txtTAEMPID,
      @NonNull TextView txtTAEMPName, @NonNull AutoCompleteTextView txtTo,
      @NonNull TextView txtVoucher) {
    this.rootView = rootView;
    this.TBLDEARALLOW = TBLDEARALLOW;
    this.btnGenAllowance = btnGenAllowance;
    this.btnSaveExpence = btnSaveExpence;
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

  /**
   * Delegates with a null parent and attachToParent false, so the root's XML layout_ attributes
   * are ignored and the view is left unattached.
   */
  @NonNull
  public static EmpTaDearnessAllowanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmpTaDearnessAllowanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater (the third argument is false); parent is passed
    // only so the root gets LayoutParams that suit it.
    View root = inflater.inflate(R.layout.emp_ta_dearness_allowance, parent, false);
    // attachToParent true with a null parent throws NullPointerException here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is checked in field order, starting with TBLDEARALLOW, and the first one not found
   * ends the block; if txtFrom and txtVoucher were both missing, only txtFrom would be reported.
   */
  @NonNull
  public static EmpTaDearnessAllowanceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.TBLDEARALLOW;
      TableLayout TBLDEARALLOW = ViewBindings.findChildViewById(rootView, id);
      if (TBLDEARALLOW == null) {
        break missingId;
      }

      id = R.id.btnGenAllowance;
      Button btnGenAllowance = ViewBindings.findChildViewById(rootView, id);
      if (btnGenAllowance == null) {
        break missingId;
      }

      id = R.id.btnSaveExpence;
      Button btnSaveExpence = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveExpence == null) {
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
      // The assignment casts the found view to AutoCompleteTextView, so a plain TextView under
      // this id throws ClassCastException here rather than the missing-view error.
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

      // Runs only when all lookups succeeded; the cast throws ClassCastException if the layout
      // root is not a LinearLayout.
      return new EmpTaDearnessAllowanceBinding((LinearLayout) rootView, TBLDEARALLOW,
          btnGenAllowance, btnSaveExpence, txtADate, txtATime, txtDDate, txtDTime, txtExpType,
          txtFrom, txtTAEMPID, txtTAEMPName, txtTo, txtVoucher);
    }
    // id still holds the id whose lookup failed, and getResourceName expands it into the
    // package:type/entry form, so the message names the exact widget, for example one ending in
    // id/txtVoucher.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull fields true: no binding is ever returned with a missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
