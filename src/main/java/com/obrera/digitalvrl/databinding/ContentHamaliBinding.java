/*
 * Wraps the content_hamali layout, a ConstraintLayout root with a single FrameLayout,
 * content_frameHamali. inflate creates the views and delegates to bind. Bind can also be called
 * directly on a view tree already inflated from the same layout.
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

public final class ContentHamaliBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentFrameHamali;

  private ContentHamaliBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentFrameHamali) {
    this.rootView = rootView;
    this.contentFrameHamali = contentFrameHamali;
  }

  /**
   * Returns the ConstraintLayout passed to bind, typed more narrowly than the View that the
   * ViewBinding interface declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentHamaliBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentHamaliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_hamali, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentHamaliBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_frameHamali;
      FrameLayout contentFrameHamali = ViewBindings.findChildViewById(rootView, id);
      if (contentFrameHamali == null) {
        break missingId;
      }

      // The root cast is reached only after the frame is found, so a missing frame is reported
      // before a wrong root type would be.
      return new ContentHamaliBinding((ConstraintLayout) rootView, contentFrameHamali);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
