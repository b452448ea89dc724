/*
 * Binds the exe_connectserver layout to a message text view and a video view under a LinearLayout
 * root. inflate builds the tree and bind finds both children by id, throwing a
 * NullPointerException that names the first one absent.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class ExeConnectserverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final VideoView videoView;

  private ExeConnectserverBinding(@NonNull LinearLayout rootView, @NonNull TextView txtMessage,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.txtMessage = txtMessage;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExeConnectserverBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExeConnectserverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. When attachToParent is true the parent must be
    // non-null for addView below.
    View root = inflater.inflate(R.layout.exe_connectserver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExeConnectserverBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // With txtMessage missing, the lookup of videoView never runs and the message names
    // txtMessage.
    missingId: {
      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // No field aliases the root here; it is reachable only through getRoot.
      return new ExeConnectserverBinding((LinearLayout) rootView, txtMessage, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
