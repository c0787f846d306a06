/*
 * Adapts one ExoPlayer DataSource to the thumbnail loader interface. loadStream wraps the source
 * in a DataSourceInputStream, load reads that stream fully into bytes, and dispose closes the
 * source. Since all requests share the one source, load is synchronized so two full reads never
 * interleave on it.
 */
package com.branovex.sdk.thumbs;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSourceInputStream;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.util.Util;

import java.io.InputStream;

/**
 * Loads thumbnail images and indexes through the player's data source, one request at a time.
 */
class DataSourceThumbnailLoader implements ThumbnailLoader {
    private final DataSource dataSource;

    DataSourceThumbnailLoader(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public void dispose() {
        try {
            // Any failure while closing is swallowed, so dispose never throws.
            dataSource.close();
        } catch (Exception ignored) {
        }
    }

    @Override
    public boolean isStreamingSupported() {
        return true;
    }

    @Override
    public InputStream loadStream(Uri uri) {
        // DataSourceInputStream opens the source on its first read, so nothing is fetched here.
        return new DataSourceInputStream(dataSource, new DataSpec(uri));
    }

    @Override
    public synchronized byte[] load(Uri uri) throws Exception {
        InputStream in = loadStream(uri);
        try {
            return Util.toByteArray(in);
        } finally {
            // Closing the stream closes the opened data source, even when reading failed, so the
            // source is free for the next request.
            in.close();
        }
    }
}
