/*
 * Binds the vts_vehiclelist layout to typed references for an inner LinearLayout and two spinners.
 * The inflate overloads inflate the layout and then call bind, and bind also accepts a root
 * inflated elsewhere. bind needs all three children. It throws at the first one it cannot find,
 * and only then builds the holder.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

/**
 * Only bind can create an instance, through the private constructor, so all three child fields are
 * non-null.
 */
public final class VtsVehiclelistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout loutvehiclelist;

  @NonNull
  public final Spinner spnrMake;

  @NonNull
  public final Spinner spnrWheels;

  private VtsVehiclelistBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout loutvehiclelist, @NonNull Spinner spnrMake,
      @NonNull Spinner spnrWheels) {
    this.rootView = rootView;
    this.loutvehiclelist = loutvehiclelist;
    this.spnrMake = spnrMake;
    this.spnrWheels = spnrWheels;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VtsVehiclelistBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither parent nor attachment, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VtsVehiclelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; addView below does it only when attachToParent is true.
    View root = inflater.inflate(R.layout.vts_vehiclelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VtsVehiclelistBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // A failed lookup breaks to the throw after this block; success returns from inside it.
    missingId: {
      id = R.id.loutvehiclelist;
      LinearLayout loutvehiclelist = ViewBindings.findChildViewById(rootView, id);
      if (loutvehiclelist == null) {
        break missingId;
      }

      id = R.id.spnrMake;
      Spinner spnrMake = ViewBindings.findChildViewById(rootView, id);
      if (spnrMake == null) {
        break missingId;
      }

      id = R.id.spnrWheels;
      Spinner spnrWheels = ViewBindings.findChildViewById(rootView, id);
      if (spnrWheels == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the top element of the layout is not a
      // LinearLayout.
      return new VtsVehiclelistBinding((LinearLayout) rootView, loutvehiclelist, spnrMake,
          spnrWheels);
    }
    // If spnrWheels is absent, for example, id is R.id.spnrWheels and the message ends in
    // com.obrera.digitalvrl:id/spnrWheels.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
