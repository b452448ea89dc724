/*
 * Binds the vcard_connectserver layout: a LinearLayout root holding a message TextView and a
 * VideoView. inflate builds the tree and passes it to bind, which finds both children by id. bind
 * then either returns the holder or throws with the name of the first absent view.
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

public final class VcardConnectserverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final VideoView videoView;

  /**
   * Private, so every instance comes from bind with both views already checked for null.
   */
  private VcardConnectserverBinding(@NonNull LinearLayout rootView, @NonNull TextView txtMessage,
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
  public static VcardConnectserverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VcardConnectserverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's own root is returned rather than parent, so bind always searches this layout's
    // tree. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.vcard_connectserver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VcardConnectserverBinding bind(@NonNull View rootView) {
    int id;
    // txtMessage is looked up before videoView. If both are absent, only txtMessage's id is
    // reported.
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

      // The cast requires the layout's root to be a LinearLayout, or it throws ClassCastException.
      return new VcardConnectserverBinding((LinearLayout) rootView, txtMessage, videoView);
    }
    // id still holds the failed lookup, for example R.id.videoView, which becomes a name ending in
    // ":id/videoView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
