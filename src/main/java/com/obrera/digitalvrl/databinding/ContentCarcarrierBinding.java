/*
 * Binds the content_carcarrier layout, whose ConstraintLayout root must contain a FrameLayout with
 * ID content_frameCarCarrier. inflate creates the tree and defers to bind, which resolves that
 * child, casts the root and returns the binding, or throws if the child is absent.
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

public final class ContentCarcarrierBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentFrameCarCarrier;

  private ContentCarcarrierBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentFrameCarCarrier) {
    this.rootView = rootView;
    this.contentFrameCarCarrier = contentFrameCarCarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCarcarrierBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates detached, with no parent to resolve the root layout
    // params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCarcarrierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is consulted only for layout params during inflation; addView below requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.content_carcarrier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCarcarrierBinding bind(@NonNull View rootView) {
    int id;
    // With a single required child, any break out of this block means content_frameCarCarrier was
    // not found, and id already holds its resource ID.
    missingId: {
      id = R.id.content_frameCarCarrier;
      FrameLayout contentFrameCarCarrier = ViewBindings.findChildViewById(rootView, id);
      if (contentFrameCarCarrier == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; otherwise ClassCastException is
      // thrown.
      return new ContentCarcarrierBinding((ConstraintLayout) rootView, contentFrameCarCarrier);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
