/*
 * Binds the views of the myapps layout, a FloatingActionButton, eleven ImageViews and one
 * LinearLayout, to public final fields so callers need no findViewById calls of their own. Either
 * inflate method creates the layout and hands its root to bind, and bind can also be called
 * directly on a root inflated elsewhere. bind resolves the required ids in a fixed order and stops
 * at the first one it cannot find, throwing a NullPointerException with that id's name, so a
 * returned instance never has a null field.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obrera.digitalvrl.R;

public final class MyappsBinding implements ViewBinding {
  /**
   * Top-level RelativeLayout returned by getRoot; myappsl0 points at the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ImageView imgExecutives;

  @NonNull
  public final ImageView imgGST;

  @NonNull
  public final ImageView imgJobshop;

  @NonNull
  public final ImageView imgReports;

  @NonNull
  public final ImageView imgempDetails;

  @NonNull
  public final ImageView imgiot;

  @NonNull
  public final ImageView imgmyfourite;

  @NonNull
  public final ImageView imgtyre;

  @NonNull
  public final ImageView imgvisitingCards;

  @NonNull
  public final LinearLayout lnlmiddle;

  /**
   * Filled with the cast root rather than a child lookup, so it is always the same object as
   * getRoot().
   */
  @NonNull
  public final RelativeLayout myappsl0;

  @NonNull
  public final ImageView tpt;

  @NonNull
  public final ImageView vts;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private MyappsBinding(@NonNull RelativeLayout rootView, @NonNull FloatingActionButton fab,
      @NonNull ImageView imgExecutives, @NonNull ImageView imgGST, @NonNull ImageView imgJobshop,
      @NonNull ImageView imgReports, @NonNull ImageView imgempDetails, @NonNull ImageView imgiot,
      @NonNull ImageView imgmyfourite, @NonNull ImageView imgtyre,
      @NonNull ImageView imgvisitingCards, @NonNull LinearLayout lnlmiddle,
      @NonNull RelativeLayout myappsl0, @NonNull ImageView tpt, @NonNull ImageView vts) {
    this.rootView = rootView;
    this.fab = fab;
    this.imgExecutives = imgExecutives;
    this.imgGST = imgGST;
    this.imgJobshop = imgJobshop;
    this.imgReports = imgReports;
    this.imgempDetails = imgempDetails;
    this.imgiot = imgiot;
    this.imgmyfourite = imgmyfourite;
    this.imgtyre = imgtyre;
    this.imgvisitingCards = imgvisitingCards;
    this.lnlmiddle = lnlmiddle;
    this.myappsl0 = myappsl0;
    this.tpt = tpt;
    this.vts = vts;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller places getRoot() in a hierarchy itself.
   */
  @NonNull
  public static MyappsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only to derive the root's layout params; attaching happens
   * through addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static MyappsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.myapps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyappsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup first records its id, so a break leaves id naming the view that was null. For
    // example, if imgReports is absent, the four lookups before it succeed, the message names
    // imgReports, and the eight after it are skipped.
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.imgExecutives;
      ImageView imgExecutives = ViewBindings.findChildViewById(rootView, id);
      if (imgExecutives == null) {
        break missingId;
      }

      id = R.id.imgGST;
      ImageView imgGST = ViewBindings.findChildViewById(rootView, id);
      if (imgGST == null) {
        break missingId;
      }

      id = R.id.imgJobshop;
      ImageView imgJobshop = ViewBindings.findChildViewById(rootView, id);
      if (imgJobshop == null) {
        break missingId;
      }

      id = R.id.imgReports;
      ImageView imgReports = ViewBindings.findChildViewById(rootView, id);
      if (imgReports == null) {
        break missingId;
      }

      id = R.id.imgempDetails;
      ImageView imgempDetails = ViewBindings.findChildViewById(rootView, id);
      if (imgempDetails == null) {
        break missingId;
      }

      id = R.id.imgiot;
      ImageView imgiot = ViewBindings.findChildViewById(rootView, id);
      if (imgiot == null) {
        break missingId;
      }

      id = R.id.imgmyfourite;
      ImageView imgmyfourite = ViewBindings.findChildViewById(rootView, id);
      if (imgmyfourite == null) {
        break missingId;
      }

      id = R.id.imgtyre;
      ImageView imgtyre = ViewBindings.findChildViewById(rootView, id);
      if (imgtyre == null) {
        break missingId;
      }

      id = R.id.imgvisitingCards;
      ImageView imgvisitingCards = ViewBindings.findChildViewById(rootView, id);
      if (imgvisitingCards == null) {
        break missingId;
      }

      id = R.id.lnlmiddle;
      LinearLayout lnlmiddle = ViewBindings.findChildViewById(rootView, id);
      if (lnlmiddle == null) {
        break missingId;
      }

      // The root is cast rather than searched; a root that is not a RelativeLayout throws
      // ClassCastException here instead of the missing-id error.
      RelativeLayout myappsl0 = (RelativeLayout) rootView;

      id = R.id.tpt;
      ImageView tpt = ViewBindings.findChildViewById(rootView, id);
      if (tpt == null) {
        break missingId;
      }

      id = R.id.vts;
      ImageView vts = ViewBindings.findChildViewById(rootView, id);
      if (vts == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root is passed twice, as rootView
      // and as myappsl0.
      return new MyappsBinding((RelativeLayout) rootView, fab, imgExecutives, imgGST, imgJobshop,
          imgReports, imgempDetails, imgiot, imgmyfourite, imgtyre, imgvisitingCards, lnlmiddle,
          myappsl0, tpt, vts);
    }
    // getResourceName maps the numeric id back to its package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
