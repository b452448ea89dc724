/*
 * Binds the bill_submission layout: a LinearLayout root whose children include a horizontal scroll
 * view, a table, a display button, an inner LinearLayout and three spinners. Either inflate
 * overload inflates that layout once and passes the resulting root to bind, which is also public
 * so it can be used on views inflated elsewhere. bind resolves all seven children by id in
 * declaration order and constructs the binding only after the last one is found. A caller holding
 * an instance can therefore use any field without null checks.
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

/**
 * Implements ViewBinding, so getRoot returns the LinearLayout root itself, which is the view a
 * caller sets as content or adds to a container.
 */
public final class BillSubmissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView HScroll;

  @NonNull
  public final TableLayout TBLBILLSUBM;

  @NonNull
  public final Button btnDisplay;

  @NonNull
  public final LinearLayout louttop1;

  @NonNull
  public final Spinner spnrBillAt;

  @NonNull
  public final Spinner spnrMonth;

  @NonNull
  public final Spinner spnrYear;

  private BillSubmissionBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView HScroll, @NonNull TableLayout TBLBILLSUBM,
      @NonNull Button btnDisplay, @NonNull LinearLayout louttop1, @NonNull Spinner spnrBillAt,
      @NonNull Spinner spnrMonth, @NonNull Spinner spnrYear) {
    this.rootView = rootView;
    this.HScroll = HScroll;
    this.TBLBILLSUBM = TBLBILLSUBM;
    this.btnDisplay = btnDisplay;
    this.louttop1 = louttop1;
    this.spnrBillAt = spnrBillAt;
    this.spnrMonth = spnrMonth;
    this.spnrYear = spnrYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillSubmissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent; this works because attachToParent is false, so the addView
    // call that needs a parent never runs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillSubmissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the return value the layout's own root; if it were
    // true, the parent would be returned and bind would receive the parent instead.
    View root = inflater.inflate(R.layout.bill_submission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillSubmissionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the id of the first missing view.
    int id;
    // With seven checks in sequence, a single absent view such as spnrMonth stops the chain there,
    // and later ids such as spnrYear are never looked up.
    missingId: {
      id = R.id.HScroll;
      HorizontalScrollView HScroll = ViewBindings.findChildViewById(rootView, id);
      if (HScroll == null) {
        break missingId;
      }

      id = R.id.TBLBILLSUBM;
      TableLayout TBLBILLSUBM = ViewBindings.findChildViewById(rootView, id);
      if (TBLBILLSUBM == null) {
        break missingId;
      }

      id = R.id.btnDisplay;
      Button btnDisplay = ViewBindings.findChildViewById(rootView, id);
      if (btnDisplay == null) {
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

      id = R.id.spnrMonth;
      Spinner spnrMonth = ViewBindings.findChildViewById(rootView, id);
      if (spnrMonth == null) {
        break missingId;
      }

      id = R.id.spnrYear;
      Spinner spnrYear = ViewBindings.findChildViewById(rootView, id);
      if (spnrYear == null) {
        break missingId;
      }

      return new BillSubmissionBinding((LinearLayout) rootView, HScroll, TBLBILLSUBM, btnDisplay,
          louttop1, spnrBillAt, spnrMonth, spnrYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
