/*
 * Binds the fragment_send layout to a holder with its ConstraintLayout root and one TextView,
 * textSend. The inflate overloads create the view tree and hand it to bind. bind finds text_send
 * and throws naming it if absent; otherwise it returns a holder whose getRoot gives the
 * ConstraintLayout.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class FragmentSendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textSend;

  private FragmentSendBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textSend) {
    this.rootView = rootView;
    this.textSend = textSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created detached, so parent only provides layout parameters. addView attaches it
    // when asked and needs a non-null parent then.
    View root = inflater.inflate(R.layout.fragment_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendBinding bind(@NonNull View rootView) {
    // The resource id text_send is held in the field textSend. When it is missing, its full
    // resource name, such as com.obrera.digitalvrl:id/text_send, fills the message.
    TextView textSend = ViewBindings.findChildViewById(rootView, R.id.text_send);
    if (textSend == null) {
      String missingId = rootView.getResources().getResourceName(R.id.text_send);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentSendBinding((ConstraintLayout) rootView, textSend);
  }
}
