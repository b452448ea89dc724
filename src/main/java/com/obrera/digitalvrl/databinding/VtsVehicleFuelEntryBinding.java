/*
 * Binds the vts_vehicle_fuel_entry layout to typed references for a save button, three text inputs
 * and four labels. Both inflate overloads inflate the layout and then call bind. bind can also
 * wrap a root that was already inflated. bind looks up the eight children in a fixed order and
 * throws at the first absent one. It creates the holder only when all eight are present, and
 * getRoot returns the LinearLayout the lookups started from.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

/**
 * The private constructor limits creation to bind, which passes only views it has found, so every
 * field is non-null.
 */
public final class VtsVehicleFuelEntryBinding implements ViewBinding {
  /**
   * Must be a LinearLayout, because bind casts the given root to that type and a different root
   * type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText edtKM;

  @NonNull
  public final EditText edtPageNo;

  @NonNull
  public final EditText edtlitres;

  @NonNull
  public final TextView rfidPageNo;

  @NonNull
  public final TextView txtDriverName;

  @NonNull
  public final TextView txtDrvName;

  @NonNull
  public final TextView txtPortStatus;

  private VtsVehicleFuelEntryBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull EditText edtKM, @NonNull EditText edtPageNo, @NonNull EditText edtlitres,
      @NonNull TextView rfidPageNo, @NonNull TextView txtDriverName, @NonNull TextView txtDrvName,
      @NonNull TextView txtPortStatus) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.edtKM = edtKM;
    this.edtPageNo = edtPageNo;
    this.edtlitres = edtlitres;
    this.rfidPageNo = rfidPageNo;
    this.txtDriverName = txtDriverName;
    this.txtDrvName = txtDrvName;
    this.txtPortStatus = txtPortStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VtsVehicleFuelEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment; the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VtsVehicleFuelEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater create the root's layout params
    // from it; attaching is handled by the check that follows.
    View root = inflater.inflate(R.layout.vts_vehicle_fuel_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VtsVehicleFuelEntryBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Lookups run in a fixed order, so when several views are absent only the first one in this
    // order is reported.
    missingId: {
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edtKM;
      EditText edtKM = ViewBindings.findChildViewById(rootView, id);
      if (edtKM == null) {
        break missingId;
      }

      id = R.id.edtPageNo;
      EditText edtPageNo = ViewBindings.findChildViewById(rootView, id);
      if (edtPageNo == null) {
        break missingId;
      }

      id = R.id.edtlitres;
      EditText edtlitres = ViewBindings.findChildViewById(rootView, id);
      if (edtlitres == null) {
        break missingId;
      }

      id = R.id.rfidPageNo;
      TextView rfidPageNo = ViewBindings.findChildViewById(rootView, id);
      if (rfidPageNo == null) {
        break missingId;
      }

      id = R.id.txtDriverName;
      TextView txtDriverName = ViewBindings.findChildViewById(rootView, id);
      if (txtDriverName == null) {
        break missingId;
      }

      id = R.id.txtDrvName;
      TextView txtDrvName = ViewBindings.findChildViewById(rootView, id);
      if (txtDrvName == null) {
        break missingId;
      }

      id = R.id.txtPortStatus;
      TextView txtPortStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtPortStatus == null) {
        break missingId;
      }

      // Reached only after all eight lookups return a view.
      return new VtsVehicleFuelEntryBinding((LinearLayout) rootView, btnSave, edtKM, edtPageNo,
          edtlitres, rfidPageNo, txtDriverName, txtDrvName, txtPortStatus);
    }
    // id keeps the value of the last lookup tried; if edtlitres is absent, for example, the
    // message ends in com.obrera.digitalvrl:id/edtlitres, and an id with no resource entry makes
    // getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
