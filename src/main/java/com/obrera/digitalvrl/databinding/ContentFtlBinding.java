/*
 * Wraps the content_ftl layout, a ConstraintLayout root with one FrameLayout, content_frameFTL.
 * Both inflate overloads end in bind, which resolves the frame once and stores it with the root in
 * final fields.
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

public final class ContentFtlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentFrameFTL;

  private ContentFtlBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentFrameFTL) {
    this.rootView = rootView;
    this.contentFrameFTL = contentFrameFTL;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentFtlBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the three-argument form with no parent and no attaching. The caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentFtlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_ftl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentFtlBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one shared exit. Any null lookup breaks out to the throw below, and
    // a complete set of views returns from inside the block.
    missingId: {
      id = R.id.content_frameFTL;
      FrameLayout contentFrameFTL = ViewBindings.findChildViewById(rootView, id);
      if (contentFrameFTL == null) {
        break missingId;
      }

      return new ContentFtlBinding((ConstraintLayout) rootView, contentFrameFTL);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
