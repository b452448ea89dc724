/*
 * Wraps the content_all_chat layout, which exposes no child views. The binding holds only the root
 * View, and bind performs just a null check.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obrera.digitalvrl.R;

public final class ContentAllChatBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ContentAllChatBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAllChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAllChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; addView needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.content_all_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAllChatBinding bind(@NonNull View rootView) {
    // Without any child lookup, this explicit check is the only guard on input, and it throws with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentAllChatBinding(rootView);
  }
}
