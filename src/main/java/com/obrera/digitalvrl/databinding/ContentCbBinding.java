/*
 * Binds the content_cb layout: a ConstraintLayout root with one required FrameLayout,
 * content_frameCB. inflate builds the tree and calls bind, which looks up the frame, casts the
 * root and returns the binding, or throws naming the missing ID.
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

public final class ContentCbBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentFrameCB;

  private ContentCbBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentFrameCB) {
    this.rootView = rootView;
    this.contentFrameCB = contentFrameCB;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to build layout params; attaching is manual, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.content_cb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCbBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup runs, so the break path always reports R.id.content_frameCB through
    // getResourceName below.
    missingId: {
      id = R.id.content_frameCB;
      FrameLayout contentFrameCB = ViewBindings.findChildViewById(rootView, id);
      if (contentFrameCB == null) {
        break missingId;
      }

      // Any root type other than ConstraintLayout makes this cast throw ClassCastException.
      return new ContentCbBinding((ConstraintLayout) rootView, contentFrameCB);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
