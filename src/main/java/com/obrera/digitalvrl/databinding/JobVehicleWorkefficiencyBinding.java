/*
 * Wraps the inflated job_vehicle_workefficiency layout, whose root is a LinearLayout, and exposes
 * only that root, since no child views are looked up. Both inflate overloads end in bind, which
 * only checks for null and casts.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obrera.digitalvrl.R;

public final class JobVehicleWorkefficiencyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private JobVehicleWorkefficiencyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobVehicleWorkefficiencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobVehicleWorkefficiencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so the parent only supplies layout parameters and adding
    // happens below. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.job_vehicle_workefficiency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobVehicleWorkefficiencyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new JobVehicleWorkefficiencyBinding((LinearLayout) rootView);
  }
}
