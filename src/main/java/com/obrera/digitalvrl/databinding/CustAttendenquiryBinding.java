/*
 * Binds the cust_attendenquiry layout to typed, non-null fields: a table, a scroll view, two
 * buttons, a remarks input, three image views and two labels. Both inflate overloads inflate the
 * view and pass it to bind. bind finds each child id in a fixed order and either builds the
 * binding through the private constructor or throws naming the first missing id. bind can also be
 * called directly on a view inflated elsewhere, as long as its root is a LinearLayout.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class CustAttendenquiryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLENQ;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final EditText edtRemarks;

  @NonNull
  public final ImageView imgemail;

  @NonNull
  public final ImageView imgmap;

  @NonNull
  public final ImageView imgwhatsapp;

  @NonNull
  public final ScrollView scrlENQ;

  @NonNull
  public final TextView txtID;

  @NonNull
  public final TextView txtMOBILENO;

  private CustAttendenquiryBinding(@NonNull LinearLayout rootView, @NonNull TableLayout TBLENQ,
      @NonNull Button btnSkip, @NonNull Button btnUpdate, @NonNull EditText edtRemarks,
      @NonNull ImageView imgemail, @NonNull ImageView imgmap, @NonNull ImageView imgwhatsapp,
      @NonNull ScrollView scrlENQ, @NonNull TextView txtID, @NonNull TextView txtMOBILENO) {
    this.rootView = rootView;
    this.TBLENQ = TBLENQ;
    this.btnSkip = btnSkip;
    this.btnUpdate = btnUpdate;
    this.edtRemarks = edtRemarks;
    this.imgemail = imgemail;
    this.imgmap = imgmap;
    this.imgwhatsapp = imgwhatsapp;
    this.scrlENQ = scrlENQ;
    this.txtID = txtID;
    this.txtMOBILENO = txtMOBILENO;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustAttendenquiryBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so the caller must place
    // getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustAttendenquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while false stops the inflater from attaching, so root is the
    // inflated top view that bind casts; a true attachToParent with a null parent fails at addView
    // below.
    View root = inflater.inflate(R.layout.cust_attendenquiry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustAttendenquiryBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each step stores its id before the lookup, so a break leaves id on the failed view; if only
    // imgmap were absent, the ten-step chain would stop at its sixth check and report imgmap.
    missingId: {
      id = R.id.TBLENQ;
      TableLayout TBLENQ = ViewBindings.findChildViewById(rootView, id);
      if (TBLENQ == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      Button btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.edtRemarks;
      EditText edtRemarks = ViewBindings.findChildViewById(rootView, id);
      if (edtRemarks == null) {
        break missingId;
      }

      id = R.id.imgemail;
      ImageView imgemail = ViewBindings.findChildViewById(rootView, id);
      if (imgemail == null) {
        break missingId;
      }

      id = R.id.imgmap;
      ImageView imgmap = ViewBindings.findChildViewById(rootView, id);
      if (imgmap == null) {
        break missingId;
      }

      id = R.id.imgwhatsapp;
      ImageView imgwhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (imgwhatsapp == null) {
        break missingId;
      }

      id = R.id.scrlENQ;
      ScrollView scrlENQ = ViewBindings.findChildViewById(rootView, id);
      if (scrlENQ == null) {
        break missingId;
      }

      id = R.id.txtID;
      TextView txtID = ViewBindings.findChildViewById(rootView, id);
      if (txtID == null) {
        break missingId;
      }

      id = R.id.txtMOBILENO;
      TextView txtMOBILENO = ViewBindings.findChildViewById(rootView, id);
      if (txtMOBILENO == null) {
        break missingId;
      }

      // Reached only after all ten views were found; the cast to LinearLayout is the last way this
      // can fail.
      return new CustAttendenquiryBinding((LinearLayout) rootView, TBLENQ, btnSkip, btnUpdate,
          edtRemarks, imgemail, imgmap, imgwhatsapp, scrlENQ, txtID, txtMOBILENO);
    }
    // Resolves the recorded id into its full resource name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
