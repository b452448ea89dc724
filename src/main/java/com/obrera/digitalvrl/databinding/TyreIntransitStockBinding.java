/*
 * Binds the tyre_intransit_stock layout, rooted in a LinearLayout, to its one looked-up child, the
 * TableLayout tblStockSummary. inflate hands the inflated root to bind. bind either finds that
 * table and builds the binding or throws an exception that names its id.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class TyreIntransitStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null in any instance, since the private constructor is reached only after bind has found
   * the table.
   */
  @NonNull
  public final TableLayout tblStockSummary;

  private TyreIntransitStockBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout tblStockSummary) {
    this.rootView = rootView;
    this.tblStockSummary = tblStockSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TyreIntransitStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TyreIntransitStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when a parent is given, so bind gets the layout root; the
    // root is added afterwards only if attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.tyre_intransit_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TyreIntransitStockBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Breaking out of this block skips the constructor and leads to the throw with id still set to
    // tblStockSummary's id.
    missingId: {
      id = R.id.tblStockSummary;
      TableLayout tblStockSummary = ViewBindings.findChildViewById(rootView, id);
      if (tblStockSummary == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and throws ClassCastException otherwise.
      return new TyreIntransitStockBinding((LinearLayout) rootView, tblStockSummary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
