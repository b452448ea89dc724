/*
 * Exposes the sma_updatedriverdetails layout as one object holding its LinearLayout root and
 * nineteen required views. These are a TableLayout, five Buttons, three EditTexts, two nested
 * LinearLayouts, a ScrollView, two Spinners and five TextViews. Every inflate path ends in bind.
 * bind resolves the ids one by one in a fixed order and passes the whole set to the private
 * constructor only after every lookup has returned a view. If any id is missing, bind throws a
 * NullPointerException that names the first missing id, so no instance ever holds a null field.
 * The fields are final, so each instance stays tied to the hierarchy it was bound from.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class SmaUpdatedriverdetailsBinding implements ViewBinding {
  /**
   * Private and unchanged after construction; getRoot returns this exact object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLDRVUPD;

  @NonNull
  public final Button btnALShow;

  @NonNull
  public final Button btnAllowDrv;

  @NonNull
  public final Button btnDisplay;

  @NonNull
  public final Button btnShow;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final EditText edtALDriverId;

  @NonNull
  public final EditText edtDriverId;

  @NonNull
  public final EditText edtESINO;

  @NonNull
  public final LinearLayout loutAllow;

  @NonNull
  public final LinearLayout loutESI;

  @NonNull
  public final ScrollView scrllvw;

  @NonNull
  public final Spinner spnrExemptType;

  @NonNull
  public final Spinner spnrType;

  @NonNull
  public final TextView tvVehHead;

  @NonNull
  public final TextView txtALDrvName;

  @NonNull
  public final TextView txtDrvName;

  @NonNull
  public final TextView txtUserName;

  @NonNull
  public final TextView txttype;

  /**
   * Private, so its nineteen non-null arguments can come only from bind's lookups. The argument
   * order must match the order in which bind passes the views.
   */
  private SmaUpdatedriverdetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLDRVUPD, @NonNull Button btnALShow, @NonNull Button btnAllowDrv,
      @NonNull Button btnDisplay, @NonNull Button btnShow, @NonNull Button btnUpdate,
      @NonNull EditText edtALDriverId, @NonNull EditText edtDriverId, @NonNull EditText edtESINO,
      @NonNull LinearLayout loutAllow, @NonNull LinearLayout loutESI, @NonNull ScrollView scrllvw,
      @NonNull Spinner spnrExemptType, @NonNull Spinner spnrType, @NonNull TextView tvVehHead,
      @NonNull TextView txtALDrvName, @NonNull TextView txtDrvName, @NonNull TextView txtUserName,
      @NonNull TextView txttype) {
    this.rootView = rootView;
    this.TBLDRVUPD = TBLDRVUPD;
    this.btnALShow = btnALShow;
    this.btnAllowDrv = btnAllowDrv;
    this.btnDisplay = btnDisplay;
    this.btnShow = btnShow;
    this.btnUpdate = btnUpdate;
    this.edtALDriverId = edtALDriverId;
    this.edtDriverId = edtDriverId;
    this.edtESINO = edtESINO;
    this.loutAllow = loutAllow;
    this.loutESI = loutESI;
    this.scrllvw = scrllvw;
    this.spnrExemptType = spnrExemptType;
    this.spnrType = spnrType;
    this.tvVehHead = tvVehHead;
    this.txtALDrvName = txtALDrvName;
    this.txtDrvName = txtDrvName;
    this.txtUserName = txtUserName;
    this.txttype = txttype;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmaUpdatedriverdetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container. The result is unattached, and its root has no parent-derived
    // layout parameters until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmaUpdatedriverdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build suitable layout parameters, while attach stays
    // false. The view is then added at most once, by addView, and only if attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.sma_updatedriverdetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any hierarchy inflated from sma_updatedriverdetails with a LinearLayout root. Because
   * the checks stop at the first null, fixing one missing id can reveal another one further down
   * the list.
   */
  @NonNull
  public static SmaUpdatedriverdetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id first, so after a break id still names the failing view. Example: if
    // only txttype is missing, all eighteen earlier lookups run and succeed, id is R.id.txttype,
    // and the error path reports that name.
    missingId: {
      id = R.id.TBLDRVUPD;
      TableLayout TBLDRVUPD = ViewBindings.findChildViewById(rootView, id);
      if (TBLDRVUPD == null) {
        break missingId;
      }

      id = R.id.btnALShow;
      Button btnALShow = ViewBindings.findChildViewById(rootView, id);
      if (btnALShow == null) {
        break missingId;
      }

      id = R.id.btnAllowDrv;
      Button btnAllowDrv = ViewBindings.findChildViewById(rootView, id);
      if (btnAllowDrv == null) {
        break missingId;
      }

      id = R.id.btnDisplay;
      Button btnDisplay = ViewBindings.findChildViewById(rootView, id);
      if (btnDisplay == null) {
        break missingId;
      }

      id = R.id.btnShow;
      Button btnShow = ViewBindings.findChildViewById(rootView, id);
      if (btnShow == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.edtALDriverId;
      EditText edtALDriverId = ViewBindings.findChildViewById(rootView, id);
      if (edtALDriverId == null) {
        break missingId;
      }

      id = R.id.edtDriverId;
      EditText edtDriverId = ViewBindings.findChildViewById(rootView, id);
      if (edtDriverId == null) {
        break missingId;
      }

      id = R.id.edtESINO;
      EditText edtESINO = ViewBindings.findChildViewById(rootView, id);
      if (edtESINO == null) {
        break missingId;
      }

      id = R.id.loutAllow;
      LinearLayout loutAllow = ViewBindings.findChildViewById(rootView, id);
      if (loutAllow == null) {
        break missingId;
      }

      id = R.id.loutESI;
      LinearLayout loutESI = ViewBindings.findChildViewById(rootView, id);
      if (loutESI == null) {
        break missingId;
      }

      // The ScrollView is required like every other view; its absence ends binding here, before
      // the spinners and text views are looked up.
      id = R.id.scrllvw;
      ScrollView scrllvw = ViewBindings.findChildViewById(rootView, id);
      if (scrllvw == null) {
        break missingId;
      }

      id = R.id.spnrExemptType;
      Spinner spnrExemptType = ViewBindings.findChildViewById(rootView, id);
      if (spnrExemptType == null) {
        break missingId;
      }

      id = R.id.spnrType;
      Spinner spnrType = ViewBindings.findChildViewById(rootView, id);
      if (spnrType == null) {
        break missingId;
      }

      id = R.id.tvVehHead;
      TextView tvVehHead = ViewBindings.findChildViewById(rootView, id);
      if (tvVehHead == null) {
        break missingId;
      }

      id = R.id.txtALDrvName;
      TextView txtALDrvName = ViewBindings.findChildViewById(rootView, id);
      if (txtALDrvName == null) {
        break missingId;
      }

      id = R.id.txtDrvName;
      TextView txtDrvName = ViewBindings.findChildViewById(rootView, id);
      if (txtDrvName == null) {
        break missingId;
      }

      id = R.id.txtUserName;
      TextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      id = R.id.txttype;
      TextView txttype = ViewBindings.findChildViewById(rootView, id);
      if (txttype == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new SmaUpdatedriverdetailsBinding((LinearLayout) rootView, TBLDRVUPD, btnALShow,
          btnAllowDrv, btnDisplay, btnShow, btnUpdate, edtALDriverId, edtDriverId, edtESINO,
          loutAllow, loutESI, scrllvw, spnrExemptType, spnrType, tvVehHead, txtALDrvName,
          txtDrvName, txtUserName, txttype);
    }
    // Reached only through a break. getResourceName maps the stored id to its package:type/entry
    // name, so the exception message identifies which of the nineteen views the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
