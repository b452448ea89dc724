/*
 * Wraps the content_gps layout, a ConstraintLayout root holding the FrameLayout content_frameGPS.
 * It exposes that frame through a final public field that bind sets once.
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

public final class ContentGpsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentFrameGPS;

  private ContentGpsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentFrameGPS) {
    this.rootView = rootView;
    this.contentFrameGPS = contentFrameGPS;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentGpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to work out layout params for the root. Attaching is left to the
    // check below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.content_gps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentGpsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If content_frameGPS is absent, the block is left with id still set to it. Bind then throws
      // a NullPointerException naming that id instead of returning a binding with a null field.
      id = R.id.content_frameGPS;
      FrameLayout contentFrameGPS = ViewBindings.findChildViewById(rootView, id);
      if (contentFrameGPS == null) {
        break missingId;
      }

      return new ContentGpsBinding((ConstraintLayout) rootView, contentFrameGPS);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
