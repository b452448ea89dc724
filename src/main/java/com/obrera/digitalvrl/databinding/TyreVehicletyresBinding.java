/*
 * Binds the tyre_vehicletyres layout to five typed, final child references: a table, a button, an
 * auto-complete field, an edit text and a text view. The field names match those of
 * TyreRemovalReportBinding except that there is no scrollVehData. inflate hands the inflated root
 * to bind, which looks up each child, throws with the name of the first one missing, and otherwise
 * builds the instance through the private constructor. The root must be a LinearLayout.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class TyreVehicletyresBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLVEHICLETYRES;

  @NonNull
  public final Button btnDSP;

  @NonNull
  public final AutoCompleteTextView edtvehno;

  @NonNull
  public final EditText edtvehsearch;

  @NonNull
  public final TextView txtModel;

  /**
   * Only bind calls this, so every stored view has already been checked for null.
   */
  private TyreVehicletyresBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLVEHICLETYRES, @NonNull Button btnDSP,
      @NonNull AutoCompleteTextView edtvehno, @NonNull EditText edtvehsearch,
      @NonNull TextView txtModel) {
    this.rootView = rootView;
    this.TBLVEHICLETYRES = TBLVEHICLETYRES;
    this.btnDSP = btnDSP;
    this.edtvehno = edtvehno;
    this.edtvehsearch = edtvehsearch;
    this.txtModel = txtModel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TyreVehicletyresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TyreVehicletyresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the inflated root as the return value for bind, and the parent
    // still sets its layout params.
    View root = inflater.inflate(R.layout.tyre_vehicletyres, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TyreVehicletyresBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    // Five lookups run in field order. If both edtvehno and txtModel are absent, the exception
    // names edtvehno because it is checked first.
    missingId: {
      id = R.id.TBLVEHICLETYRES;
      TableLayout TBLVEHICLETYRES = ViewBindings.findChildViewById(rootView, id);
      if (TBLVEHICLETYRES == null) {
        break missingId;
      }

      id = R.id.btnDSP;
      Button btnDSP = ViewBindings.findChildViewById(rootView, id);
      if (btnDSP == null) {
        break missingId;
      }

      id = R.id.edtvehno;
      AutoCompleteTextView edtvehno = ViewBindings.findChildViewById(rootView, id);
      if (edtvehno == null) {
        break missingId;
      }

      id = R.id.edtvehsearch;
      EditText edtvehsearch = ViewBindings.findChildViewById(rootView, id);
      if (edtvehsearch == null) {
        break missingId;
      }

      id = R.id.txtModel;
      TextView txtModel = ViewBindings.findChildViewById(rootView, id);
      if (txtModel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new TyreVehicletyresBinding((LinearLayout) rootView, TBLVEHICLETYRES, btnDSP, edtvehno,
          edtvehsearch, txtModel);
    }
    // A missing btnDSP produces "Missing required view with ID: com.obrera.digitalvrl:id/btnDSP".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
