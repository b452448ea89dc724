/*
 * Binds the item_recycler_view layout, whose root is a RelativeLayout, to typed references for a
 * header TextView, a ListView and a second TextView. The inflate overloads inflate the layout and
 * end in bind, and bind can also wrap a tree inflated elsewhere. bind looks up the three children
 * in order and throws a NullPointerException naming the first missing id.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class ItemRecyclerViewBinding implements ViewBinding {
  /**
   * Root of the tree returned by getRoot; the three public views are found beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView HeaderText;

  @NonNull
  public final ListView content;

  @NonNull
  public final TextView line;

  private ItemRecyclerViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView HeaderText,
      @NonNull ListView content, @NonNull TextView line) {
    this.rootView = rootView;
    this.HeaderText = HeaderText;
    this.content = content;
    this.line = line;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout params. addView below attaches
    // the root on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.HeaderText;
      TextView HeaderText = ViewBindings.findChildViewById(rootView, id);
      if (HeaderText == null) {
        break missingId;
      }

      // The child with this id must be a ListView, since the lookup's result type follows this
      // variable.
      id = R.id.content;
      ListView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException instead of the
      // missing-view error.
      return new ItemRecyclerViewBinding((RelativeLayout) rootView, HeaderText, content, line);
    }
    // For example, if only line is missing, HeaderText and content are found, id ends as line's
    // id, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
