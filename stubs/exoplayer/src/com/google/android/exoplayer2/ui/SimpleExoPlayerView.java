/*
 * Stand-in for ExoPlayer's old API (com.google.android.exoplayer2 before 2.9: ExoPlayerFactory,
 * SimpleExoPlayerView, PlaybackControlView, ExtractorMediaSource, ...), which the only version the
 * Maven registry here serves (2.14.2) no longer has. A media player is not rebuilt: a plain
 * stand-in package, written from the app's callers (ExoMainActivity, AllVRLChat/ChatDetails and
 * the exo_* layouts), with only the members they use. It plays nothing and reports no events.
 */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * Shows a player: the app's layout exo_simple_player_view (the video frame, artwork, subtitles and
 * the controls), inflated into this view.
 */
public class SimpleExoPlayerView extends FrameLayout {
    private SimpleExoPlayer player;

    public SimpleExoPlayerView(Context context) {
        this(context, null);
    }

    public SimpleExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int layout = getResources().getIdentifier("exo_simple_player_view", "layout", context.getPackageName());
        if (layout != 0) LayoutInflater.from(context).inflate(layout, this, true);
    }

    public void setPlayer(SimpleExoPlayer player) {
        // Only stores the player, whereas ExoPlayer's view also wires its surface and controls to
        // it.
        this.player = player;
    }

    public SimpleExoPlayer getPlayer() {
        return player;
    }
}
