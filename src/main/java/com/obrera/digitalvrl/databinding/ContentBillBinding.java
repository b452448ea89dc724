/*
 * Binds the content_bill layout, whose ConstraintLayout root must contain the FrameLayout
 * content_frameBill. inflate creates the tree and calls bind, which looks up that single child,
 * casts the root and returns the binding, or throws naming the ID.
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

public final class ContentBillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentFrameBill;

  private ContentBillBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentFrameBill) {
    this.rootView = rootView;
    this.contentFrameBill = contentFrameBill;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attachment is done below by hand and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.content_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBillBinding bind(@NonNull View rootView) {
    int id;
    // Because content_frameBill is the only lookup, breaking out of this block always leads to an
    // exception that names that ID.
    missingId: {
      id = R.id.content_frameBill;
      FrameLayout contentFrameBill = ViewBindings.findChildViewById(rootView, id);
      if (contentFrameBill == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ContentBillBinding((ConstraintLayout) rootView, contentFrameBill);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
