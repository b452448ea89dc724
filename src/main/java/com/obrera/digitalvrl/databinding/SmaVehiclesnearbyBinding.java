/*
 * Binds the sma_vehiclesnearby layout to typed fields: a Button, an osmdroid MapView and a
 * Spinner. inflate inflates the layout, may attach it, and calls bind. bind looks up the three ids
 * in order and throws, naming the first one that is absent.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

import org.osmdroid.views.MapView;

public final class SmaVehiclesnearbyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnShowVehicles;

  /**
   * MapView comes from the osmdroid library, so the layout must use that class under this id, or
   * the lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final Spinner spnrKM;

  private SmaVehiclesnearbyBinding(@NonNull LinearLayout rootView, @NonNull Button btnShowVehicles,
      @NonNull MapView map, @NonNull Spinner spnrKM) {
    this.rootView = rootView;
    this.btnShowVehicles = btnShowVehicles;
    this.map = map;
    this.spnrKM = spnrKM;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmaVehiclesnearbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmaVehiclesnearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so that bind receives the layout's own root rather than parent.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.sma_vehiclesnearby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmaVehiclesnearbyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btnShowVehicles;
      Button btnShowVehicles = ViewBindings.findChildViewById(rootView, id);
      if (btnShowVehicles == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.spnrKM;
      Spinner spnrKM = ViewBindings.findChildViewById(rootView, id);
      if (spnrKM == null) {
        break missingId;
      }

      return new SmaVehiclesnearbyBinding((LinearLayout) rootView, btnShowVehicles, map, spnrKM);
    }
    // id still holds the lookup that failed. For example, it is R.id.map if the map view is
    // absent, which gives a message ending in id/map.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
