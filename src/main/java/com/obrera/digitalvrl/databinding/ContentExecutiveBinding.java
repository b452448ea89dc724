/*
 * Wraps the content_executive layout: a ConstraintLayout root holding two Buttons, btnAppReq and
 * btnPostREQ, and the FrameLayout content_frameEXC. inflate produces the view tree, and bind
 * resolves the three children in that order. Bind either returns a binding with every field set or
 * throws.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class ContentExecutiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAppReq;

  @NonNull
  public final Button btnPostREQ;

  @NonNull
  public final FrameLayout contentFrameEXC;

  private ContentExecutiveBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAppReq,
      @NonNull Button btnPostREQ, @NonNull FrameLayout contentFrameEXC) {
    this.rootView = rootView;
    this.btnAppReq = btnAppReq;
    this.btnPostREQ = btnPostREQ;
    this.contentFrameEXC = contentFrameEXC;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentExecutiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentExecutiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_executive, parent, false);
    if (attachToParent) {
      // The root is added only after inflating with attach set to false, so it is already in
      // parent before bind runs. Attaching does not change which views bind finds.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentExecutiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself. Each
      // id must therefore belong to a view nested inside the ConstraintLayout.
      id = R.id.btnAppReq;
      Button btnAppReq = ViewBindings.findChildViewById(rootView, id);
      if (btnAppReq == null) {
        break missingId;
      }

      id = R.id.btnPostREQ;
      Button btnPostREQ = ViewBindings.findChildViewById(rootView, id);
      if (btnPostREQ == null) {
        break missingId;
      }

      id = R.id.content_frameEXC;
      FrameLayout contentFrameEXC = ViewBindings.findChildViewById(rootView, id);
      if (contentFrameEXC == null) {
        break missingId;
      }

      return new ContentExecutiveBinding((ConstraintLayout) rootView, btnAppReq, btnPostREQ,
          contentFrameEXC);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the error shows
    // which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
