/*
 * Binds the vts_diesel_reports layout, a LinearLayout root with two buttons, btnAllBunks and
 * btnVRLBunks. Callers inflate the layout or pass an existing root to bind. bind finds both
 * buttons by id and returns an instance holding them, or throws naming the first button it could
 * not find.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class VtsDieselReportsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAllBunks;

  @NonNull
  public final Button btnVRLBunks;

  /**
   * Called only from bind once both buttons are known to be non-null.
   */
  private VtsDieselReportsBinding(@NonNull LinearLayout rootView, @NonNull Button btnAllBunks,
      @NonNull Button btnVRLBunks) {
    this.rootView = rootView;
    this.btnAllBunks = btnAllBunks;
    this.btnVRLBunks = btnVRLBunks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VtsDieselReportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VtsDieselReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; it is added to parent only when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.vts_diesel_reports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VtsDieselReportsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If btnAllBunks is missing, the block exits with id still set to it and btnVRLBunks is not
    // looked up.
    missingId: {
      id = R.id.btnAllBunks;
      Button btnAllBunks = ViewBindings.findChildViewById(rootView, id);
      if (btnAllBunks == null) {
        break missingId;
      }

      id = R.id.btnVRLBunks;
      Button btnVRLBunks = ViewBindings.findChildViewById(rootView, id);
      if (btnVRLBunks == null) {
        break missingId;
      }

      return new VtsDieselReportsBinding((LinearLayout) rootView, btnAllBunks, btnVRLBunks);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
