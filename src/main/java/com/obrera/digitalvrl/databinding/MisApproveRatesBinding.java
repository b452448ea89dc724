/*
 * Wraps the mis_approve_rates view tree, exposing its TableLayout and header TextView as typed
 * fields. inflate builds the tree and defers to bind, which looks up both views below the
 * LinearLayout root. bind then either builds the wrapper or throws a NullPointerException carrying
 * the resource name of the first view it could not find.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class MisApproveRatesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to the view whose ID is TBL_RATES; the field name drops the underscore, so search the
   * layout for TBL_RATES, not TBLRATES.
   */
  @NonNull
  public final TableLayout TBLRATES;

  @NonNull
  public final TextView txtHeader;

  private MisApproveRatesBinding(@NonNull LinearLayout rootView, @NonNull TableLayout TBLRATES,
      @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.TBLRATES = TBLRATES;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MisApproveRatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MisApproveRatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mis_approve_rates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MisApproveRatesBinding bind(@NonNull View rootView) {
    // The last looked-up ID names the missing view when a lookup fails.
    int id;
    missingId: {
      // TBL_RATES is checked before txtHeader, so if both are absent the exception names
      // TBL_RATES.
      id = R.id.TBL_RATES;
      TableLayout TBLRATES = ViewBindings.findChildViewById(rootView, id);
      if (TBLRATES == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new MisApproveRatesBinding((LinearLayout) rootView, TBLRATES, txtHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
