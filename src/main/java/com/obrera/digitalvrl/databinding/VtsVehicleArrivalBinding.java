/*
 * Binds the vts_vehicle_arrival layout to typed references for a table, a button, a date input, a
 * day layout and two radio groups, plus the root itself under a second name. The inflate overloads
 * inflate the layout and then call bind; bind can also be called directly on a root inflated
 * elsewhere. bind checks six children in order and throws for the first one that is absent. It
 * builds the holder only when all six are found.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

/**
 * Instances come only from bind, through the private constructor, so every field is non-null once
 * the object exists.
 */
public final class VtsVehicleArrivalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLVEHARRVL;

  @NonNull
  public final Button btnDisplay;

  @NonNull
  public final EditText edtDate;

  @NonNull
  public final LinearLayout loutDay;

  @NonNull
  public final RadioGroup rptOn;

  @NonNull
  public final RadioGroup rptType;

  /**
   * Refers to the same object as rootView, so a change made through either reference changes one
   * and the same view.
   */
  @NonNull
  public final LinearLayout veharrpopwindow;

  private VtsVehicleArrivalBinding(@NonNull LinearLayout rootView, @NonNull TableLayout TBLVEHARRVL,
      @NonNull Button btnDisplay, @NonNull EditText edtDate, @NonNull LinearLayout loutDay,
      @NonNull RadioGroup rptOn, @NonNull RadioGroup rptType,
      @NonNull LinearLayout veharrpopwindow) {
    this.rootView = rootView;
    this.TBLVEHARRVL = TBLVEHARRVL;
    this.btnDisplay = btnDisplay;
    this.edtDate = edtDate;
    this.loutDay = loutDay;
    this.rptOn = rptOn;
    this.rptType = rptType;
    this.veharrpopwindow = veharrpopwindow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VtsVehicleArrivalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VtsVehicleArrivalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done by the explicit addView below so that
    // it happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.vts_vehicle_arrival, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VtsVehicleArrivalBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // A break out of this block means a lookup failed; a full pass returns from inside it.
    missingId: {
      id = R.id.TBLVEHARRVL;
      TableLayout TBLVEHARRVL = ViewBindings.findChildViewById(rootView, id);
      if (TBLVEHARRVL == null) {
        break missingId;
      }

      id = R.id.btnDisplay;
      Button btnDisplay = ViewBindings.findChildViewById(rootView, id);
      if (btnDisplay == null) {
        break missingId;
      }

      id = R.id.edtDate;
      EditText edtDate = ViewBindings.findChildViewById(rootView, id);
      if (edtDate == null) {
        break missingId;
      }

      id = R.id.loutDay;
      LinearLayout loutDay = ViewBindings.findChildViewById(rootView, id);
      if (loutDay == null) {
        break missingId;
      }

      id = R.id.rptOn;
      RadioGroup rptOn = ViewBindings.findChildViewById(rootView, id);
      if (rptOn == null) {
        break missingId;
      }

      id = R.id.rptType;
      RadioGroup rptType = ViewBindings.findChildViewById(rootView, id);
      if (rptType == null) {
        break missingId;
      }

      // The root layout is itself the veharrpopwindow view.
      LinearLayout veharrpopwindow = (LinearLayout) rootView;

      // veharrpopwindow has no lookup of its own, so it can never be the view named in the
      // missing-view error.
      return new VtsVehicleArrivalBinding((LinearLayout) rootView, TBLVEHARRVL, btnDisplay, edtDate,
          loutDay, rptOn, rptType, veharrpopwindow);
    }
    // For example, if rptType is absent, id still equals R.id.rptType and the message ends in
    // com.obrera.digitalvrl:id/rptType.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
