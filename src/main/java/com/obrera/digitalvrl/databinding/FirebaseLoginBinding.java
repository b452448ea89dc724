/*
 * Binds the eighteen required views of the firebase_login layout to final fields behind a
 * LinearLayout root. These include a clock and server-time text, the mobile-number input, a save
 * checkbox, three radio buttons in a group, the login button and several text and image views, one
 * of them the app's own Header class. inflate creates the layout detached, optionally adds it to a
 * parent, and passes the root to bind. bind looks up every ID in one fixed order and returns a
 * binding only when all eighteen are found. Otherwise it throws a NullPointerException naming the
 * first absent ID. The fields never change after construction, so a binding always refers to the
 * tree it was bound to.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DigitalClock;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.obrera.digitalvrl.Header;
import com.obrera.digitalvrl.R;

public final class FirebaseLoginBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DigitalClock DCServerTime;

  @NonNull
  public final RelativeLayout LayoutHeader;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox chcksavepwd;

  @NonNull
  public final TextInputEditText edtMobileNo;

  /**
   * Typed as the app's Header view, so the view under R.id.header must be that class for the
   * binding to hold it.
   */
  @NonNull
  public final Header header;

  @NonNull
  public final TextView idLogType;

  @NonNull
  public final ImageView imgvrl;

  @NonNull
  public final TextView mobilemodel;

  /**
   * tpDriver, tpMechanic and tpStaff are bound separately from optRadio; they are found by ID
   * anywhere under the root, not only inside the group.
   */
  @NonNull
  public final RadioGroup optRadio;

  @NonNull
  public final ScrollView scrlvw;

  @NonNull
  public final ImageView serverip;

  @NonNull
  public final TextView textServerTime;

  @NonNull
  public final TextView textmessage;

  @NonNull
  public final RadioButton tpDriver;

  @NonNull
  public final RadioButton tpMechanic;

  @NonNull
  public final RadioButton tpStaff;

  @NonNull
  public final TextView ver;

  /**
   * Private, so every instance passes through bind's checks; the parameter order matches bind's
   * lookup order.
   */
  private FirebaseLoginBinding(@NonNull LinearLayout rootView, @NonNull DigitalClock DCServerTime,
      @NonNull RelativeLayout LayoutHeader, @NonNull Button btnLogin, @NonNull CheckBox chcksavepwd,
      @NonNull TextInputEditText edtMobileNo, @NonNull Header header, @NonNull TextView idLogType,
      @NonNull ImageView imgvrl, @NonNull TextView mobilemodel, @NonNull RadioGroup optRadio,
      @NonNull ScrollView scrlvw, @NonNull ImageView serverip, @NonNull TextView textServerTime,
      @NonNull TextView textmessage, @NonNull RadioButton tpDriver, @NonNull RadioButton tpMechanic,
      @NonNull RadioButton tpStaff, @NonNull TextView ver) {
    this.rootView = rootView;
    this.DCServerTime = DCServerTime;
    this.LayoutHeader = LayoutHeader;
    this.btnLogin = btnLogin;
    this.chcksavepwd = chcksavepwd;
    this.edtMobileNo = edtMobileNo;
    this.header = header;
    this.idLogType = idLogType;
    this.imgvrl = imgvrl;
    this.mobilemodel = mobilemodel;
    this.optRadio = optRadio;
    this.scrlvw = scrlvw;
    this.serverip = serverip;
    this.textServerTime = textServerTime;
    this.textmessage = textmessage;
    this.tpDriver = tpDriver;
    this.tpMechanic = tpMechanic;
    this.tpStaff = tpStaff;
    this.ver = ver;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirebaseLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attach, which yields a
    // detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirebaseLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the login layout's top view; a non-null parent only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.firebase_login, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or addView is called on null and throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirebaseLoginBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after any break it holds the ID of the view that was
    // absent; falling through to the return means all eighteen were present.
    missingId: {
      id = R.id.DCServerTime;
      DigitalClock DCServerTime = ViewBindings.findChildViewById(rootView, id);
      if (DCServerTime == null) {
        break missingId;
      }

      id = R.id.LayoutHeader;
      RelativeLayout LayoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (LayoutHeader == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.chcksavepwd;
      CheckBox chcksavepwd = ViewBindings.findChildViewById(rootView, id);
      if (chcksavepwd == null) {
        break missingId;
      }

      id = R.id.edtMobileNo;
      TextInputEditText edtMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (edtMobileNo == null) {
        break missingId;
      }

      id = R.id.header;
      // A null result here can mean the ID is absent from the tree; it then leads to the same
      // missing-ID error as any other view.
      Header header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.idLogType;
      TextView idLogType = ViewBindings.findChildViewById(rootView, id);
      if (idLogType == null) {
        break missingId;
      }

      id = R.id.imgvrl;
      ImageView imgvrl = ViewBindings.findChildViewById(rootView, id);
      if (imgvrl == null) {
        break missingId;
      }

      id = R.id.mobilemodel;
      TextView mobilemodel = ViewBindings.findChildViewById(rootView, id);
      if (mobilemodel == null) {
        break missingId;
      }

      id = R.id.optRadio;
      RadioGroup optRadio = ViewBindings.findChildViewById(rootView, id);
      if (optRadio == null) {
        break missingId;
      }

      id = R.id.scrlvw;
      ScrollView scrlvw = ViewBindings.findChildViewById(rootView, id);
      if (scrlvw == null) {
        break missingId;
      }

      id = R.id.serverip;
      ImageView serverip = ViewBindings.findChildViewById(rootView, id);
      if (serverip == null) {
        break missingId;
      }

      id = R.id.textServerTime;
      TextView textServerTime = ViewBindings.findChildViewById(rootView, id);
      if (textServerTime == null) {
        break missingId;
      }

      id = R.id.textmessage;
      TextView textmessage = ViewBindings.findChildViewById(rootView, id);
      if (textmessage == null) {
        break missingId;
      }

      id = R.id.tpDriver;
      RadioButton tpDriver = ViewBindings.findChildViewById(rootView, id);
      if (tpDriver == null) {
        break missingId;
      }

      id = R.id.tpMechanic;
      RadioButton tpMechanic = ViewBindings.findChildViewById(rootView, id);
      if (tpMechanic == null) {
        break missingId;
      }

      id = R.id.tpStaff;
      RadioButton tpStaff = ViewBindings.findChildViewById(rootView, id);
      if (tpStaff == null) {
        break missingId;
      }

      id = R.id.ver;
      TextView ver = ViewBindings.findChildViewById(rootView, id);
      if (ver == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; a different root type
      // throws ClassCastException here instead of the missing-ID error.
      return new FirebaseLoginBinding((LinearLayout) rootView, DCServerTime, LayoutHeader, btnLogin,
          chcksavepwd, edtMobileNo, header, idLogType, imgvrl, mobilemodel, optRadio, scrlvw,
          serverip, textServerTime, textmessage, tpDriver, tpMechanic, tpStaff, ver);
    }
    // The name comes from the ID that failed, for example "com.obrera.digitalvrl:id/tpStaff"
    // when the last radio button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception stops binding entirely, so callers get either a binding with all eighteen
    // fields set or no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
