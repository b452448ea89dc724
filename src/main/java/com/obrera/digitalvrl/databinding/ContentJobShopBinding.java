/*
 * Wraps the content_job_shop layout, a RelativeLayout root holding one FrameLayout with id
 * content_frameJd. Bind resolves the frame once and keeps it in a final field.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class ContentJobShopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout contentFrameJd;

  private ContentJobShopBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout contentFrameJd) {
    this.rootView = rootView;
    this.contentFrameJd = contentFrameJd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentJobShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentJobShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always runs with attach set to false. When attachToParent is true, the root is
    // added to parent right after, and a null parent in that case makes addView fail.
    View root = inflater.inflate(R.layout.content_job_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentJobShopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single required child, the only failure path reports content_frameJd.
      id = R.id.content_frameJd;
      FrameLayout contentFrameJd = ViewBindings.findChildViewById(rootView, id);
      if (contentFrameJd == null) {
        break missingId;
      }

      return new ContentJobShopBinding((RelativeLayout) rootView, contentFrameJd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
