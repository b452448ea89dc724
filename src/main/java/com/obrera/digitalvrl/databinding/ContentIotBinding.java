/*
 * Wraps the content_iot layout, a ConstraintLayout root with one FrameLayout, content_frameIOT.
 * Once bind has found the frame, both are handed out through getRoot and a public final field.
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

public final class ContentIotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentFrameIOT;

  private ContentIotBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentFrameIOT) {
    this.rootView = rootView;
    this.contentFrameIOT = contentFrameIOT;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentIotBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). The root gets no layout params derived from a parent
    // and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentIotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_iot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentIotBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_frameIOT;
      FrameLayout contentFrameIOT = ViewBindings.findChildViewById(rootView, id);
      if (contentFrameIOT == null) {
        break missingId;
      }

      return new ContentIotBinding((ConstraintLayout) rootView, contentFrameIOT);
    }
    // The resource name comes from the root's Resources, so the thrown message carries the
    // readable id instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
