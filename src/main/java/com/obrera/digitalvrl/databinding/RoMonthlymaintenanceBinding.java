/*
 * Binds the ro_monthlymaintenance layout to typed fields. inflate builds the view tree from the
 * layout resource, then bind looks up two buttons, two checkboxes and three spinners under its
 * root and passes them to the private constructor. Callers reach the widgets through the public
 * final fields and hand getRoot to whatever displays the screen. Every lookup must succeed, so an
 * instance exists only with all seven views present.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class RoMonthlymaintenanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDisplay;

  @NonNull
  public final Button btnSaveMonthlyRO;

  @NonNull
  public final CheckBox chkfilterchange;

  @NonNull
  public final CheckBox chkfiltertank;

  @NonNull
  public final Spinner spnrMonth;

  @NonNull
  public final Spinner spnrPlant;

  @NonNull
  public final Spinner spnrYear;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, so no field is
   * ever null.
   */
  private RoMonthlymaintenanceBinding(@NonNull LinearLayout rootView, @NonNull Button btnDisplay,
      @NonNull Button btnSaveMonthlyRO, @NonNull CheckBox chkfilterchange,
      @NonNull CheckBox chkfiltertank, @NonNull Spinner spnrMonth, @NonNull Spinner spnrPlant,
      @NonNull Spinner spnrYear) {
    this.rootView = rootView;
    this.btnDisplay = btnDisplay;
    this.btnSaveMonthlyRO = btnSaveMonthlyRO;
    this.chkfilterchange = chkfilterchange;
    this.chkfiltertank = chkfiltertank;
    this.spnrMonth = spnrMonth;
    this.spnrPlant = spnrPlant;
    this.spnrYear = spnrYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoMonthlymaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoMonthlymaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for it. Attaching is
    // done separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.ro_monthlymaintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoMonthlymaintenanceBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. When a lookup fails, the labelled block is left with
    // this value still set, so the exception names the first absent view in the order below.
    int id;
    missingId: {
      id = R.id.btnDisplay;
      Button btnDisplay = ViewBindings.findChildViewById(rootView, id);
      if (btnDisplay == null) {
        break missingId;
      }

      id = R.id.btnSaveMonthlyRO;
      Button btnSaveMonthlyRO = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveMonthlyRO == null) {
        break missingId;
      }

      id = R.id.chkfilterchange;
      CheckBox chkfilterchange = ViewBindings.findChildViewById(rootView, id);
      if (chkfilterchange == null) {
        break missingId;
      }

      id = R.id.chkfiltertank;
      CheckBox chkfiltertank = ViewBindings.findChildViewById(rootView, id);
      if (chkfiltertank == null) {
        break missingId;
      }

      id = R.id.spnrMonth;
      Spinner spnrMonth = ViewBindings.findChildViewById(rootView, id);
      if (spnrMonth == null) {
        break missingId;
      }

      id = R.id.spnrPlant;
      Spinner spnrPlant = ViewBindings.findChildViewById(rootView, id);
      if (spnrPlant == null) {
        break missingId;
      }

      id = R.id.spnrYear;
      Spinner spnrYear = ViewBindings.findChildViewById(rootView, id);
      if (spnrYear == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root passed in is not a LinearLayout.
      return new RoMonthlymaintenanceBinding((LinearLayout) rootView, btnDisplay,
          btnSaveMonthlyRO, chkfilterchange, chkfiltertank, spnrMonth, spnrPlant, spnrYear);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
