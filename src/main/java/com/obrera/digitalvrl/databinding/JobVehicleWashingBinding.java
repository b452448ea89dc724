/*
 * Binds the job_vehicle_washing layout to twelve typed child views under a LinearLayout root. They
 * are a send button, three wash checkboxes, a vehicle-number auto-complete field, a search field,
 * two radio buttons with their radio group, and three text views. Creation always runs through
 * bind, reached from either inflate overload or called directly on an existing root. bind resolves
 * the twelve ids one after another and either throws or returns a binding whose final fields are
 * all non-null.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class JobVehicleWashingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSendJOB;

  @NonNull
  public final CheckBox chkWashC;

  @NonNull
  public final CheckBox chkWashE;

  @NonNull
  public final CheckBox chkWashI;

  @NonNull
  public final AutoCompleteTextView edtvehno;

  @NonNull
  public final EditText edtvehsearch;

  /**
   * rad1 and rad2 are looked up separately from radMechanic, so each is bound by its own id rather
   * than taken from the group's children.
   */
  @NonNull
  public final RadioButton rad1;

  @NonNull
  public final RadioButton rad2;

  @NonNull
  public final RadioGroup radMechanic;

  @NonNull
  public final TextView txtDriverPageNo;

  @NonNull
  public final TextView txtModel;

  @NonNull
  public final TextView txtPortStatus;

  private JobVehicleWashingBinding(@NonNull LinearLayout rootView, @NonNull Button btnSendJOB,
      @NonNull CheckBox chkWashC, @NonNull CheckBox chkWashE, @NonNull CheckBox chkWashI,
      @NonNull AutoCompleteTextView edtvehno, @NonNull EditText edtvehsearch,
      @NonNull RadioButton rad1, @NonNull RadioButton rad2, @NonNull RadioGroup radMechanic,
      @NonNull TextView txtDriverPageNo, @NonNull TextView txtModel, @NonNull TextView txtPortStatus) {
    this.rootView = rootView;
    this.btnSendJOB = btnSendJOB;
    this.chkWashC = chkWashC;
    this.chkWashE = chkWashE;
    this.chkWashI = chkWashI;
    this.edtvehno = edtvehno;
    this.edtvehsearch = edtvehsearch;
    this.rad1 = rad1;
    this.rad2 = rad2;
    this.radMechanic = radMechanic;
    this.txtDriverPageNo = txtDriverPageNo;
    this.txtModel = txtModel;
    this.txtPortStatus = txtPortStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobVehicleWashingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobVehicleWashingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, which is what bind must
    // receive; attaching is done below instead. attachToParent true with a null parent throws
    // NullPointerException in addView.
    View root = inflater.inflate(R.layout.job_vehicle_washing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobVehicleWashingBinding bind(@NonNull View rootView) {
    int id;
    // The twelve lookups run in field order, and each one overwrites id first, so the first
    // missing view decides the message. For example, if radMechanic is absent, the eight earlier
    // lookups succeed, the three text views are never searched, and the error names radMechanic.
    missingId: {
      id = R.id.btnSendJOB;
      Button btnSendJOB = ViewBindings.findChildViewById(rootView, id);
      if (btnSendJOB == null) {
        break missingId;
      }

      id = R.id.chkWashC;
      CheckBox chkWashC = ViewBindings.findChildViewById(rootView, id);
      if (chkWashC == null) {
        break missingId;
      }

      id = R.id.chkWashE;
      CheckBox chkWashE = ViewBindings.findChildViewById(rootView, id);
      if (chkWashE == null) {
        break missingId;
      }

      id = R.id.chkWashI;
      CheckBox chkWashI = ViewBindings.findChildViewById(rootView, id);
      if (chkWashI == null) {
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

      id = R.id.rad1;
      RadioButton rad1 = ViewBindings.findChildViewById(rootView, id);
      if (rad1 == null) {
        break missingId;
      }

      id = R.id.rad2;
      RadioButton rad2 = ViewBindings.findChildViewById(rootView, id);
      if (rad2 == null) {
        break missingId;
      }

      id = R.id.radMechanic;
      RadioGroup radMechanic = ViewBindings.findChildViewById(rootView, id);
      if (radMechanic == null) {
        break missingId;
      }

      id = R.id.txtDriverPageNo;
      TextView txtDriverPageNo = ViewBindings.findChildViewById(rootView, id);
      if (txtDriverPageNo == null) {
        break missingId;
      }

      id = R.id.txtModel;
      TextView txtModel = ViewBindings.findChildViewById(rootView, id);
      if (txtModel == null) {
        break missingId;
      }

      id = R.id.txtPortStatus;
      TextView txtPortStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtPortStatus == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the cast requires the root to be a
      // LinearLayout.
      return new JobVehicleWashingBinding((LinearLayout) rootView, btnSendJOB, chkWashC, chkWashE,
          chkWashI, edtvehno, edtvehsearch, rad1, rad2, radMechanic, txtDriverPageNo, txtModel,
          txtPortStatus);
    }
    // Resolves the int held in id to its resource name, so the message shows the layout id rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
