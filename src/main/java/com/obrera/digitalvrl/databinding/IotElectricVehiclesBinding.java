/*
 * Binds the iot_electric_vehicles layout, whose root is a LinearLayout, to typed references for
 * its table and its button. Both inflate overloads inflate the layout and pass the root to bind,
 * which can also be called directly on a tree inflated elsewhere. bind looks up each required
 * child under the root and either builds the binding or throws a NullPointerException naming the
 * first child it could not find.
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

public final class IotElectricVehiclesBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the view getRoot returns; the two public views are found
   * beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLEVEHICLES;

  @NonNull
  public final Button btnKMCovered;

  private IotElectricVehiclesBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLEVEHICLES, @NonNull Button btnKMCovered) {
    this.rootView = rootView;
    this.TBLEVEHICLES = TBLEVEHICLES;
    this.btnKMCovered = btnKMCovered;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IotElectricVehiclesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IotElectricVehiclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it, while attachToRoot stays
    // false so that attaching happens only in the check below. With attachToParent true, parent
    // must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.iot_electric_vehicles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IotElectricVehiclesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.TBLEVEHICLES;
      TableLayout TBLEVEHICLES = ViewBindings.findChildViewById(rootView, id);
      if (TBLEVEHICLES == null) {
        break missingId;
      }

      id = R.id.btnKMCovered;
      Button btnKMCovered = ViewBindings.findChildViewById(rootView, id);
      if (btnKMCovered == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and throws ClassCastException otherwise.
      return new IotElectricVehiclesBinding((LinearLayout) rootView, TBLEVEHICLES, btnKMCovered);
    }
    // Reached only through a break, with id holding the lookup that failed. getResourceName gives
    // a package:id/name string, so a missing button yields a message ending in id/btnKMCovered.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
