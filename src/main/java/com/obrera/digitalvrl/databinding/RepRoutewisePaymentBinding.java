/*
 * Binds the rep_routewise_payment layout. Its root LinearLayout doubles as the MainLayout field,
 * and a table, a button and a spinner are found by id beneath it. inflate produces the tree and
 * calls bind, and bind resolves the three child ids in order, throwing on the first one that is
 * absent. Because MainLayout is the root, both getRoot and MainLayout return the same object.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class RepRoutewisePaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This refers to the same view object as rootView, so changes made through either reference
   * affect one view.
   */
  @NonNull
  public final LinearLayout MainLayout;

  @NonNull
  public final TableLayout TBLDRVROUTEPMT;

  @NonNull
  public final Button btnShowDetails;

  @NonNull
  public final Spinner spnrROUTE;

  private RepRoutewisePaymentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout MainLayout, @NonNull TableLayout TBLDRVROUTEPMT,
      @NonNull Button btnShowDetails, @NonNull Spinner spnrROUTE) {
    this.rootView = rootView;
    this.MainLayout = MainLayout;
    this.TBLDRVROUTEPMT = TBLDRVROUTEPMT;
    this.btnShowDetails = btnShowDetails;
    this.spnrROUTE = spnrROUTE;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepRoutewisePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepRoutewisePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the root and not the parent; attaching is
    // done by the addView below.
    View root = inflater.inflate(R.layout.rep_routewise_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepRoutewisePaymentBinding bind(@NonNull View rootView) {
    // The root view itself is the MainLayout view.
    LinearLayout MainLayout = (LinearLayout) rootView;

    // The root cast above runs before this block, so a non-LinearLayout root fails with
    // ClassCastException before any child lookup.
    int id;
    missingId: {
      // The layout id TBLDRVROUTE_PMT appears as the field TBLDRVROUTEPMT with the underscore
      // removed, so the two names do not match in a text search.
      id = R.id.TBLDRVROUTE_PMT;
      TableLayout TBLDRVROUTEPMT = ViewBindings.findChildViewById(rootView, id);
      if (TBLDRVROUTEPMT == null) {
        break missingId;
      }

      id = R.id.btnShowDetails;
      Button btnShowDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnShowDetails == null) {
        break missingId;
      }

      id = R.id.spnrROUTE;
      Spinner spnrROUTE = ViewBindings.findChildViewById(rootView, id);
      if (spnrROUTE == null) {
        break missingId;
      }

      return new RepRoutewisePaymentBinding((LinearLayout) rootView, MainLayout, TBLDRVROUTEPMT,
          btnShowDetails, spnrROUTE);
    }
    // This is reached only through a break, with id naming the first of the three children that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
