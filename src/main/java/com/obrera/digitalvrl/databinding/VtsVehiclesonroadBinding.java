/*
 * Binds the vts_vehiclesonroad layout to typed references for two radio groups, a table and a
 * display button. The inflate overloads inflate the layout and then call bind, and bind also works
 * on its own for an already inflated root. bind checks the four children in a fixed order and
 * throws for the first absent one. It builds the holder only when all four are present, and
 * getRoot returns the root LinearLayout.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

/**
 * Created only through bind, via the private constructor, so each field is non-null for the
 * lifetime of the object.
 */
public final class VtsVehiclesonroadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup RGPDriverSD;

  @NonNull
  public final RadioGroup RGPVehType;

  @NonNull
  public final TableLayout TBLTOTVEHICLES;

  @NonNull
  public final Button btnDisplay;

  private VtsVehiclesonroadBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup RGPDriverSD, @NonNull RadioGroup RGPVehType,
      @NonNull TableLayout TBLTOTVEHICLES, @NonNull Button btnDisplay) {
    this.rootView = rootView;
    this.RGPDriverSD = RGPDriverSD;
    this.RGPVehType = RGPVehType;
    this.TBLTOTVEHICLES = TBLTOTVEHICLES;
    this.btnDisplay = btnDisplay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VtsVehiclesonroadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no container layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VtsVehiclesonroadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given; the explicit addView below attaches the
    // root only if attachToParent is set.
    View root = inflater.inflate(R.layout.vts_vehiclesonroad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VtsVehiclesonroadBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each failed lookup breaks to the code after this block, where the exception is thrown; a
    // full pass returns from inside.
    missingId: {
      id = R.id.RGPDriverSD;
      RadioGroup RGPDriverSD = ViewBindings.findChildViewById(rootView, id);
      if (RGPDriverSD == null) {
        break missingId;
      }

      id = R.id.RGPVehType;
      RadioGroup RGPVehType = ViewBindings.findChildViewById(rootView, id);
      if (RGPVehType == null) {
        break missingId;
      }

      id = R.id.TBLTOTVEHICLES;
      TableLayout TBLTOTVEHICLES = ViewBindings.findChildViewById(rootView, id);
      if (TBLTOTVEHICLES == null) {
        break missingId;
      }

      id = R.id.btnDisplay;
      Button btnDisplay = ViewBindings.findChildViewById(rootView, id);
      if (btnDisplay == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout and throws
      // ClassCastException otherwise.
      return new VtsVehiclesonroadBinding((LinearLayout) rootView, RGPDriverSD, RGPVehType,
          TBLTOTVEHICLES, btnDisplay);
    }
    // If RGPVehType is absent, for example, id still equals R.id.RGPVehType and the message ends
    // in com.obrera.digitalvrl:id/RGPVehType.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
