/*
 * Wraps the content_hrd layout: a ConstraintLayout root holding the FrameLayout content_frameHRD
 * and a LinearLayout with id layout_top. inflate builds the tree and passes it to bind. Bind
 * resolves both children in order and keeps them in final fields next to the root.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class ContentHrdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentFrameHRD;

  /**
   * Looked up by the id layout_top, which ContentItBinding also uses. Each binding searches only
   * below its own root, so the shared id never resolves across layouts.
   */
  @NonNull
  public final LinearLayout layoutTop;

  private ContentHrdBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentFrameHRD, @NonNull LinearLayout layoutTop) {
    this.rootView = rootView;
    this.contentFrameHRD = contentFrameHRD;
    this.layoutTop = layoutTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentHrdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentHrdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_hrd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentHrdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // content_frameHRD is looked up first. When both views are absent, the exception names
      // content_frameHRD, because the break happens before layout_top is tried.
      id = R.id.content_frameHRD;
      FrameLayout contentFrameHRD = ViewBindings.findChildViewById(rootView, id);
      if (contentFrameHRD == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      return new ContentHrdBinding((ConstraintLayout) rootView, contentFrameHRD, layoutTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
