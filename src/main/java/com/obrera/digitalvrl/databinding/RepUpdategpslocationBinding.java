/*
 * Binds the rep_updategpslocation layout to typed fields. The root is a LinearLayout, and twelve
 * required descendants are looked up by id. Either inflate path builds the view tree and ends in
 * bind. bind checks each id in a fixed order and stops at the first one it cannot find, then
 * reports that id by its resource name in a NullPointerException. MainLayout is not looked up: it
 * is the root itself, so MainLayout and getRoot() return the same object.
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

public final class RepUpdategpslocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LayoutHide;

  @NonNull
  public final LinearLayout MainLayout;

  @NonNull
  public final Button btnDisplay;

  @NonNull
  public final Button btnUpdateLocation;

  @NonNull
  public final EditText edtBranch;

  @NonNull
  public final TextView gpsAddress;

  @NonNull
  public final TextView gpsPINCode;

  @NonNull
  public final TextView gpsPlace;

  @NonNull
  public final TextView txtBrCode;

  @NonNull
  public final TextView txtBrId;

  @NonNull
  public final TextView txtBranchName;

  @NonNull
  public final TextView txtlattitude;

  @NonNull
  public final TextView txtlongitude;

  /**
   * Private, so instances exist only after bind has found every view; no field of a returned
   * binding is null.
   */
  private RepUpdategpslocationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LayoutHide, @NonNull LinearLayout MainLayout,
      @NonNull Button btnDisplay, @NonNull Button btnUpdateLocation, @NonNull EditText edtBranch,
      @NonNull TextView gpsAddress, @NonNull TextView gpsPINCode, @NonNull TextView gpsPlace,
      @NonNull TextView txtBrCode, @NonNull TextView txtBrId, @NonNull TextView txtBranchName,
      @NonNull TextView txtlattitude, @NonNull TextView txtlongitude) {
    this.rootView = rootView;
    this.LayoutHide = LayoutHide;
    this.MainLayout = MainLayout;
    this.btnDisplay = btnDisplay;
    this.btnUpdateLocation = btnUpdateLocation;
    this.edtBranch = edtBranch;
    this.gpsAddress = gpsAddress;
    this.gpsPINCode = gpsPINCode;
    this.gpsPlace = gpsPlace;
    this.txtBrCode = txtBrCode;
    this.txtBrId = txtBrId;
    this.txtBranchName = txtBranchName;
    this.txtlattitude = txtlattitude;
    this.txtlongitude = txtlongitude;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepUpdategpslocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is not attached and gets no layout parameters derived from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepUpdategpslocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here; addView below does the attaching, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.rep_updategpslocation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepUpdategpslocationBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to the view that was missing. For example, if
    // LayoutHide is found but btnDisplay is not, id holds R.id.btnDisplay, the message names
    // btnDisplay, and the later ids are never checked.
    missingId: {
      id = R.id.LayoutHide;
      LinearLayout LayoutHide = ViewBindings.findChildViewById(rootView, id);
      if (LayoutHide == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only below the root, so the root is bound by a
      // cast instead of by its id. If the root is not a LinearLayout, this throws
      // ClassCastException even though LayoutHide was already found.
      LinearLayout MainLayout = (LinearLayout) rootView;

      id = R.id.btnDisplay;
      Button btnDisplay = ViewBindings.findChildViewById(rootView, id);
      if (btnDisplay == null) {
        break missingId;
      }

      id = R.id.btnUpdateLocation;
      Button btnUpdateLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateLocation == null) {
        break missingId;
      }

      id = R.id.edtBranch;
      EditText edtBranch = ViewBindings.findChildViewById(rootView, id);
      if (edtBranch == null) {
        break missingId;
      }

      id = R.id.gpsAddress;
      TextView gpsAddress = ViewBindings.findChildViewById(rootView, id);
      if (gpsAddress == null) {
        break missingId;
      }

      id = R.id.gpsPINCode;
      TextView gpsPINCode = ViewBindings.findChildViewById(rootView, id);
      if (gpsPINCode == null) {
        break missingId;
      }

      id = R.id.gpsPlace;
      TextView gpsPlace = ViewBindings.findChildViewById(rootView, id);
      if (gpsPlace == null) {
        break missingId;
      }

      id = R.id.txtBrCode;
      TextView txtBrCode = ViewBindings.findChildViewById(rootView, id);
      if (txtBrCode == null) {
        break missingId;
      }

      id = R.id.txtBrId;
      TextView txtBrId = ViewBindings.findChildViewById(rootView, id);
      if (txtBrId == null) {
        break missingId;
      }

      id = R.id.txtBranchName;
      TextView txtBranchName = ViewBindings.findChildViewById(rootView, id);
      if (txtBranchName == null) {
        break missingId;
      }

      id = R.id.txtlattitude;
      TextView txtlattitude = ViewBindings.findChildViewById(rootView, id);
      if (txtlattitude == null) {
        break missingId;
      }

      id = R.id.txtlongitude;
      TextView txtlongitude = ViewBindings.findChildViewById(rootView, id);
      if (txtlongitude == null) {
        break missingId;
      }

      // Several arguments share a type (nine TextViews), so swapping two of them still compiles
      // but silently binds the wrong views; keep the order matched to the constructor's
      // parameters.
      return new RepUpdategpslocationBinding((LinearLayout) rootView, LayoutHide, MainLayout,
          btnDisplay, btnUpdateLocation, edtBranch, gpsAddress, gpsPINCode, gpsPlace, txtBrCode,
          txtBrId, txtBranchName, txtlattitude, txtlongitude);
    }
    // getResourceName turns the numeric id into a package:type/name string for the message. If an
    // id is unknown to the resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
