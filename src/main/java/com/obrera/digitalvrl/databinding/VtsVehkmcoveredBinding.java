/*
 * Binds the vts_vehkmcovered layout: inflate builds it, and bind finds a table, a button and an
 * auto-complete text field under the root, then wraps them with the root in one binding with final
 * fields. If any of the three is missing, or the root is not a LinearLayout, bind throws an
 * exception instead of returning a binding.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class VtsVehkmcoveredBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLVEHKM;

  @NonNull
  public final Button btnDisplay;

  @NonNull
  public final AutoCompleteTextView txtRoute;

  private VtsVehkmcoveredBinding(@NonNull LinearLayout rootView, @NonNull TableLayout TBLVEHKM,
      @NonNull Button btnDisplay, @NonNull AutoCompleteTextView txtRoute) {
    this.rootView = rootView;
    this.TBLVEHKM = TBLVEHKM;
    this.btnDisplay = btnDisplay;
    this.txtRoute = txtRoute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VtsVehkmcoveredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VtsVehkmcoveredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the next step so that bind
    // is given the inflated root and not the parent.
    View root = inflater.inflate(R.layout.vts_vehkmcovered, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VtsVehkmcoveredBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // Lookups go table, button, text field; the first that returns null decides which id the
      // error reports.
      id = R.id.TBLVEHKM;
      TableLayout TBLVEHKM = ViewBindings.findChildViewById(rootView, id);
      if (TBLVEHKM == null) {
        break missingId;
      }

      id = R.id.btnDisplay;
      Button btnDisplay = ViewBindings.findChildViewById(rootView, id);
      if (btnDisplay == null) {
        break missingId;
      }

      id = R.id.txtRoute;
      AutoCompleteTextView txtRoute = ViewBindings.findChildViewById(rootView, id);
      if (txtRoute == null) {
        break missingId;
      }

      return new VtsVehkmcoveredBinding((LinearLayout) rootView, TBLVEHKM, btnDisplay, txtRoute);
    }
    // Getting here means a break fired, leaving id on the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
