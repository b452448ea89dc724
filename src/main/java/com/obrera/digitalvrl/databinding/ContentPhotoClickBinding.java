/*
 * Wraps the content_photo_click layout, a ConstraintLayout root holding the FrameLayout
 * content_framePhotoClick. The frame is exposed through a final public field once bind has found
 * it.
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

public final class ContentPhotoClickBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentFramePhotoClick;

  private ContentPhotoClickBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentFramePhotoClick) {
    this.rootView = rootView;
    this.contentFramePhotoClick = contentFramePhotoClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPhotoClickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPhotoClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_photo_click, parent, false);
    if (attachToParent) {
      // Adding after inflation places the root at the end of parent's children. It uses the layout
      // params built against parent during inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPhotoClickBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_framePhotoClick;
      FrameLayout contentFramePhotoClick = ViewBindings.findChildViewById(rootView, id);
      if (contentFramePhotoClick == null) {
        break missingId;
      }

      return new ContentPhotoClickBinding((ConstraintLayout) rootView, contentFramePhotoClick);
    }
    // Control reaches this point only through the break, so id holds content_framePhotoClick and
    // the NullPointerException message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
