/*
 * Binds the vchat_chat layout, a LinearLayout root with an inner LinearLayout (Message1) and a
 * TextView (SingleMessage). inflate builds the tree and passes it to bind. bind finds both views
 * by id and returns the holder, or throws naming the first one not found.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class VchatChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout Message1;

  @NonNull
  public final TextView SingleMessage;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private VchatChatBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout Message1,
      @NonNull TextView SingleMessage) {
    this.rootView = rootView;
    this.Message1 = Message1;
    this.SingleMessage = SingleMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VchatChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VchatChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root returned is this layout's, and bind searches the
    // right tree even when a parent is given.
    View root = inflater.inflate(R.layout.vchat_chat, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VchatChatBinding bind(@NonNull View rootView) {
    int id;
    // Message1 is looked up before SingleMessage, and the first null breaks out with id still set
    // to that view's id.
    missingId: {
      id = R.id.Message1;
      LinearLayout Message1 = ViewBindings.findChildViewById(rootView, id);
      if (Message1 == null) {
        break missingId;
      }

      id = R.id.SingleMessage;
      TextView SingleMessage = ViewBindings.findChildViewById(rootView, id);
      if (SingleMessage == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new VchatChatBinding((LinearLayout) rootView, Message1, SingleMessage);
    }
    // For example, an absent SingleMessage gives a message ending in ":id/SingleMessage".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
