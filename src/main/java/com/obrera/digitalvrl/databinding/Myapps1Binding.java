/*
 * Inflates or wraps the myapps1 layout and exposes its twelve image views, one inner LinearLayout
 * and the root RelativeLayout as typed final fields. Both inflate overloads end in bind, which
 * looks up each child view by ID in a fixed order and builds the binding only when all were found.
 * The root itself is cast rather than looked up, and it appears twice: as the private rootView
 * returned by getRoot and as the public myappsl1 field, the same object. A missing child stops
 * binding with a NullPointerException that names the first absent view's resource.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class Myapps1Binding implements ViewBinding {
  /**
   * Same object as myappsl1; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBooking;

  @NonNull
  public final ImageView imgCourier;

  @NonNull
  public final ImageView imgDelivery;

  @NonNull
  public final ImageView imgMIS;

  @NonNull
  public final ImageView imgaudit;

  @NonNull
  public final ImageView imgbilling;

  @NonNull
  public final ImageView imgcahbook;

  @NonNull
  public final ImageView imghrd;

  @NonNull
  public final ImageView imgphotoclick;

  @NonNull
  public final ImageView imgshowaccount;

  @NonNull
  public final ImageView imgvrlTravels;

  @NonNull
  public final ImageView imgvrlprime;

  @NonNull
  public final LinearLayout lnlmiddle1;

  /**
   * Assigned from rootView itself in bind, so it refers to the root view, not to a child.
   */
  @NonNull
  public final RelativeLayout myappsl1;

  /**
   * Private; bind is the only caller, and it passes the root for both the first and the last
   * arguments.
   */
  private Myapps1Binding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBooking,
      @NonNull ImageView imgCourier, @NonNull ImageView imgDelivery, @NonNull ImageView imgMIS,
      @NonNull ImageView imgaudit, @NonNull ImageView imgbilling, @NonNull ImageView imgcahbook,
      @NonNull ImageView imghrd, @NonNull ImageView imgphotoclick,
      @NonNull ImageView imgshowaccount, @NonNull ImageView imgvrlTravels,
      @NonNull ImageView imgvrlprime, @NonNull LinearLayout lnlmiddle1,
      @NonNull RelativeLayout myappsl1) {
    this.rootView = rootView;
    this.imgBooking = imgBooking;
    this.imgCourier = imgCourier;
    this.imgDelivery = imgDelivery;
    this.imgMIS = imgMIS;
    this.imgaudit = imgaudit;
    this.imgbilling = imgbilling;
    this.imgcahbook = imgcahbook;
    this.imghrd = imghrd;
    this.imgphotoclick = imgphotoclick;
    this.imgshowaccount = imgshowaccount;
    this.imgvrlTravels = imgvrlTravels;
    this.imgvrlprime = imgvrlprime;
    this.lnlmiddle1 = lnlmiddle1;
    this.myappsl1 = myappsl1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Myapps1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Myapps1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the branch below adds the view to parent itself, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.myapps1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Myapps1Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in field order; if, say, imgaudit and imghrd were both absent, only imgaudit
    // would be reported.
    missingId: {
      id = R.id.imgBooking;
      // findChildViewById searches only beneath rootView and never matches rootView itself.
      ImageView imgBooking = ViewBindings.findChildViewById(rootView, id);
      if (imgBooking == null) {
        break missingId;
      }

      id = R.id.imgCourier;
      ImageView imgCourier = ViewBindings.findChildViewById(rootView, id);
      if (imgCourier == null) {
        break missingId;
      }

      id = R.id.imgDelivery;
      ImageView imgDelivery = ViewBindings.findChildViewById(rootView, id);
      if (imgDelivery == null) {
        break missingId;
      }

      id = R.id.imgMIS;
      ImageView imgMIS = ViewBindings.findChildViewById(rootView, id);
      if (imgMIS == null) {
        break missingId;
      }

      id = R.id.imgaudit;
      ImageView imgaudit = ViewBindings.findChildViewById(rootView, id);
      if (imgaudit == null) {
        break missingId;
      }

      id = R.id.imgbilling;
      ImageView imgbilling = ViewBindings.findChildViewById(rootView, id);
      if (imgbilling == null) {
        break missingId;
      }

      id = R.id.imgcahbook;
      ImageView imgcahbook = ViewBindings.findChildViewById(rootView, id);
      if (imgcahbook == null) {
        break missingId;
      }

      id = R.id.imghrd;
      ImageView imghrd = ViewBindings.findChildViewById(rootView, id);
      if (imghrd == null) {
        break missingId;
      }

      id = R.id.imgphotoclick;
      ImageView imgphotoclick = ViewBindings.findChildViewById(rootView, id);
      if (imgphotoclick == null) {
        break missingId;
      }

      id = R.id.imgshowaccount;
      ImageView imgshowaccount = ViewBindings.findChildViewById(rootView, id);
      if (imgshowaccount == null) {
        break missingId;
      }

      id = R.id.imgvrlTravels;
      ImageView imgvrlTravels = ViewBindings.findChildViewById(rootView, id);
      if (imgvrlTravels == null) {
        break missingId;
      }

      id = R.id.imgvrlprime;
      ImageView imgvrlprime = ViewBindings.findChildViewById(rootView, id);
      if (imgvrlprime == null) {
        break missingId;
      }

      id = R.id.lnlmiddle1;
      LinearLayout lnlmiddle1 = ViewBindings.findChildViewById(rootView, id);
      if (lnlmiddle1 == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById only searches below
      // rootView and would not find the root. A root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout myappsl1 = (RelativeLayout) rootView;

      // rootView and myappsl1 are the same reference, so getRoot() == myappsl1 holds for every
      // binding this method returns.
      return new Myapps1Binding((RelativeLayout) rootView, imgBooking, imgCourier, imgDelivery,
          imgMIS, imgaudit, imgbilling, imgcahbook, imghrd, imgphotoclick, imgshowaccount,
          imgvrlTravels, imgvrlprime, lnlmiddle1, myappsl1);
    }
    // getResourceName gives the package:type/entry name for the ID, so the message reads as a view
    // name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
