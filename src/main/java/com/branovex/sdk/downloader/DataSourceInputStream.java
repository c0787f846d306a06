/*
 * Adapts an ExoPlayer DataSource to the InputStream interface and counts the bytes it returns, so
 * callers such as DashDownloader.parseManifest can read the consumed size from getPosition. The
 * class never opens the DataSource, so it must already be open before reading; close closes it.
 */
package com.branovex.sdk.downloader;

import com.google.android.exoplayer2.upstream.DataSource;

import java.io.IOException;
import java.io.InputStream;

class DataSourceInputStream extends InputStream {
    private final DataSource dataSource;
    private final long estimatedSize;

    private byte[] buffer;
    private long position;

    DataSourceInputStream(DataSource dataSource) {
        this(dataSource, -1L);
    }

    DataSourceInputStream(DataSource dataSource, long estimatedSize) {
        this.dataSource = dataSource;
        this.estimatedSize = estimatedSize;
    }

    @Override
    public int read() throws IOException {
        // A one-byte buffer is created on first use and reused for every single-byte read.
        if (this.buffer == null) {
            this.buffer = new byte[1];
        }
        // Both end of input and a zero-byte result are reported as -1, and position is left
        // unchanged.
        if (dataSource.read(this.buffer, 0, 1) <= 0) {
            return -1;
        }
        this.position++;
        // Masking turns the signed byte into 0 to 255, so a stored -1 is returned as 255 and is
        // not mistaken for end of stream.
        return this.buffer[0] & 0xFF;
    }

    @Override
    public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        int readCount = dataSource.read(buffer, byteOffset, byteCount);
        // A zero-byte read, including one with byteCount 0, is reported as end of stream.
        if (readCount <= 0) {
            return -1;
        }
        this.position += readCount;
        return readCount;
    }

    @Override
    public void close() throws IOException {
        dataSource.close();
        super.close();
    }

    public long getPosition() {
        return position;
    }

    /**
     * -1 when the one-argument constructor was used.
     */
    public long getEstimatedSize() {
        return estimatedSize;
    }
}
