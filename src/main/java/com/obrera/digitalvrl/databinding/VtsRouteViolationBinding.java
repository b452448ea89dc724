/*
 * Binds the vts_route_violation layout, giving typed access to its table and its totalviolation
 * text view. inflate creates the tree and passes it to bind, which checks for both children before
 * constructing the object.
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

public final class VtsRouteViolationBinding implements ViewBinding {
  /**
   * Returned from getRoot; bind requires this view to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLROUTEVM;

  @NonNull
  public final TextView totalviolation;

  private VtsRouteViolationBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLROUTEVM, @NonNull TextView totalviolation) {
    this.rootView = rootView;
    this.TBLROUTEVM = TBLROUTEVM;
    this.totalviolation = totalviolation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VtsRouteViolationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VtsRouteViolationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given; attachToParent then calls addView, so parent
    // cannot be null in that case.
    View root = inflater.inflate(R.layout.vts_route_violation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VtsRouteViolationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If TBLROUTEVM is missing the block exits at once with its id, and totalviolation is not
    // looked up.
    missingId: {
      id = R.id.TBLROUTEVM;
      TableLayout TBLROUTEVM = ViewBindings.findChildViewById(rootView, id);
      if (TBLROUTEVM == null) {
        break missingId;
      }

      id = R.id.totalviolation;
      TextView totalviolation = ViewBindings.findChildViewById(rootView, id);
      if (totalviolation == null) {
        break missingId;
      }

      // Both lookups succeeded, so neither field is null.
      return new VtsRouteViolationBinding((LinearLayout) rootView, TBLROUTEVM, totalviolation);
    }
    // The thrown message carries the resource name of the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
