/*
 * Maps the fifteen required child views of the mis_outstandingbills layout onto typed fields: a
 * horizontal scroll view, a table layout with a table row, two spinners, a linear layout and nine
 * text views. The two inflate overloads create the view tree and both hand its root to bind. bind
 * searches for each child by id in turn, building the binding only after every search succeeds.
 * Otherwise it throws a NullPointerException naming the first id it could not find. The instance
 * holds nothing beyond these final view references.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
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

public final class MisOutstandingbillsBinding implements ViewBinding {
  /**
   * Stored with the LinearLayout type that bind casts to, and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView HScroll;

  @NonNull
  public final TableLayout TBLZONEWISE;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView billamt;

  @NonNull
  public final TextView billat;

  @NonNull
  public final TextView billdt;

  @NonNull
  public final TextView billnm;

  @NonNull
  public final TextView billno;

  @NonNull
  public final TextView days;

  @NonNull
  public final LinearLayout louttop1;

  @NonNull
  public final Spinner spnrReportOn;

  @NonNull
  public final Spinner spnrZone;

  @NonNull
  public final TextView subdt;

  @NonNull
  public final TableRow tableR;

  @NonNull
  public final TextView txtHeader;

  /**
   * Private, so every instance passes through bind and its non-null checks; the constructor only
   * copies the sixteen references.
   */
  private MisOutstandingbillsBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView HScroll, @NonNull TableLayout TBLZONEWISE,
      @NonNull TextView balance, @NonNull TextView billamt, @NonNull TextView billat,
      @NonNull TextView billdt, @NonNull TextView billnm, @NonNull TextView billno,
      @NonNull TextView days, @NonNull LinearLayout louttop1, @NonNull Spinner spnrReportOn,
      @NonNull Spinner spnrZone, @NonNull TextView subdt, @NonNull TableRow tableR,
      @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.HScroll = HScroll;
    this.TBLZONEWISE = TBLZONEWISE;
    this.balance = balance;
    this.billamt = billamt;
    this.billat = billat;
    this.billdt = billdt;
    this.billnm = billnm;
    this.billno = billno;
    this.days = days;
    this.louttop1 = louttop1;
    this.spnrReportOn = spnrReportOn;
    this.spnrZone = spnrZone;
    this.subdt = subdt;
    this.tableR = tableR;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MisOutstandingbillsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to place getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MisOutstandingbillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout's root view, not the parent, which is
    // what bind must receive; any parent serves only for layout parameters.
    View root = inflater.inflate(R.layout.mis_outstandingbills, parent, false);
    // Attaching is done here instead of inside inflate, and it needs a non-null parent or addView
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MisOutstandingbillsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds its resource id.
    int id;
    // The fifteen lookups follow ASCII order of the ids, HScroll first and txtHeader last. A
    // layout lacking both days and subdt therefore reports days: the ninth lookup exits the block
    // before subdt, the thirteenth, is reached.
    missingId: {
      id = R.id.HScroll;
      HorizontalScrollView HScroll = ViewBindings.findChildViewById(rootView, id);
      if (HScroll == null) {
        break missingId;
      }

      id = R.id.TBLZONEWISE;
      TableLayout TBLZONEWISE = ViewBindings.findChildViewById(rootView, id);
      if (TBLZONEWISE == null) {
        break missingId;
      }

      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.billamt;
      TextView billamt = ViewBindings.findChildViewById(rootView, id);
      if (billamt == null) {
        break missingId;
      }

      id = R.id.billat;
      TextView billat = ViewBindings.findChildViewById(rootView, id);
      if (billat == null) {
        break missingId;
      }

      id = R.id.billdt;
      TextView billdt = ViewBindings.findChildViewById(rootView, id);
      if (billdt == null) {
        break missingId;
      }

      id = R.id.billnm;
      TextView billnm = ViewBindings.findChildViewById(rootView, id);
      if (billnm == null) {
        break missingId;
      }

      id = R.id.billno;
      TextView billno = ViewBindings.findChildViewById(rootView, id);
      if (billno == null) {
        break missingId;
      }

      id = R.id.days;
      TextView days = ViewBindings.findChildViewById(rootView, id);
      if (days == null) {
        break missingId;
      }

      id = R.id.louttop1;
      LinearLayout louttop1 = ViewBindings.findChildViewById(rootView, id);
      if (louttop1 == null) {
        break missingId;
      }

      id = R.id.spnrReportOn;
      Spinner spnrReportOn = ViewBindings.findChildViewById(rootView, id);
      if (spnrReportOn == null) {
        break missingId;
      }

      id = R.id.spnrZone;
      Spinner spnrZone = ViewBindings.findChildViewById(rootView, id);
      if (spnrZone == null) {
        break missingId;
      }

      id = R.id.subdt;
      TextView subdt = ViewBindings.findChildViewById(rootView, id);
      if (subdt == null) {
        break missingId;
      }

      id = R.id.tableR;
      TableRow tableR = ViewBindings.findChildViewById(rootView, id);
      if (tableR == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups return views; a root that is not a LinearLayout
      // fails at this cast with ClassCastException.
      return new MisOutstandingbillsBinding((LinearLayout) rootView, HScroll, TBLZONEWISE, balance,
          billamt, billat, billdt, billnm, billno, days, louttop1, spnrReportOn, spnrZone, subdt,
          tableR, txtHeader);
    }
    // Resolves the int id to its package:type/entry resource name, so for the example above the
    // message ends in id/days rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
