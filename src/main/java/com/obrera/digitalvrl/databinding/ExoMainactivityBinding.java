/*
 * Binds the four required views of the exo_mainactivity layout, including an ExoPlayer
 * SimpleExoPlayerView, to final fields behind a LinearLayout root. inflate creates the layout
 * detached or attached and passes the root to bind. bind finds each ID in turn and either builds
 * the binding or throws a NullPointerException that names the first absent view.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.obrera.digitalvrl.R;

public final class ExoMainactivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleExoPlayerView exoplayer;

  @NonNull
  public final FrameLayout mainMediaFrame;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtText;

  private ExoMainactivityBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleExoPlayerView exoplayer, @NonNull FrameLayout mainMediaFrame,
      @NonNull ProgressBar progressBar, @NonNull TextView txtText) {
    this.rootView = rootView;
    this.exoplayer = exoplayer;
    this.mainMediaFrame = mainMediaFrame;
    this.progressBar = progressBar;
    this.txtText = txtText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExoMainactivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root that has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExoMainactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps root as the layout's own top view; attaching, when asked for, happens
    // on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.exo_mainactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExoMainactivityBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so it still holds the failing ID when the block is left
    // early.
    missingId: {
      id = R.id.exoplayer;
      SimpleExoPlayerView exoplayer = ViewBindings.findChildViewById(rootView, id);
      if (exoplayer == null) {
        break missingId;
      }

      id = R.id.main_media_frame;
      FrameLayout mainMediaFrame = ViewBindings.findChildViewById(rootView, id);
      if (mainMediaFrame == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txtText;
      TextView txtText = ViewBindings.findChildViewById(rootView, id);
      if (txtText == null) {
        break missingId;
      }

      // This is reached only when all four lookups succeeded; the cast requires the layout root to
      // be a LinearLayout.
      return new ExoMainactivityBinding((LinearLayout) rootView, exoplayer, mainMediaFrame,
          progressBar, txtText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with exoplayer and main_media_frame present but progress_bar absent, the message
    // names progress_bar, and txtText is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
