/*
 * Binds the sma_tripsummary layout and returns an object holding its LinearLayout root, a nested
 * LinearLayout and one TextView. Both inflate overloads end in bind. bind requires both ids to
 * resolve beneath the root before it calls the private constructor; otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class SmaTripsummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout loutlclkmpl;

  @NonNull
  public final TextView txtdrvname;

  /**
   * Private, so only bind creates instances, and only once both views have been found.
   */
  private SmaTripsummaryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout loutlclkmpl, @NonNull TextView txtdrvname) {
    this.rootView = rootView;
    this.loutlclkmpl = loutlclkmpl;
    this.txtdrvname = txtdrvname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmaTripsummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached hierarchy that has no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmaTripsummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; addView below performs the only attaching, and a null parent
    // there would throw.
    View root = inflater.inflate(R.layout.sma_tripsummary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmaTripsummaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so the error path can name the failure. Example: if loutlclkmpl
    // is missing, the break happens at once and txtdrvname is never looked up.
    missingId: {
      id = R.id.loutlclkmpl;
      LinearLayout loutlclkmpl = ViewBindings.findChildViewById(rootView, id);
      if (loutlclkmpl == null) {
        break missingId;
      }

      id = R.id.txtdrvname;
      TextView txtdrvname = ViewBindings.findChildViewById(rootView, id);
      if (txtdrvname == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new SmaTripsummaryBinding((LinearLayout) rootView, loutlclkmpl, txtdrvname);
    }
    // Runs only after a break. It converts the stored id into a readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
