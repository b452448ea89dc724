/*
 * Binds the content_audit layout, a ConstraintLayout root with one required FrameLayout,
 * content_frameAudit. inflate builds the tree and then calls bind, which finds the frame, casts
 * the root and returns the binding, or throws if the frame is absent.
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

public final class ContentAuditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentFrameAudit;

  private ContentAuditBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentFrameAudit) {
    this.rootView = rootView;
    this.contentFrameAudit = contentFrameAudit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAuditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees the parent only for layout params; attaching is manual, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.content_audit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAuditBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block ends early through break when the frame is missing, which leaves id on
    // R.id.content_frameAudit for the error message.
    missingId: {
      id = R.id.content_frameAudit;
      FrameLayout contentFrameAudit = ViewBindings.findChildViewById(rootView, id);
      if (contentFrameAudit == null) {
        break missingId;
      }

      // The cast requires the root of the view to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ContentAuditBinding((ConstraintLayout) rootView, contentFrameAudit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
