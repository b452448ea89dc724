/*
 * Connects the vts_extendfc layout to eight typed view fields. The two inflate overloads build the
 * tree and call bind, which finds each view under the root in a fixed order before the private
 * constructor stores them. A missing id makes bind throw at the first gap instead of returning a
 * binding with null fields.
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
 * Instances are built only by bind, which both inflate overloads reach; ViewBinding exposes the
 * root to generic callers.
 */
public final class VtsExtendfcBinding implements ViewBinding {
  /**
   * The root view given to bind; the cast there requires the layout's root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public fields are final and set once in the constructor, so each always refers to the view
   * found in bind.
   */
  @NonNull
  public final Button btnSaveFC;

  @NonNull
  public final Button btnShowDetails;

  @NonNull
  public final EditText edtReason;

  @NonNull
  public final EditText edtVehicleNo;

  @NonNull
  public final EditText edtfcdt;

  @NonNull
  public final TextView txtEmpName;

  @NonNull
  public final TextView txtVehMake;

  @NonNull
  public final TextView txtfcdt;

  /**
   * Stores references only; null checks have already been done in bind.
   */
  private VtsExtendfcBinding(@NonNull LinearLayout rootView, @NonNull Button btnSaveFC,
      @NonNull Button btnShowDetails, @NonNull EditText edtReason, @NonNull EditText edtVehicleNo,
      @NonNull EditText edtfcdt, @NonNull TextView txtEmpName, @NonNull TextView txtVehMake,
      @NonNull TextView txtfcdt) {
    this.rootView = rootView;
    this.btnSaveFC = btnSaveFC;
    this.btnShowDetails = btnShowDetails;
    this.edtReason = edtReason;
    this.edtVehicleNo = edtVehicleNo;
    this.edtfcdt = edtfcdt;
    this.txtEmpName = txtEmpName;
    this.txtVehMake = txtVehMake;
    this.txtfcdt = txtfcdt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VtsExtendfcBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, leaving the caller to add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VtsExtendfcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand afterwards, so the returned root is the
    // layout's view, never the parent.
    View root = inflater.inflate(R.layout.vts_extendfc, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException; a
    // root added here stays attached if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if edtfcdt is absent, the four earlier lookups succeed, id still holds R.id.edtfcdt
   * when the break leaves the block, and the message reports that id's resource name.
   */
  @NonNull
  public static VtsExtendfcBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnSaveFC;
      Button btnSaveFC = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveFC == null) {
        break missingId;
      }

      id = R.id.btnShowDetails;
      Button btnShowDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnShowDetails == null) {
        break missingId;
      }

      id = R.id.edtReason;
      EditText edtReason = ViewBindings.findChildViewById(rootView, id);
      if (edtReason == null) {
        break missingId;
      }

      id = R.id.edtVehicleNo;
      EditText edtVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (edtVehicleNo == null) {
        break missingId;
      }

      id = R.id.edtfcdt;
      EditText edtfcdt = ViewBindings.findChildViewById(rootView, id);
      if (edtfcdt == null) {
        break missingId;
      }

      id = R.id.txtEmpName;
      TextView txtEmpName = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpName == null) {
        break missingId;
      }

      id = R.id.txtVehMake;
      TextView txtVehMake = ViewBindings.findChildViewById(rootView, id);
      if (txtVehMake == null) {
        break missingId;
      }

      id = R.id.txtfcdt;
      TextView txtfcdt = ViewBindings.findChildViewById(rootView, id);
      if (txtfcdt == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned views; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new VtsExtendfcBinding((LinearLayout) rootView, btnSaveFC, btnShowDetails, edtReason,
          edtVehicleNo, edtfcdt, txtEmpName, txtVehMake, txtfcdt);
    }
    // getResourceName turns the remembered numeric id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
