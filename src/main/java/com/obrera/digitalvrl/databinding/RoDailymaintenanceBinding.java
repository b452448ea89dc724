/*
 * Binds the ro_dailymaintenance layout to typed fields: a LinearLayout root with eighteen required
 * descendants, including buttons, a checkbox, six edit fields, a radio group, a spinner and six
 * text views. inflate creates the tree and passes it to bind. bind looks up each id in the order
 * written, leaves the labeled block at the first miss and throws a NullPointerException naming
 * that id. A binding is therefore returned only when every view exists, and each field is then
 * non-null for the binding's lifetime.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class RoDailymaintenanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDetails;

  @NonNull
  public final Button btnSaveDetails;

  @NonNull
  public final CheckBox chkDosingRO;

  @NonNull
  public final EditText edtfwater;

  @NonNull
  public final EditText edthpressg;

  @NonNull
  public final EditText edtphredg;

  @NonNull
  public final EditText edtrpressg;

  @NonNull
  public final EditText edttdsredg;

  @NonNull
  public final EditText edtwwater;

  @NonNull
  public final LinearLayout lnr1;

  @NonNull
  public final RadioGroup rgp;

  @NonNull
  public final Spinner spnrPlant;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtendcrbntm;

  @NonNull
  public final TextView txtendtm;

  @NonNull
  public final TextView txtmessage;

  @NonNull
  public final TextView txtstartcdbntm;

  @NonNull
  public final TextView txtstarttm;

  /**
   * Private; bind is the only caller, and it calls only after all eighteen lookups have succeeded.
   */
  private RoDailymaintenanceBinding(@NonNull LinearLayout rootView, @NonNull Button btnDetails,
      @NonNull Button btnSaveDetails, @NonNull CheckBox chkDosingRO, @NonNull EditText edtfwater,
      @NonNull EditText edthpressg, @NonNull EditText edtphredg, @NonNull EditText edtrpressg,
      @NonNull EditText edttdsredg, @NonNull EditText edtwwater, @NonNull LinearLayout lnr1,
      @NonNull RadioGroup rgp, @NonNull Spinner spnrPlant, @NonNull TextView txtDate,
      @NonNull TextView txtendcrbntm, @NonNull TextView txtendtm, @NonNull TextView txtmessage,
      @NonNull TextView txtstartcdbntm, @NonNull TextView txtstarttm) {
    this.rootView = rootView;
    this.btnDetails = btnDetails;
    this.btnSaveDetails = btnSaveDetails;
    this.chkDosingRO = chkDosingRO;
    this.edtfwater = edtfwater;
    this.edthpressg = edthpressg;
    this.edtphredg = edtphredg;
    this.edtrpressg = edtrpressg;
    this.edttdsredg = edttdsredg;
    this.edtwwater = edtwwater;
    this.lnr1 = lnr1;
    this.rgp = rgp;
    this.spnrPlant = spnrPlant;
    this.txtDate = txtDate;
    this.txtendcrbntm = txtendcrbntm;
    this.txtendtm = txtendtm;
    this.txtmessage = txtmessage;
    this.txtstartcdbntm = txtstartcdbntm;
    this.txtstarttm = txtstarttm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoDailymaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is left unattached and gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoDailymaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters; addView attaches the view and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ro_dailymaintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoDailymaintenanceBinding bind(@NonNull View rootView) {
    int id;
    // For each child, id is set before the lookup so that it still names the missing view after a
    // break. For example, if btnDetails and btnSaveDetails are found but chkDosingRO is not, id
    // holds R.id.chkDosingRO, and none of the fifteen later lookups run.
    missingId: {
      id = R.id.btnDetails;
      Button btnDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDetails == null) {
        break missingId;
      }

      id = R.id.btnSaveDetails;
      Button btnSaveDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveDetails == null) {
        break missingId;
      }

      id = R.id.chkDosingRO;
      // Each lookup is typed by its assignment, so a view with this id that is not a CheckBox
      // throws ClassCastException rather than causing a break.
      CheckBox chkDosingRO = ViewBindings.findChildViewById(rootView, id);
      if (chkDosingRO == null) {
        break missingId;
      }

      id = R.id.edtfwater;
      EditText edtfwater = ViewBindings.findChildViewById(rootView, id);
      if (edtfwater == null) {
        break missingId;
      }

      id = R.id.edthpressg;
      EditText edthpressg = ViewBindings.findChildViewById(rootView, id);
      if (edthpressg == null) {
        break missingId;
      }

      id = R.id.edtphredg;
      EditText edtphredg = ViewBindings.findChildViewById(rootView, id);
      if (edtphredg == null) {
        break missingId;
      }

      id = R.id.edtrpressg;
      EditText edtrpressg = ViewBindings.findChildViewById(rootView, id);
      if (edtrpressg == null) {
        break missingId;
      }

      id = R.id.edttdsredg;
      EditText edttdsredg = ViewBindings.findChildViewById(rootView, id);
      if (edttdsredg == null) {
        break missingId;
      }

      id = R.id.edtwwater;
      EditText edtwwater = ViewBindings.findChildViewById(rootView, id);
      if (edtwwater == null) {
        break missingId;
      }

      id = R.id.lnr1;
      LinearLayout lnr1 = ViewBindings.findChildViewById(rootView, id);
      if (lnr1 == null) {
        break missingId;
      }

      id = R.id.rgp;
      // The RadioGroup is bound as one view; this class declares no fields for the buttons inside
      // it.
      RadioGroup rgp = ViewBindings.findChildViewById(rootView, id);
      if (rgp == null) {
        break missingId;
      }

      id = R.id.spnrPlant;
      Spinner spnrPlant = ViewBindings.findChildViewById(rootView, id);
      if (spnrPlant == null) {
        break missingId;
      }

      id = R.id.txtDate;
      // Text views are bound with the plain TextView type, while the edt fields are EditText, so
      // code using these fields gets only the methods of the declared types.
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtendcrbntm;
      TextView txtendcrbntm = ViewBindings.findChildViewById(rootView, id);
      if (txtendcrbntm == null) {
        break missingId;
      }

      id = R.id.txtendtm;
      TextView txtendtm = ViewBindings.findChildViewById(rootView, id);
      if (txtendtm == null) {
        break missingId;
      }

      id = R.id.txtmessage;
      TextView txtmessage = ViewBindings.findChildViewById(rootView, id);
      if (txtmessage == null) {
        break missingId;
      }

      id = R.id.txtstartcdbntm;
      TextView txtstartcdbntm = ViewBindings.findChildViewById(rootView, id);
      if (txtstartcdbntm == null) {
        break missingId;
      }

      id = R.id.txtstarttm;
      TextView txtstarttm = ViewBindings.findChildViewById(rootView, id);
      if (txtstarttm == null) {
        break missingId;
      }

      // Ten of the arguments are EditText or TextView, so two of them swapped here still compiles
      // but silently exchanges fields. Keep this order matched to the constructor's parameter
      // list. A root that is not a LinearLayout throws ClassCastException.
      return new RoDailymaintenanceBinding((LinearLayout) rootView, btnDetails, btnSaveDetails,
          chkDosingRO, edtfwater, edthpressg, edtphredg, edtrpressg, edttdsredg, edtwwater, lnr1,
          rgp, spnrPlant, txtDate, txtendcrbntm, txtendtm, txtmessage, txtstartcdbntm, txtstarttm);
    }
    // getResourceName turns the id left by the failed step into a package:type/name string. An id
    // unknown to the resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
