/*
 * Wraps the cvl_vehicle_allow layout in typed view references. Either inflate method builds the
 * view tree and passes its root to bind. bind finds the approve and cancel buttons and the
 * tblAllowCivilVeh table by id, then stores them with the root in one object whose fields never
 * change. Callers use the public fields to wire up the views and getRoot to get the tree to show.
 * bind throws as soon as one required id cannot be found, so a layout that drops or renames one of
 * these views fails at bind time.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class CvlVehicleAllowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnApprove;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final TableLayout tblAllowCivilVeh;

  private CvlVehicleAllowBinding(@NonNull LinearLayout rootView, @NonNull Button btnApprove,
      @NonNull Button btnCancel, @NonNull TableLayout tblAllowCivilVeh) {
    this.rootView = rootView;
    this.btnApprove = btnApprove;
    this.btnCancel = btnCancel;
    this.tblAllowCivilVeh = tblAllowCivilVeh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CvlVehicleAllowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvlVehicleAllowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so parent only gives the root its layout params.
    // Attaching happens just below instead, and passing attachToParent true with a null parent
    // throws at parent.addView.
    View root = inflater.inflate(R.layout.cvl_vehicle_allow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvlVehicleAllowBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.btnApprove;
      Button btnApprove = ViewBindings.findChildViewById(rootView, id);
      if (btnApprove == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.tblAllowCivilVeh;
      TableLayout tblAllowCivilVeh = ViewBindings.findChildViewById(rootView, id);
      if (tblAllowCivilVeh == null) {
        break missingId;
      }

      return new CvlVehicleAllowBinding((LinearLayout) rootView, btnApprove, btnCancel,
          tblAllowCivilVeh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
