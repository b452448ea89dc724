/*
 * Binds the bill_paymentdelay layout, whose LinearLayout root contains a horizontal scroll view, a
 * table, a show button, an inner LinearLayout and one spinner. inflate produces the root view, and
 * bind looks up the five children by id. It builds the binding only if every child is present;
 * otherwise it throws NullPointerException naming the first id it could not find. Each inflate
 * call creates a new view tree, so each binding's final fields point into its own tree.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class BillPaymentdelayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView HScroll;

  @NonNull
  public final TableLayout TBLPMTDELAY;

  @NonNull
  public final Button btnShow;

  @NonNull
  public final LinearLayout louttop1;

  @NonNull
  public final Spinner spnrBillAt;

  /**
   * Stores references only, without checking or changing the views, since bind has already
   * confirmed each one is present.
   */
  private BillPaymentdelayBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView HScroll, @NonNull TableLayout TBLPMTDELAY,
      @NonNull Button btnShow, @NonNull LinearLayout louttop1, @NonNull Spinner spnrBillAt) {
    this.rootView = rootView;
    this.HScroll = HScroll;
    this.TBLPMTDELAY = TBLPMTDELAY;
    this.btnShow = btnShow;
    this.louttop1 = louttop1;
    this.spnrBillAt = spnrBillAt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillPaymentdelayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and attachToParent false, so the caller must add getRoot()
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillPaymentdelayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it is used here only to build layout params; attachment happens
    // below, so bind still receives the inflated root.
    View root = inflater.inflate(R.layout.bill_paymentdelay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillPaymentdelayBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the id of the first missing view.
    int id;
    missingId: {
      id = R.id.HScroll;
      HorizontalScrollView HScroll = ViewBindings.findChildViewById(rootView, id);
      if (HScroll == null) {
        break missingId;
      }

      id = R.id.TBLPMTDELAY;
      TableLayout TBLPMTDELAY = ViewBindings.findChildViewById(rootView, id);
      if (TBLPMTDELAY == null) {
        break missingId;
      }

      id = R.id.btnShow;
      Button btnShow = ViewBindings.findChildViewById(rootView, id);
      if (btnShow == null) {
        break missingId;
      }

      id = R.id.louttop1;
      LinearLayout louttop1 = ViewBindings.findChildViewById(rootView, id);
      if (louttop1 == null) {
        break missingId;
      }

      id = R.id.spnrBillAt;
      Spinner spnrBillAt = ViewBindings.findChildViewById(rootView, id);
      if (spnrBillAt == null) {
        break missingId;
      }

      return new BillPaymentdelayBinding((LinearLayout) rootView, HScroll, TBLPMTDELAY, btnShow,
          louttop1, spnrBillAt);
    }
    // Here id holds the id of the failed lookup, for example R.id.louttop1 if only that view is
    // absent, and getResourceName turns it into the resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
