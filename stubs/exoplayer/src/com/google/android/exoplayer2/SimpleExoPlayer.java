/*
 * Stand-in for ExoPlayer's old API (com.google.android.exoplayer2 before 2.9: ExoPlayerFactory,
 * SimpleExoPlayerView, PlaybackControlView, ExtractorMediaSource, ...), which the only version the
 * Maven registry here serves (2.14.2) no longer has. A media player is not rebuilt: a plain
 * stand-in package, written from the app's callers (ExoMainActivity, AllVRLChat/ChatDetails and
 * the exo_* layouts), with only the members they use. It plays nothing and reports no events.
 */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;

/**
 * A player that takes its media source and keeps its place (window and position) as it is sought,
 * but renders nothing, so it never buffers, plays or tells its listeners anything.
 */
public class SimpleExoPlayer implements Player {
    private int windowIndex;
    private long positionMs;

    SimpleExoPlayer() {
    }

    public void prepare(MediaSource mediaSource) {
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
    }

    @Override
    public void seekTo(int windowIndex, long positionMs) {
        this.windowIndex = windowIndex;
        this.positionMs = positionMs;
    }

    @Override
    public int getCurrentWindowIndex() {
        return windowIndex;
    }

    @Override
    public long getContentPosition() {
        return positionMs;
    }

    /**
     * Drops the listener, so no callback ever fires. ExoPlayer keeps it and reports state changes.
     */
    @Override
    public void addListener(EventListener listener) {
    }

    @Override
    public void release() {
    }
}
