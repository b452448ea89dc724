/*
 * Stand-in for ExoPlayer's old API (com.google.android.exoplayer2 before 2.9: ExoPlayerFactory,
 * SimpleExoPlayerView, PlaybackControlView, ExtractorMediaSource, ...), which the only version the
 * Maven registry here serves (2.14.2) no longer has. A media player is not rebuilt: a plain
 * stand-in package, written from the app's callers (ExoMainActivity, AllVRLChat/ChatDetails and
 * the exo_* layouts), with only the members they use. It plays nothing and reports no events.
 */
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {
    public ExoPlaybackException(String message) {
        super(message);
    }
}
