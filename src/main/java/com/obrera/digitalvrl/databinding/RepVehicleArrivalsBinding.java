/*
 * Binds the rep_vehicle_arrivals layout, a LinearLayout root, to eight required descendants: a
 * button, an edit field, three LinearLayouts, an osmdroid MapView, a Spinner and an
 * AutoCompleteTextView. inflate builds the tree and passes it to bind. bind resolves the ids in
 * the order written and throws a NullPointerException naming the first one it cannot find, so a
 * binding is only returned when every view exists.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

import org.osmdroid.views.MapView;

public final class RepVehicleArrivalsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnShow;

  @NonNull
  public final EditText edtKM;

  @NonNull
  public final LinearLayout lnr1;

  @NonNull
  public final LinearLayout lnr2;

  @NonNull
  public final LinearLayout lnr3;

  @NonNull
  public final MapView map;

  @NonNull
  public final Spinner spnrState;

  @NonNull
  public final AutoCompleteTextView txtBranch;

  /**
   * Only bind calls this, once all eight lookups have succeeded.
   */
  private RepVehicleArrivalsBinding(@NonNull LinearLayout rootView, @NonNull Button btnShow,
      @NonNull EditText edtKM, @NonNull LinearLayout lnr1, @NonNull LinearLayout lnr2,
      @NonNull LinearLayout lnr3, @NonNull MapView map, @NonNull Spinner spnrState,
      @NonNull AutoCompleteTextView txtBranch) {
    this.rootView = rootView;
    this.btnShow = btnShow;
    this.edtKM = edtKM;
    this.lnr1 = lnr1;
    this.lnr2 = lnr2;
    this.lnr3 = lnr3;
    this.map = map;
    this.spnrState = spnrState;
    this.txtBranch = txtBranch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepVehicleArrivalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepVehicleArrivalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is done by addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.rep_vehicle_arrivals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepVehicleArrivalsBinding bind(@NonNull View rootView) {
    int id;
    // Only the first missing id is reported. If both map and spnrState are absent, the loop stops
    // at map and spnrState is never checked.
    missingId: {
      id = R.id.btnShow;
      Button btnShow = ViewBindings.findChildViewById(rootView, id);
      if (btnShow == null) {
        break missingId;
      }

      id = R.id.edtKM;
      EditText edtKM = ViewBindings.findChildViewById(rootView, id);
      if (edtKM == null) {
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

      id = R.id.lnr3;
      LinearLayout lnr3 = ViewBindings.findChildViewById(rootView, id);
      if (lnr3 == null) {
        break missingId;
      }

      id = R.id.map;
      // The generic lookup returns whatever type the assignment asks for. A view with this id that
      // is not a MapView throws ClassCastException here instead of yielding null.
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.spnrState;
      Spinner spnrState = ViewBindings.findChildViewById(rootView, id);
      if (spnrState == null) {
        break missingId;
      }

      id = R.id.txtBranch;
      AutoCompleteTextView txtBranch = ViewBindings.findChildViewById(rootView, id);
      if (txtBranch == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root of another class throws ClassCastException.
      return new RepVehicleArrivalsBinding((LinearLayout) rootView, btnShow, edtKM, lnr1, lnr2,
          lnr3, map, spnrState, txtBranch);
    }
    // The numeric id left over from the failed step becomes a readable package:type/name string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
