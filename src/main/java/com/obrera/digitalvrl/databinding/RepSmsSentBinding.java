/*
 * Binds the rep_sms_sent layout, exposing a table and a spinner beneath a LinearLayout root.
 * inflate builds the tree and hands it to bind. bind resolves both ids in order and constructs the
 * instance only when both exist, so the two public fields are never null.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class RepSmsSentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLSMSDetails;

  @NonNull
  public final Spinner spnrSMSTYPE;

  private RepSmsSentBinding(@NonNull LinearLayout rootView, @NonNull TableLayout TBLSMSDetails,
      @NonNull Spinner spnrSMSTYPE) {
    this.rootView = rootView;
    this.TBLSMSDetails = TBLSMSDetails;
    this.spnrSMSTYPE = spnrSMSTYPE;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepSmsSentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepSmsSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; the parent only supplies
    // LayoutParams, and attaching is done by addView.
    View root = inflater.inflate(R.layout.rep_sms_sent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepSmsSentBinding bind(@NonNull View rootView) {
    int id;
    // If TBLSMSDetails is missing, the spinner is not looked up at all, and the message names only
    // TBLSMSDetails.
    missingId: {
      id = R.id.TBLSMSDetails;
      TableLayout TBLSMSDetails = ViewBindings.findChildViewById(rootView, id);
      if (TBLSMSDetails == null) {
        break missingId;
      }

      id = R.id.spnrSMSTYPE;
      Spinner spnrSMSTYPE = ViewBindings.findChildViewById(rootView, id);
      if (spnrSMSTYPE == null) {
        break missingId;
      }

      // The root is cast, not found by id, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new RepSmsSentBinding((LinearLayout) rootView, TBLSMSDetails, spnrSMSTYPE);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
