/*
 * Wraps the hamali_dailyearning layout. Either inflate overload builds the view tree and hands its
 * root to bind, which looks up twenty views beneath that root by id: one table, five buttons,
 * three edit texts and eleven text views. bind is the one place that calls the private
 * constructor, and it does so only after every lookup has returned non-null. A binding that exists
 * therefore holds a usable reference in every field. A layout lacking any listed id fails inside
 * bind rather than at the view's first use.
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

/**
 * Holds the root plus one final reference per looked-up view, assigned once in the constructor;
 * code reading these fields need not null-check them, since bind refuses to construct an instance
 * otherwise.
 */
public final class HamaliDailyearningBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to LinearLayout, not a child found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.TBL_HAMALIDATA; the field name lacks the underscore of the resource id, so
   * search the layout for the id form.
   */
  @NonNull
  public final TableLayout TBLHAMALIDATA;

  @NonNull
  public final Button btnDetails;

  @NonNull
  public final Button btnHamalList;

  @NonNull
  public final Button btnShow;

  @NonNull
  public final Button btnTally;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final EditText edtContract;

  @NonNull
  public final EditText edtContractAmt;

  @NonNull
  public final EditText edtTotalHamals;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDayEarning;

  @NonNull
  public final TextView txtEDate;

  @NonNull
  public final TextView txtEarning;

  @NonNull
  public final TextView txtHamBatch;

  @NonNull
  public final TextView txtMembers;

  @NonNull
  public final TextView txtTotalEarning;

  @NonNull
  public final TextView txtTotalFix;

  @NonNull
  public final TextView txtTotalWGT;

  @NonNull
  public final TextView txtclickcount;

  @NonNull
  public final TextView txtindAmt;

  /**
   * Private, so instances come only from bind; the parameter order must match the argument order
   * in bind's return statement, since several adjacent parameters share a type and a swap would
   * still compile.
   */
  private HamaliDailyearningBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLHAMALIDATA, @NonNull Button btnDetails, @NonNull Button btnHamalList,
      @NonNull Button btnShow, @NonNull Button btnTally, @NonNull Button btnUpload,
      @NonNull EditText edtContract, @NonNull EditText edtContractAmt,
      @NonNull EditText edtTotalHamals, @NonNull TextView txtDate, @NonNull TextView txtDayEarning,
      @NonNull TextView txtEDate, @NonNull TextView txtEarning, @NonNull TextView txtHamBatch,
      @NonNull TextView txtMembers, @NonNull TextView txtTotalEarning,
      @NonNull TextView txtTotalFix, @NonNull TextView txtTotalWGT, @NonNull TextView txtclickcount,
      @NonNull TextView txtindAmt) {
    this.rootView = rootView;
    this.TBLHAMALIDATA = TBLHAMALIDATA;
    this.btnDetails = btnDetails;
    this.btnHamalList = btnHamalList;
    this.btnShow = btnShow;
    this.btnTally = btnTally;
    this.btnUpload = btnUpload;
    this.edtContract = edtContract;
    this.edtContractAmt = edtContractAmt;
    this.edtTotalHamals = edtTotalHamals;
    this.txtDate = txtDate;
    this.txtDayEarning = txtDayEarning;
    this.txtEDate = txtEDate;
    this.txtEarning = txtEarning;
    this.txtHamBatch = txtHamBatch;
    this.txtMembers = txtMembers;
    this.txtTotalEarning = txtTotalEarning;
    this.txtTotalFix = txtTotalFix;
    this.txtTotalWGT = txtTotalWGT;
    this.txtclickcount = txtclickcount;
    this.txtindAmt = txtindAmt;
  }

  /**
   * Narrows the interface's View return type to LinearLayout, so callers can use layout methods on
   * the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes are not turned into LayoutParams by any
   * container, and nothing is attached.
   */
  @NonNull
  public static HamaliDailyearningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HamaliDailyearningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but false so LayoutInflater can build LayoutParams for the root against parent
    // without adding it, and returns the inflated view rather than parent; attaching is done on
    // the next line.
    View root = inflater.inflate(R.layout.hamali_dailyearning, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly; the view joins parent before bind runs, so it stays attached even if bind then
    // throws for a missing id.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the ids in a fixed order and stops at the first absent one; rootView must be a
   * LinearLayout because the constructor call casts it.
   */
  @NonNull
  public static HamaliDailyearningBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The order decides which id is reported: if both btnShow and txtDate were missing, btnShow
      // is checked first and its name goes into the exception.
      id = R.id.TBL_HAMALIDATA;
      TableLayout TBLHAMALIDATA = ViewBindings.findChildViewById(rootView, id);
      if (TBLHAMALIDATA == null) {
        break missingId;
      }

      id = R.id.btnDetails;
      Button btnDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDetails == null) {
        break missingId;
      }

      id = R.id.btnHamalList;
      Button btnHamalList = ViewBindings.findChildViewById(rootView, id);
      if (btnHamalList == null) {
        break missingId;
      }

      id = R.id.btnShow;
      Button btnShow = ViewBindings.findChildViewById(rootView, id);
      if (btnShow == null) {
        break missingId;
      }

      id = R.id.btnTally;
      Button btnTally = ViewBindings.findChildViewById(rootView, id);
      if (btnTally == null) {
        break missingId;
      }

      id = R.id.btnUpload;
      Button btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.edtContract;
      EditText edtContract = ViewBindings.findChildViewById(rootView, id);
      if (edtContract == null) {
        break missingId;
      }

      id = R.id.edtContractAmt;
      EditText edtContractAmt = ViewBindings.findChildViewById(rootView, id);
      if (edtContractAmt == null) {
        break missingId;
      }

      id = R.id.edtTotalHamals;
      EditText edtTotalHamals = ViewBindings.findChildViewById(rootView, id);
      if (edtTotalHamals == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtDayEarning;
      TextView txtDayEarning = ViewBindings.findChildViewById(rootView, id);
      if (txtDayEarning == null) {
        break missingId;
      }

      id = R.id.txtEDate;
      TextView txtEDate = ViewBindings.findChildViewById(rootView, id);
      if (txtEDate == null) {
        break missingId;
      }

      id = R.id.txtEarning;
      TextView txtEarning = ViewBindings.findChildViewById(rootView, id);
      if (txtEarning == null) {
        break missingId;
      }

      id = R.id.txtHamBatch;
      TextView txtHamBatch = ViewBindings.findChildViewById(rootView, id);
      if (txtHamBatch == null) {
        break missingId;
      }

      id = R.id.txtMembers;
      TextView txtMembers = ViewBindings.findChildViewById(rootView, id);
      if (txtMembers == null) {
        break missingId;
      }

      id = R.id.txtTotalEarning;
      TextView txtTotalEarning = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalEarning == null) {
        break missingId;
      }

      id = R.id.txtTotalFix;
      TextView txtTotalFix = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalFix == null) {
        break missingId;
      }

      id = R.id.txtTotalWGT;
      TextView txtTotalWGT = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalWGT == null) {
        break missingId;
      }

      id = R.id.txtclickcount;
      TextView txtclickcount = ViewBindings.findChildViewById(rootView, id);
      if (txtclickcount == null) {
        break missingId;
      }

      id = R.id.txtindAmt;
      TextView txtindAmt = ViewBindings.findChildViewById(rootView, id);
      if (txtindAmt == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null; the cast runs after them, so a
      // non-LinearLayout root with every id present fails with ClassCastException here instead.
      return new HamaliDailyearningBinding((LinearLayout) rootView, TBLHAMALIDATA, btnDetails,
          btnHamalList, btnShow, btnTally, btnUpload, edtContract, edtContractAmt, edtTotalHamals,
          txtDate, txtDayEarning, txtEDate, txtEarning, txtHamBatch, txtMembers, txtTotalEarning,
          txtTotalFix, txtTotalWGT, txtclickcount, txtindAmt);
    }
    // id still holds the value assigned just before the failed lookup, since each break leaves the
    // block right after its own assignment; getResourceName turns it into the package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches the exception, so it also propagates out of both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
