/*
 * Stand-in for ExoPlayer's old API (com.google.android.exoplayer2 before 2.9: ExoPlayerFactory,
 * SimpleExoPlayerView, PlaybackControlView, ExtractorMediaSource, ...), which the only version the
 * Maven registry here serves (2.14.2) no longer has. A media player is not rebuilt: a plain
 * stand-in package, written from the app's callers (ExoMainActivity, AllVRLChat/ChatDetails and
 * the exo_* layouts), with only the members they use. It plays nothing and reports no events.
 */
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;

import java.util.Objects;

/** The media at a URI, read through the factory's data sources. */
public final class ExtractorMediaSource implements MediaSource {

    /** Hears of load errors. */
    public interface EventListener {
    }

    /** The URI must not be null. */
    public ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory, ExtractorsFactory extractorsFactory,
                                Handler eventHandler, EventListener eventListener) {
        // The handler and listener are dropped, so no load error is ever reported, unlike
        // ExoPlayer.
        Objects.requireNonNull(uri, "media uri");
    }
}
