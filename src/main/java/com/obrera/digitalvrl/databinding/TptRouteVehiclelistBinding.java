/*
 * Holds typed references to the root LinearLayout of tpt_route_vehiclelist and ten views inside
 * it. These are a table, a button, three nested LinearLayouts, three spinners and two
 * auto-complete fields. Both inflate overloads produce the view tree and pass its root to bind.
 * bind finds each child by id in a fixed order and calls the private constructor only once all ten
 * exist. Otherwise it throws with the id of the first missing one. Every reference is final, so a
 * binding always points at the views it was created from.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class TptRouteVehiclelistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLROUTLF;

  @NonNull
  public final Button btnDisplay;

  @NonNull
  public final LinearLayout lnr1;

  @NonNull
  public final LinearLayout lnr2;

  @NonNull
  public final LinearLayout louttop1;

  @NonNull
  public final Spinner spnrMonth;

  @NonNull
  public final Spinner spnrState;

  @NonNull
  public final Spinner spnrYear;

  @NonNull
  public final AutoCompleteTextView txtFRMTPT;

  @NonNull
  public final AutoCompleteTextView txtTOTPT;

  /**
   * Private, so every binding passes through bind's null checks before any field is set.
   */
  private TptRouteVehiclelistBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLROUTLF, @NonNull Button btnDisplay, @NonNull LinearLayout lnr1,
      @NonNull LinearLayout lnr2, @NonNull LinearLayout louttop1, @NonNull Spinner spnrMonth,
      @NonNull Spinner spnrState, @NonNull Spinner spnrYear, @NonNull AutoCompleteTextView txtFRMTPT,
      @NonNull AutoCompleteTextView txtTOTPT) {
    this.rootView = rootView;
    this.TBLROUTLF = TBLROUTLF;
    this.btnDisplay = btnDisplay;
    this.lnr1 = lnr1;
    this.lnr2 = lnr2;
    this.louttop1 = louttop1;
    this.spnrMonth = spnrMonth;
    this.spnrState = spnrState;
    this.spnrYear = spnrYear;
    this.txtFRMTPT = txtFRMTPT;
    this.txtTOTPT = txtTOTPT;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TptRouteVehiclelistBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and gets no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TptRouteVehiclelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the layout's root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.tpt_route_vehiclelist, parent, false);
    // Calling with true and a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TptRouteVehiclelistBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id for the error message.
    int id;
    // Because id is set just before each lookup, a break leaves the first missing id in this order
    // and skips the rest; e.g. if the first six views exist but spnrState is missing, id holds
    // R.id.spnrState and spnrYear, txtFRMTPT and txtTOTPT are not searched.
    missingId: {
      id = R.id.TBLROUTLF;
      TableLayout TBLROUTLF = ViewBindings.findChildViewById(rootView, id);
      if (TBLROUTLF == null) {
        break missingId;
      }

      id = R.id.btnDisplay;
      Button btnDisplay = ViewBindings.findChildViewById(rootView, id);
      if (btnDisplay == null) {
        break missingId;
      }

      id = R.id.lnr1;
      LinearLayout lnr1 = ViewBindings.findChildViewById(rootView, id);
      if (lnr1 == null) {
        break missingId;
      }

      id = R.id.lnr2;
      LinearLayout lnr2 = ViewBindings.findChildViewById(rootView, id);
      if (lnr2 == null) {
        break missingId;
      }

      id = R.id.louttop1;
      LinearLayout louttop1 = ViewBindings.findChildViewById(rootView, id);
      if (louttop1 == null) {
        break missingId;
      }

      id = R.id.spnrMonth;
      Spinner spnrMonth = ViewBindings.findChildViewById(rootView, id);
      if (spnrMonth == null) {
        break missingId;
      }

      id = R.id.spnrState;
      Spinner spnrState = ViewBindings.findChildViewById(rootView, id);
      if (spnrState == null) {
        break missingId;
      }

      id = R.id.spnrYear;
      Spinner spnrYear = ViewBindings.findChildViewById(rootView, id);
      if (spnrYear == null) {
        break missingId;
      }

      id = R.id.txtFRMTPT;
      AutoCompleteTextView txtFRMTPT = ViewBindings.findChildViewById(rootView, id);
      if (txtFRMTPT == null) {
        break missingId;
      }

      id = R.id.txtTOTPT;
      AutoCompleteTextView txtTOTPT = ViewBindings.findChildViewById(rootView, id);
      if (txtTOTPT == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout, otherwise ClassCastException is
      // thrown after all ten lookups succeeded.
      return new TptRouteVehiclelistBinding((LinearLayout) rootView, TBLROUTLF, btnDisplay, lnr1,
          lnr2, louttop1, spnrMonth, spnrState, spnrYear, txtFRMTPT, txtTOTPT);
    }
    // getResourceName turns the id into a package:id/entry name, so the example above reports one
    // ending in id/spnrState.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
