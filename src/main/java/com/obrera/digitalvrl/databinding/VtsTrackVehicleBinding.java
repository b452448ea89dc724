/*
 * Binds the vts_track_vehicle layout, whose root is a RelativeLayout, exposing two text inputs, a
 * scroll view, two nested layouts and a text view as typed final fields. inflate creates the tree
 * and passes it to bind. bind resolves the six children in order and builds the object only when
 * all are found.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class VtsTrackVehicleBinding implements ViewBinding {
  /**
   * Unlike a LinearLayout root, this one is a RelativeLayout; bind casts to that type, and getRoot
   * returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView edtvehno;

  @NonNull
  public final EditText edtvehsearch;

  /**
   * Found by id like the other children; its contents are not bound here.
   */
  @NonNull
  public final ScrollView midlout;

  @NonNull
  public final LinearLayout top2lout;

  @NonNull
  public final LinearLayout toplout;

  @NonNull
  public final TextView txtvehmake;

  private VtsTrackVehicleBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView edtvehno, @NonNull EditText edtvehsearch,
      @NonNull ScrollView midlout, @NonNull LinearLayout top2lout, @NonNull LinearLayout toplout,
      @NonNull TextView txtvehmake) {
    this.rootView = rootView;
    this.edtvehno = edtvehno;
    this.edtvehsearch = edtvehsearch;
    this.midlout = midlout;
    this.top2lout = top2lout;
    this.toplout = toplout;
    this.txtvehmake = txtvehmake;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VtsTrackVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VtsTrackVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation stays detached; attachToParent adds the root afterwards, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.vts_track_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VtsTrackVehicleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup ends the block with id naming that view; e.g. a missing midlout leaves
    // top2lout, toplout and txtvehmake unchecked.
    missingId: {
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

      id = R.id.midlout;
      ScrollView midlout = ViewBindings.findChildViewById(rootView, id);
      if (midlout == null) {
        break missingId;
      }

      id = R.id.top2lout;
      LinearLayout top2lout = ViewBindings.findChildViewById(rootView, id);
      if (top2lout == null) {
        break missingId;
      }

      id = R.id.toplout;
      LinearLayout toplout = ViewBindings.findChildViewById(rootView, id);
      if (toplout == null) {
        break missingId;
      }

      id = R.id.txtvehmake;
      TextView txtvehmake = ViewBindings.findChildViewById(rootView, id);
      if (txtvehmake == null) {
        break missingId;
      }

      // Reached only once all six children are present; a non-RelativeLayout root throws
      // ClassCastException here.
      return new VtsTrackVehicleBinding((RelativeLayout) rootView, edtvehno, edtvehsearch, midlout,
          top2lout, toplout, txtvehmake);
    }
    // The message names the first missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
