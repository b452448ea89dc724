/*
 * Binds the mis_vehicle_halt_details layout, whose only required child is one table. inflate
 * builds the tree and passes its root to bind. With a single lookup, bind checks it directly
 * rather than tracking a current id, throwing NullPointerException with the table's resource name
 * if it is absent.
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

public final class MisVehicleHaltDetailsBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLHALTSUMMARY;

  private MisVehicleHaltDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLHALTSUMMARY) {
    this.rootView = rootView;
    this.TBLHALTSUMMARY = TBLHALTSUMMARY;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MisVehicleHaltDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MisVehicleHaltDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params; when attachToParent is true, the addView below needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.mis_vehicle_halt_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MisVehicleHaltDetailsBinding bind(@NonNull View rootView) {
    // The search covers the children of rootView, not rootView itself, so the table must sit below
    // the root.
    TableLayout TBLHALTSUMMARY = ViewBindings.findChildViewById(rootView, R.id.TBLHALTSUMMARY);
    if (TBLHALTSUMMARY == null) {
      String missingId = rootView.getResources().getResourceName(R.id.TBLHALTSUMMARY);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast fails with ClassCastException if the top element is not a LinearLayout.
    return new MisVehicleHaltDetailsBinding((LinearLayout) rootView, TBLHALTSUMMARY);
  }
}
