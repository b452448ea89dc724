/*
 * Binds the vts_vehkmrun layout, which needs only a table and a button below its LinearLayout
 * root. Inflate creates the tree, and bind checks both ids in turn, then either returns the
 * binding or throws with the name of the first absent view.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class VtsVehkmrunBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLMonthDetails;

  @NonNull
  public final Button btnDisplay;

  private VtsVehkmrunBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLMonthDetails, @NonNull Button btnDisplay) {
    this.rootView = rootView;
    this.TBLMonthDetails = TBLMonthDetails;
    this.btnDisplay = btnDisplay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VtsVehkmrunBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VtsVehkmrunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vts_vehkmrun, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VtsVehkmrunBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // The table is checked first, so if neither view exists the error names TBLMonthDetails.
      id = R.id.TBLMonthDetails;
      TableLayout TBLMonthDetails = ViewBindings.findChildViewById(rootView, id);
      if (TBLMonthDetails == null) {
        break missingId;
      }

      id = R.id.btnDisplay;
      Button btnDisplay = ViewBindings.findChildViewById(rootView, id);
      if (btnDisplay == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails this cast with ClassCastException.
      return new VtsVehkmrunBinding((LinearLayout) rootView, TBLMonthDetails, btnDisplay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
