/*
 * Binds the ro_weeklymaintenance layout to typed fields. inflate builds the view tree, and bind
 * resolves eight child views under the root (two buttons, three checkboxes, a nested LinearLayout,
 * a spinner and a text view) before passing them to the private constructor. The resulting object
 * holds the root plus these views as final fields, so callers read widgets from it instead of
 * searching the tree themselves. A missing view stops binding with an exception naming it.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class RoWeeklymaintenanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDetails;

  @NonNull
  public final Button btnSaveDetails;

  @NonNull
  public final CheckBox chkmicron;

  @NonNull
  public final CheckBox chkregerate;

  @NonNull
  public final CheckBox chkrinse;

  /**
   * Found by ID beneath the root, so it is a separate container from rootView even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout lnr1;

  @NonNull
  public final Spinner spnrPlant;

  @NonNull
  public final TextView txtDate;

  private RoWeeklymaintenanceBinding(@NonNull LinearLayout rootView, @NonNull Button btnDetails,
      @NonNull Button btnSaveDetails, @NonNull CheckBox chkmicron, @NonNull CheckBox chkregerate,
      @NonNull CheckBox chkrinse, @NonNull LinearLayout lnr1, @NonNull Spinner spnrPlant,
      @NonNull TextView txtDate) {
    this.rootView = rootView;
    this.btnDetails = btnDetails;
    this.btnSaveDetails = btnSaveDetails;
    this.chkmicron = chkmicron;
    this.chkregerate = chkregerate;
    this.chkrinse = chkrinse;
    this.lnr1 = lnr1;
    this.spnrPlant = spnrPlant;
    this.txtDate = txtDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoWeeklymaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation with no parent; the caller must add the root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoWeeklymaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here and the view is added by hand afterward. The parent
    // still supplies layout parameters, and a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.ro_weeklymaintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoWeeklymaintenanceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, and a null result breaks out of this block, skipping
    // the constructor and reaching the throw with the failed ID. With btnDetails and txtDate both
    // absent, the message names btnDetails, the first one checked.
    missingId: {
      id = R.id.btnDetails;
      Button btnDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDetails == null) {
        break missingId;
      }

      id = R.id.btnSaveDetails;
      Button btnSaveDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveDetails == null) {
        break missingId;
      }

      id = R.id.chkmicron;
      CheckBox chkmicron = ViewBindings.findChildViewById(rootView, id);
      if (chkmicron == null) {
        break missingId;
      }

      id = R.id.chkregerate;
      CheckBox chkregerate = ViewBindings.findChildViewById(rootView, id);
      if (chkregerate == null) {
        break missingId;
      }

      id = R.id.chkrinse;
      CheckBox chkrinse = ViewBindings.findChildViewById(rootView, id);
      if (chkrinse == null) {
        break missingId;
      }

      id = R.id.lnr1;
      LinearLayout lnr1 = ViewBindings.findChildViewById(rootView, id);
      if (lnr1 == null) {
        break missingId;
      }

      id = R.id.spnrPlant;
      Spinner spnrPlant = ViewBindings.findChildViewById(rootView, id);
      if (spnrPlant == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast requires the root to be a
      // LinearLayout.
      return new RoWeeklymaintenanceBinding((LinearLayout) rootView, btnDetails, btnSaveDetails,
          chkmicron, chkregerate, chkrinse, lnr1, spnrPlant, txtDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
