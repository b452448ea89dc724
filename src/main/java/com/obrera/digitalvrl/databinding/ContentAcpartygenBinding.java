/*
 * Binds the content_acpartygen layout, whose ConstraintLayout root must contain a FrameLayout with
 * ID content_frameacpartygen. inflate creates the tree and defers to bind for the child lookup and
 * the cast of the root.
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

public final class ContentAcpartygenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentFrameacpartygen;

  private ContentAcpartygenBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentFrameacpartygen) {
    this.rootView = rootView;
    this.contentFrameacpartygen = contentFrameacpartygen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAcpartygenBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAcpartygenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout params; addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.content_acpartygen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAcpartygenBinding bind(@NonNull View rootView) {
    int id;
    // There is only one required child, so reaching the throw always means content_frameacpartygen
    // was not found under rootView.
    missingId: {
      id = R.id.content_frameacpartygen;
      FrameLayout contentFrameacpartygen = ViewBindings.findChildViewById(rootView, id);
      if (contentFrameacpartygen == null) {
        break missingId;
      }

      // The root view is cast to ConstraintLayout, so a different root type throws
      // ClassCastException.
      return new ContentAcpartygenBinding((ConstraintLayout) rootView, contentFrameacpartygen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
