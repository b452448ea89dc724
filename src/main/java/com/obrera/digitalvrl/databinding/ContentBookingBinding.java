/*
 * Binds the content_booking layout, exposing the ConstraintLayout root and its required
 * FrameLayout content_frameBooking. inflate builds the view tree and hands it to bind, which finds
 * the frame and casts the root before constructing the binding, or throws with the ID name.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class ContentBookingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentFrameBooking;

  private ContentBookingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentFrameBooking) {
    this.rootView = rootView;
    this.contentFrameBooking = contentFrameBooking;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build matching layout params; addView
    // then needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.content_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBookingBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw with id still set to R.id.content_frameBooking, which
    // getResourceName turns into a readable name.
    missingId: {
      id = R.id.content_frameBooking;
      FrameLayout contentFrameBooking = ViewBindings.findChildViewById(rootView, id);
      if (contentFrameBooking == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so any other root type throws ClassCastException
      // here.
      return new ContentBookingBinding((ConstraintLayout) rootView, contentFrameBooking);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
