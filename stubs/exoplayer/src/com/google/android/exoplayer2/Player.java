/*
 * Stand-in for ExoPlayer's old API (com.google.android.exoplayer2 before 2.9: ExoPlayerFactory,
 * SimpleExoPlayerView, PlaybackControlView, ExtractorMediaSource, ...), which the only version the
 * Maven registry here serves (2.14.2) no longer has. A media player is not rebuilt: a plain
 * stand-in package, written from the app's callers (ExoMainActivity, AllVRLChat/ChatDetails and
 * the exo_* layouts), with only the members they use. It plays nothing and reports no events.
 */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

public interface Player {
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;

    void setPlayWhenReady(boolean playWhenReady);

    void seekTo(int windowIndex, long positionMs);

    int getCurrentWindowIndex();

    long getContentPosition();

    void addListener(EventListener listener);

    void release();

    interface EventListener {
        void onTimelineChanged(Timeline timeline, Object manifest, int reason);

        void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections);

        void onLoadingChanged(boolean isLoading);

        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        void onRepeatModeChanged(int repeatMode);

        void onShuffleModeEnabledChanged(boolean shuffleModeEnabled);

        void onPlayerError(ExoPlaybackException error);

        void onPositionDiscontinuity(int reason);

        void onPlaybackParametersChanged(PlaybackParameters playbackParameters);

        void onSeekProcessed();
    }
}
