/*
 * Holds references to the job_vwhaultinglist layout's views under a LinearLayout root: a
 * TableLayout, a Button, three RadioButtons, a CheckBox, a RadioGroup and an AutoCompleteTextView.
 * inflate creates the tree and passes it to bind, which searches the eight ids in the order they
 * are declared and calls the private constructor only once all are found. The binding sets up no
 * listeners or checked state; it only hands out the views, each non-null and fixed for the
 * binding's life.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class JobVwhaultinglistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLHAULT;

  @NonNull
  public final Button btnDisplayHLT;

  /**
   * The three RadioButtons are each looked up by their own id, separately from radVehType; the
   * binding does not check how they are nested.
   */
  @NonNull
  public final RadioButton btnHaultAll;

  @NonNull
  public final RadioButton btnHaultBUS;

  @NonNull
  public final RadioButton btnHaultHGV;

  @NonNull
  public final CheckBox chckMyVehicle;

  @NonNull
  public final RadioGroup radVehType;

  @NonNull
  public final AutoCompleteTextView txtWorkshop;

  private JobVwhaultinglistBinding(@NonNull LinearLayout rootView, @NonNull TableLayout TBLHAULT,
      @NonNull Button btnDisplayHLT, @NonNull RadioButton btnHaultAll,
      @NonNull RadioButton btnHaultBUS, @NonNull RadioButton btnHaultHGV,
      @NonNull CheckBox chckMyVehicle, @NonNull RadioGroup radVehType,
      @NonNull AutoCompleteTextView txtWorkshop) {
    this.rootView = rootView;
    this.TBLHAULT = TBLHAULT;
    this.btnDisplayHLT = btnDisplayHLT;
    this.btnHaultAll = btnHaultAll;
    this.btnHaultBUS = btnHaultBUS;
    this.btnHaultHGV = btnHaultHGV;
    this.chckMyVehicle = chckMyVehicle;
    this.radVehType = radVehType;
    this.txtWorkshop = txtWorkshop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobVwhaultinglistBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobVwhaultinglistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation from attaching, so the parent only lends layout parameters.
    // The manual addView below requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.job_vwhaultinglist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobVwhaultinglistBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the error after the block names the first absent view.
    // For example, if btnHaultAll is found but btnHaultBUS is not, the exception names
    // R.id.btnHaultBUS and the remaining lookups are skipped.
    int id;
    missingId: {
      id = R.id.TBLHAULT;
      TableLayout TBLHAULT = ViewBindings.findChildViewById(rootView, id);
      if (TBLHAULT == null) {
        break missingId;
      }

      id = R.id.btnDisplayHLT;
      Button btnDisplayHLT = ViewBindings.findChildViewById(rootView, id);
      if (btnDisplayHLT == null) {
        break missingId;
      }

      id = R.id.btnHaultAll;
      RadioButton btnHaultAll = ViewBindings.findChildViewById(rootView, id);
      if (btnHaultAll == null) {
        break missingId;
      }

      id = R.id.btnHaultBUS;
      RadioButton btnHaultBUS = ViewBindings.findChildViewById(rootView, id);
      if (btnHaultBUS == null) {
        break missingId;
      }

      id = R.id.btnHaultHGV;
      RadioButton btnHaultHGV = ViewBindings.findChildViewById(rootView, id);
      if (btnHaultHGV == null) {
        break missingId;
      }

      id = R.id.chckMyVehicle;
      CheckBox chckMyVehicle = ViewBindings.findChildViewById(rootView, id);
      if (chckMyVehicle == null) {
        break missingId;
      }

      id = R.id.radVehType;
      RadioGroup radVehType = ViewBindings.findChildViewById(rootView, id);
      if (radVehType == null) {
        break missingId;
      }

      id = R.id.txtWorkshop;
      AutoCompleteTextView txtWorkshop = ViewBindings.findChildViewById(rootView, id);
      if (txtWorkshop == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout; any other root type raises ClassCastException.
      return new JobVwhaultinglistBinding((LinearLayout) rootView, TBLHAULT, btnDisplayHLT,
          btnHaultAll, btnHaultBUS, btnHaultHGV, chckMyVehicle, radVehType, txtWorkshop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
