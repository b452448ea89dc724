/*
 * Binds the ftl_outstanding layout, whose root LinearLayout must contain one further LinearLayout
 * with id loutFTLOS. inflate builds the tree and defers to bind, which finds that child or throws
 * a NullPointerException naming the missing id.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class FtlOutstandingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout loutFTLOS;

  private FtlOutstandingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout loutFTLOS) {
    this.rootView = rootView;
    this.loutFTLOS = loutFTLOS;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FtlOutstandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FtlOutstandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. attachToParent true relies on the addView below and so
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.ftl_outstanding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FtlOutstandingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loutFTLOS;
      LinearLayout loutFTLOS = ViewBindings.findChildViewById(rootView, id);
      if (loutFTLOS == null) {
        break missingId;
      }

      // Both the root and loutFTLOS are LinearLayouts, but only the root is cast; a root of any
      // other type throws ClassCastException.
      return new FtlOutstandingBinding((LinearLayout) rootView, loutFTLOS);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
