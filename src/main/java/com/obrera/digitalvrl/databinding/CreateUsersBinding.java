/*
 * Gives callers typed, non-null handles to the buttons, text inputs, labels and check boxes of the
 * create_users layout, so no per-view lookups or casts are needed. Either inflate overload
 * inflates the layout and passes the result to bind. bind also works on a view inflated elsewhere.
 * It looks up every child id in a fixed order, builds the binding only once all are found, and
 * otherwise throws naming the first id it could not find. Once built, the object's fields are
 * final and never reassigned.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

/**
 * Instances come only from bind, since the constructor is private, so every path through either
 * inflate overload ends in the same lookups and checks.
 */
public final class CreateUsersBinding implements ViewBinding {
  /**
   * Top view of the bound hierarchy, reachable from outside only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public view field below, this is final and is set once by the constructor from a
   * lookup that bind has already checked for null, so readers never need a null test.
   */
  @NonNull
  public final CheckBox attndance;

  @NonNull
  public final Button btnCRUser;

  @NonNull
  public final Button btnDspData;

  @NonNull
  public final Button btnEmployees;

  @NonNull
  public final Button btnResetBranch;

  @NonNull
  public final CheckBox chkAudit;

  @NonNull
  public final CheckBox chkBooking;

  @NonNull
  public final CheckBox chkDelivery;

  @NonNull
  public final CheckBox chkDriverApp;

  @NonNull
  public final CheckBox chkJobShop;

  @NonNull
  public final CheckBox chkMIS;

  @NonNull
  public final CheckBox chkTravells;

  @NonNull
  public final CheckBox chkVRLExp;

  @NonNull
  public final CheckBox chkcashview;

  @NonNull
  public final CheckBox chkgps;

  @NonNull
  public final CheckBox chkholine;

  @NonNull
  public final CheckBox chkhrd;

  @NonNull
  public final CheckBox chktpt;

  @NonNull
  public final EditText edtBranch;

  @NonNull
  public final EditText edtCREmpId;

  @NonNull
  public final CheckBox exeapp;

  @NonNull
  public final TextView txtCREmpName;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final CheckBox visitcards;

  @NonNull
  public final CheckBox vts;

