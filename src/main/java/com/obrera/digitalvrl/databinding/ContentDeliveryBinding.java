/*
 * Wraps the content_delivery layout, whose root must be a ConstraintLayout holding one FrameLayout
 * with id content_frameDelivery. Both inflate overloads end in bind. Bind looks the frame up once
 * and keeps it in a final field, so callers reach it without looking it up again.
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

public final class ContentDeliveryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentFrameDelivery;

  private ContentDeliveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentFrameDelivery) {
    this.rootView = rootView;
    this.contentFrameDelivery = contentFrameDelivery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from parent, while attaching is done in the step below. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.content_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDeliveryBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break out of this block, it names the view
    // that was not found.
    missingId: {
      id = R.id.content_frameDelivery;
      FrameLayout contentFrameDelivery = ViewBindings.findChildViewById(rootView, id);
      if (contentFrameDelivery == null) {
        break missingId;
      }

      return new ContentDeliveryBinding((ConstraintLayout) rootView, contentFrameDelivery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
