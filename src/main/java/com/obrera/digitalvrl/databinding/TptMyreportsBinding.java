/*
 * Holds typed references to the three buttons of the tpt_myreports layout, under a LinearLayout
 * root. inflate creates the views and calls bind. bind requires all three buttons by id and throws
 * a NullPointerException naming the first one absent; the private constructor only stores them.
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

public final class TptMyreportsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnaddstations;

  @NonNull
  public final Button btnexpvehicles;

  @NonNull
  public final Button btnhaltvehicles;

  /**
   * Reached only from bind, after each button lookup has returned non-null.
   */
  private TptMyreportsBinding(@NonNull LinearLayout rootView, @NonNull Button btnaddstations,
      @NonNull Button btnexpvehicles, @NonNull Button btnhaltvehicles) {
    this.rootView = rootView;
    this.btnaddstations = btnaddstations;
    this.btnexpvehicles = btnexpvehicles;
    this.btnhaltvehicles = btnhaltvehicles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TptMyreportsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TptMyreportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tpt_myreports, parent, false);
    // addView is skipped when attachToParent is false; when it is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TptMyreportsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is btnaddstations, btnexpvehicles, btnhaltvehicles; a missing btnexpvehicles
    // ends the search with id at R.id.btnexpvehicles.
    missingId: {
      id = R.id.btnaddstations;
      Button btnaddstations = ViewBindings.findChildViewById(rootView, id);
      if (btnaddstations == null) {
        break missingId;
      }

      id = R.id.btnexpvehicles;
      Button btnexpvehicles = ViewBindings.findChildViewById(rootView, id);
      if (btnexpvehicles == null) {
        break missingId;
      }

      id = R.id.btnhaltvehicles;
      Button btnhaltvehicles = ViewBindings.findChildViewById(rootView, id);
      if (btnhaltvehicles == null) {
        break missingId;
      }

      return new TptMyreportsBinding((LinearLayout) rootView, btnaddstations, btnexpvehicles,
          btnhaltvehicles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
