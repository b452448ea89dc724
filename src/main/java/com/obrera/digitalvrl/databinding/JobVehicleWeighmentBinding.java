/*
 * Binds the job_vehicle_weighment layout, which has a RelativeLayout root, to sixteen typed child
 * views. They are five axle edit fields, two buttons, a vehicle-number auto-complete field, a
 * search field, four LinearLayout containers and three text views. Either inflate overload
 * produces a root and hands it to bind. bind looks the sixteen ids up in order and returns an
 * instance only when all of them exist. Containers such as louttop and tblaxle are exposed as
 * fields too, alongside the input and text views.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class JobVehicleWeighmentBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout-rooted bindings beside it, this root is a RelativeLayout, and getRoot
   * returns it with that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * axle1 through axle5 are five separate fields, each checked in bind, so a layout with fewer
   * axle inputs fails to bind.
   */
  @NonNull
  public final EditText axle1;

  @NonNull
  public final EditText axle2;

  @NonNull
  public final EditText axle3;

  @NonNull
  public final EditText axle4;

  @NonNull
  public final EditText axle5;

  @NonNull
  public final Button btnDetails;

  @NonNull
  public final Button btnSaveWeighment;

  @NonNull
  public final AutoCompleteTextView edtvehno;

  @NonNull
  public final EditText edtvehsearch;

  @NonNull
  public final LinearLayout loutBottom;

  @NonNull
  public final LinearLayout loutmiddle;

  @NonNull
  public final LinearLayout louttop;

  /**
   * tblaxle is declared as a LinearLayout, so bind fails with ClassCastException, not the
   * missing-id error, if the view with this id is some other type.
   */
  @NonNull
  public final LinearLayout tblaxle;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView txtModel;

  @NonNull
  public final TextView txttotWGT;

  private JobVehicleWeighmentBinding(@NonNull RelativeLayout rootView, @NonNull EditText axle1,
      @NonNull EditText axle2, @NonNull EditText axle3, @NonNull EditText axle4,
      @NonNull EditText axle5, @NonNull Button btnDetails, @NonNull Button btnSaveWeighment,
      @NonNull AutoCompleteTextView edtvehno, @NonNull EditText edtvehsearch,
      @NonNull LinearLayout loutBottom, @NonNull LinearLayout loutmiddle,
      @NonNull LinearLayout louttop, @NonNull LinearLayout tblaxle, @NonNull TextView textView11,
      @NonNull TextView txtModel, @NonNull TextView txttotWGT) {
    this.rootView = rootView;
    this.axle1 = axle1;
    this.axle2 = axle2;
    this.axle3 = axle3;
    this.axle4 = axle4;
    this.axle5 = axle5;
    this.btnDetails = btnDetails;
    this.btnSaveWeighment = btnSaveWeighment;
    this.edtvehno = edtvehno;
    this.edtvehsearch = edtvehsearch;
    this.loutBottom = loutBottom;
    this.loutmiddle = loutmiddle;
    this.louttop = louttop;
    this.tblaxle = tblaxle;
    this.textView11 = textView11;
    this.txtModel = txtModel;
    this.txttotWGT = txttotWGT;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobVehicleWeighmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobVehicleWeighmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own RelativeLayout root. With true the
    // inflater would return the parent instead, and bind would then search and cast the wrong
    // view.
    View root = inflater.inflate(R.layout.job_vehicle_weighment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobVehicleWeighmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so a break leaves id naming the first view not
    // found. For example, a layout lacking axle4 passes axle1 to axle3, stops at axle4, skips the
    // twelve later lookups, and the message names axle4.
    missingId: {
      id = R.id.axle1;
      EditText axle1 = ViewBindings.findChildViewById(rootView, id);
      if (axle1 == null) {
        break missingId;
      }

      id = R.id.axle2;
      EditText axle2 = ViewBindings.findChildViewById(rootView, id);
      if (axle2 == null) {
        break missingId;
      }

      id = R.id.axle3;
      EditText axle3 = ViewBindings.findChildViewById(rootView, id);
      if (axle3 == null) {
        break missingId;
      }

      id = R.id.axle4;
      EditText axle4 = ViewBindings.findChildViewById(rootView, id);
      if (axle4 == null) {
        break missingId;
      }

      id = R.id.axle5;
      EditText axle5 = ViewBindings.findChildViewById(rootView, id);
      if (axle5 == null) {
        break missingId;
      }

      id = R.id.btnDetails;
      Button btnDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDetails == null) {
        break missingId;
      }

      id = R.id.btnSaveWeighment;
      Button btnSaveWeighment = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveWeighment == null) {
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

      id = R.id.loutBottom;
      LinearLayout loutBottom = ViewBindings.findChildViewById(rootView, id);
      if (loutBottom == null) {
        break missingId;
      }

      id = R.id.loutmiddle;
      LinearLayout loutmiddle = ViewBindings.findChildViewById(rootView, id);
      if (loutmiddle == null) {
        break missingId;
      }

      id = R.id.louttop;
      LinearLayout louttop = ViewBindings.findChildViewById(rootView, id);
      if (louttop == null) {
        break missingId;
      }

      id = R.id.tblaxle;
      LinearLayout tblaxle = ViewBindings.findChildViewById(rootView, id);
      if (tblaxle == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.txtModel;
      TextView txtModel = ViewBindings.findChildViewById(rootView, id);
      if (txtModel == null) {
        break missingId;
      }

      id = R.id.txttotWGT;
      TextView txttotWGT = ViewBindings.findChildViewById(rootView, id);
      if (txttotWGT == null) {
        break missingId;
      }

      // All sixteen views were found; the root cast requires a RelativeLayout and throws
      // ClassCastException otherwise.
      return new JobVehicleWeighmentBinding((RelativeLayout) rootView, axle1, axle2, axle3, axle4,
          axle5, btnDetails, btnSaveWeighment, edtvehno, edtvehsearch, loutBottom, loutmiddle,
          louttop, tblaxle, textView11, txtModel, txttotWGT);
    }
    // getResourceName maps the id to its full resource name for the message. Callers that handle a
    // missing-view failure must catch NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
