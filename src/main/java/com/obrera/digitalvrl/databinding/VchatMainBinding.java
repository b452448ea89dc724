/*
 * Binds the vchat_main layout: a RelativeLayout root with a send Button, an EditText, an inner
 * RelativeLayout and a ListView. inflate builds the tree and passes its root to bind. bind looks
 * up the four children by id in a fixed order and stops at the first one absent. It either returns
 * a holder with every view set or throws with that view's resource name.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class VchatMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText chat;

  /**
   * A child RelativeLayout found by id, distinct from the root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout form;

  @NonNull
  public final ListView listview;

  /**
   * Private, so only bind creates instances, passing views in the order it looked them up.
   */
  private VchatMainBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSend,
      @NonNull EditText chat, @NonNull RelativeLayout form, @NonNull ListView listview) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.chat = chat;
    this.form = form;
    this.listview = listview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VchatMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VchatMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but not attaching gives the root layout params from parent, while the
    // inflater still returns this layout's root, which bind needs.
    View root = inflater.inflate(R.layout.vchat_main, parent, false);
    // parent must be non-null whenever attachToParent is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VchatMainBinding bind(@NonNull View rootView) {
    int id;
    // Order is btnSend, chat, form, listview; each break leaves the block with id set to the view
    // not found.
    missingId: {
      id = R.id.btnSend;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.chat;
      EditText chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.form;
      RelativeLayout form = ViewBindings.findChildViewById(rootView, id);
      if (form == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new VchatMainBinding((RelativeLayout) rootView, btnSend, chat, form, listview);
    }
    // If form is the first view absent, the message ends in ":id/form".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