  private CreateUsersBinding(@NonNull LinearLayout rootView, @NonNull CheckBox attndance,
      @NonNull Button btnCRUser, @NonNull Button btnDspData, @NonNull Button btnEmployees,
      @NonNull Button btnResetBranch, @NonNull CheckBox chkAudit, @NonNull CheckBox chkBooking,
      @NonNull CheckBox chkDelivery, @NonNull CheckBox chkDriverApp, @NonNull CheckBox chkJobShop,
      @NonNull CheckBox chkMIS, @NonNull CheckBox chkTravells, @NonNull CheckBox chkVRLExp,
      @NonNull CheckBox chkcashview, @NonNull CheckBox chkgps, @NonNull CheckBox chkholine,
      @NonNull CheckBox chkhrd, @NonNull CheckBox chktpt, @NonNull EditText edtBranch,
      @NonNull EditText edtCREmpId, @NonNull CheckBox exeapp, @NonNull TextView txtCREmpName,
      @NonNull TextView txtMessage, @NonNull CheckBox visitcards, @NonNull CheckBox vts) {
    this.rootView = rootView;
    this.attndance = attndance;
    this.btnCRUser = btnCRUser;
    this.btnDspData = btnDspData;
    this.btnEmployees = btnEmployees;
    this.btnResetBranch = btnResetBranch;
    this.chkAudit = chkAudit;
    this.chkBooking = chkBooking;
    this.chkDelivery = chkDelivery;
    this.chkDriverApp = chkDriverApp;
    this.chkJobShop = chkJobShop;
    this.chkMIS = chkMIS;
    this.chkTravells = chkTravells;
    this.chkVRLExp = chkVRLExp;
    this.chkcashview = chkcashview;
    this.chkgps = chkgps;
    this.chkholine = chkholine;
    this.chkhrd = chkhrd;
    this.chktpt = chktpt;
    this.edtBranch = edtBranch;
    this.edtCREmpId = edtCREmpId;
    this.exeapp = exeapp;
    this.txtCREmpName = txtCREmpName;
    this.txtMessage = txtMessage;
    this.visitcards = visitcards;
    this.vts = vts;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot from View to LinearLayout; the cast in bind
   * ensures the stored root really is one.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates without a parent, so the view is not attached and takes no layout
   * params from a container; the caller must place getRoot itself.
   */
  @NonNull
  public static CreateUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it; attachToParent true requires a non-null parent, because the
   * attach step calls parent.addView directly.
   */
  @NonNull
  public static CreateUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, while false stops
    // the inflater from attaching; root is therefore the layout's own top view rather than parent,
    // which is what bind searches and casts.
    View root = inflater.inflate(R.layout.create_users, parent, false);
    // Attaching by hand after inflation reaches the same end state as letting the inflater attach,
    // while still keeping the inflated root in hand.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, provided it is a LinearLayout holding all the
   * required ids; otherwise the cast below or the missing-id path fails.
   */
  @NonNull
  public static CreateUsersBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each step writes its id into id before searching, so a break out of this labeled block
    // leaves id naming the view that was not found; a normal return skips the error code after the
    // block.
    missingId: {
      // Lookups run in field order, so if both chkAudit and vts were absent the exception would
      // name chkAudit, because its check comes first.
      id = R.id.attndance;
      CheckBox attndance = ViewBindings.findChildViewById(rootView, id);
      if (attndance == null) {
        break missingId;
      }

      id = R.id.btnCRUser;
      Button btnCRUser = ViewBindings.findChildViewById(rootView, id);
      if (btnCRUser == null) {
        break missingId;
      }

      id = R.id.btnDspData;
      Button btnDspData = ViewBindings.findChildViewById(rootView, id);
      if (btnDspData == null) {
        break missingId;
      }

      id = R.id.btnEmployees;
      Button btnEmployees = ViewBindings.findChildViewById(rootView, id);
      if (btnEmployees == null) {
        break missingId;
      }

      id = R.id.btnResetBranch;
      Button btnResetBranch = ViewBindings.findChildViewById(rootView, id);
      if (btnResetBranch == null) {
        break missingId;
      }

      id = R.id.chkAudit;
      CheckBox chkAudit = ViewBindings.findChildViewById(rootView, id);
      if (chkAudit == null) {
        break missingId;
      }

      id = R.id.chkBooking;
      CheckBox chkBooking = ViewBindings.findChildViewById(rootView, id);
      if (chkBooking == null) {
        break missingId;
      }

      id = R.id.chkDelivery;
      CheckBox chkDelivery = ViewBindings.findChildViewById(rootView, id);
      if (chkDelivery == null) {
        break missingId;
      }

      id = R.id.chkDriverApp;
      CheckBox chkDriverApp = ViewBindings.findChildViewById(rootView, id);
      if (chkDriverApp == null) {
        break missingId;
      }

      id = R.id.chkJobShop;
      CheckBox chkJobShop = ViewBindings.findChildViewById(rootView, id);
      if (chkJobShop == null) {
        break missingId;
      }

      id = R.id.chkMIS;
      CheckBox chkMIS = ViewBindings.findChildViewById(rootView, id);
      if (chkMIS == null) {
        break missingId;
      }

      id = R.id.chkTravells;
      CheckBox chkTravells = ViewBindings.findChildViewById(rootView, id);
      if (chkTravells == null) {
        break missingId;
      }

      id = R.id.chkVRLExp;
      CheckBox chkVRLExp = ViewBindings.findChildViewById(rootView, id);
      if (chkVRLExp == null) {
        break missingId;
      }

      id = R.id.chkcashview;
      CheckBox chkcashview = ViewBindings.findChildViewById(rootView, id);
      if (chkcashview == null) {
        break missingId;
      }

      id = R.id.chkgps;
      CheckBox chkgps = ViewBindings.findChildViewById(rootView, id);
      if (chkgps == null) {
        break missingId;
      }

      id = R.id.chkholine;
      CheckBox chkholine = ViewBindings.findChildViewById(rootView, id);
      if (chkholine == null) {
        break missingId;
      }

      id = R.id.chkhrd;
      CheckBox chkhrd = ViewBindings.findChildViewById(rootView, id);
      if (chkhrd == null) {
        break missingId;
      }

      id = R.id.chktpt;
      CheckBox chktpt = ViewBindings.findChildViewById(rootView, id);
      if (chktpt == null) {
        break missingId;
      }

      id = R.id.edtBranch;
      EditText edtBranch = ViewBindings.findChildViewById(rootView, id);
      if (edtBranch == null) {
        break missingId;
      }

      id = R.id.edtCREmpId;
      EditText edtCREmpId = ViewBindings.findChildViewById(rootView, id);
      if (edtCREmpId == null) {
        break missingId;
      }

      id = R.id.exeapp;
      CheckBox exeapp = ViewBindings.findChildViewById(rootView, id);
      if (exeapp == null) {
        break missingId;
      }

      id = R.id.txtCREmpName;
      TextView txtCREmpName = ViewBindings.findChildViewById(rootView, id);
      if (txtCREmpName == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.visitcards;
      CheckBox visitcards = ViewBindings.findChildViewById(rootView, id);
      if (visitcards == null) {
        break missingId;
      }

      id = R.id.vts;
      CheckBox vts = ViewBindings.findChildViewById(rootView, id);
      if (vts == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast still throws ClassCastException if
      // rootView is not a LinearLayout, even though every child was found.
      return new CreateUsersBinding((LinearLayout) rootView, attndance, btnCRUser, btnDspData,
          btnEmployees, btnResetBranch, chkAudit, chkBooking, chkDelivery, chkDriverApp, chkJobShop,
          chkMIS, chkTravells, chkVRLExp, chkcashview, chkgps, chkholine, chkhrd, chktpt,
          edtBranch, edtCREmpId, exeapp, txtCREmpName, txtMessage, visitcards, vts);
    }
    // Converts the numeric id left by the failed step into its full resource name so the message
    // is readable; missingId here is a variable, separate from the block label of the same name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding object exists, so a layout lacking a required view never yields a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
