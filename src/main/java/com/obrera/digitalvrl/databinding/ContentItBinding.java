/*
 * Wraps the content_it layout, whose root is a RelativeLayout rather than a ConstraintLayout. The
 * root holds the FrameLayout content_frameIT and a LinearLayout with id layout_top. inflate feeds
 * the new tree to bind, which checks both children in that order and keeps them with the root in
 * final fields.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class ContentItBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout contentFrameIT;

  @NonNull
  public final LinearLayout layoutTop;

  private ContentItBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout contentFrameIT,
      @NonNull LinearLayout layoutTop) {
    this.rootView = rootView;
    this.contentFrameIT = contentFrameIT;
    this.layoutTop = layoutTop;
  }

  /**
   * getRoot narrows the return type to RelativeLayout, matching the cast that bind performs on the
   * root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentItBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentItBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_it, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentItBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_frameIT;
      FrameLayout contentFrameIT = ViewBindings.findChildViewById(rootView, id);
      if (contentFrameIT == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      // A tree whose root is not a RelativeLayout fails here with ClassCastException, even if it
      // contains both ids. An example is a tree inflated from a ConstraintLayout-based layout.
      return new ContentItBinding((RelativeLayout) rootView, contentFrameIT, layoutTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
