/*
 * Stand-in for ExoPlayer's old API (com.google.android.exoplayer2 before 2.9: ExoPlayerFactory,
 * SimpleExoPlayerView, PlaybackControlView, ExtractorMediaSource, ...), which the only version the
 * Maven registry here serves (2.14.2) no longer has. A media player is not rebuilt: a plain
 * stand-in package, written from the app's callers (ExoMainActivity, AllVRLChat/ChatDetails and
 * the exo_* layouts), with only the members they use. It plays nothing and reports no events.
 */
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import java.io.File;
import java.io.IOException;

/** Reads a local file. */
public final class FileDataSource implements DataSource {
    private Uri uri;

    public static final class FileDataSourceException extends IOException {
        public FileDataSourceException(String message) {
            super(message);
        }
    }

    /** Opens the file the spec names and gives its length; the URI is known once it opened. */
    public long open(DataSpec dataSpec) throws FileDataSourceException {
        String path = dataSpec.uri == null ? null : dataSpec.uri.getPath();
        File file = path == null ? null : new File(path);
        if (file == null || !file.isFile() || !file.canRead()) {
            throw new FileDataSourceException("Cannot open " + dataSpec.uri);
        }
        uri = dataSpec.uri;
        // This is the whole file length, unlike ExoPlayer, which honors the spec's position and
        // length.
        return file.length();
    }

    public Uri getUri() {
        return uri;
    }
}
