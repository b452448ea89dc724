/*
 * Wraps the content_menu layout: a ConstraintLayout root holding the FrameLayout content_frameMenu
 * and two TextViews, txt1 and txt2. inflate builds the tree, and bind resolves the three children
 * in that order. Bind throws on the first one absent, so a returned binding never carries a null
 * field.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class ContentMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentFrameMenu;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  private ContentMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentFrameMenu, @NonNull TextView txt1, @NonNull TextView txt2) {
    this.rootView = rootView;
    this.contentFrameMenu = contentFrameMenu;
    this.txt1 = txt1;
    this.txt2 = txt2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_frameMenu;
      FrameLayout contentFrameMenu = ViewBindings.findChildViewById(rootView, id);
      if (contentFrameMenu == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      // Reaching this lookup means both earlier views were found. If only txt2 is absent, id is
      // R.id.txt2 when the block is left, and the message names txt2.
      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      // All three children are handed over together with the root, cast to ConstraintLayout, so
      // the object is fully built in one step.
      return new ContentMenuBinding((ConstraintLayout) rootView, contentFrameMenu, txt1, txt2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
