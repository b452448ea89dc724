/*
 * Inflates one layout and resolves six required child views from it: a horizontal scroll view, a
 * table layout, a table row, a button, a spinner and a linear layout. inflate creates the tree and
 * bind resolves the views in a fixed order, throwing on the first missing one, so callers receive
 * a holder whose fields are all set. The containers are exposed as they are; this class adds
 * nothing to them.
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
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class BillCenterwiseOutstandingBinding implements ViewBinding {
  /**
   * Returned by getRoot; must be a LinearLayout, as bind casts it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView HScroll;

  @NonNull
  public final TableLayout TBLBILLAT;

  @NonNull
  public final Button btnShow;

  @NonNull
  public final LinearLayout louttop1;

  @NonNull
  public final Spinner spnrBillAt;

  @NonNull
  public final TableRow tableR;

  /**
   * Private; only bind builds instances, after checking every view.
   */
  private BillCenterwiseOutstandingBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView HScroll, @NonNull TableLayout TBLBILLAT,
      @NonNull Button btnShow, @NonNull LinearLayout louttop1, @NonNull Spinner spnrBillAt,
      @NonNull TableRow tableR) {
    this.rootView = rootView;
    this.HScroll = HScroll;
    this.TBLBILLAT = TBLBILLAT;
    this.btnShow = btnShow;
    this.louttop1 = louttop1;
    this.spnrBillAt = spnrBillAt;
    this.tableR = tableR;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillCenterwiseOutstandingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillCenterwiseOutstandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params; attaching is left to the check below.
    View root = inflater.inflate(R.layout.bill_centerwise_outstanding, parent, false);
    // If attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillCenterwiseOutstandingBinding bind(@NonNull View rootView) {
    // Records the id of the current lookup for the error message.
    int id;
    // Any break exits this block to the throw, skipping the remaining lookups and the return.
    missingId: {
      id = R.id.HScroll;
      HorizontalScrollView HScroll = ViewBindings.findChildViewById(rootView, id);
      if (HScroll == null) {
        break missingId;
      }

      id = R.id.TBLBILLAT;
      TableLayout TBLBILLAT = ViewBindings.findChildViewById(rootView, id);
      if (TBLBILLAT == null) {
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

      id = R.id.tableR;
      // A TableRow found here is matched by id anywhere under rootView's children, whatever
      // container holds it.
      TableRow tableR = ViewBindings.findChildViewById(rootView, id);
      if (tableR == null) {
        break missingId;
      }

      // Reached only with all six views found; the cast to LinearLayout fails for any other root
      // type.
      return new BillCenterwiseOutstandingBinding((LinearLayout) rootView, HScroll, TBLBILLAT,
          btnShow, louttop1, spnrBillAt, tableR);
    }
    // Example: if spnrBillAt is absent, id holds R.id.spnrBillAt and the message ends with its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
