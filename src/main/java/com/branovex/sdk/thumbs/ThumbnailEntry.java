/*
 * A mutable record that index parsers fill field by field. Ordering by timestampUs lets an index
 * be sorted or searched by playback time.
 */
package com.branovex.sdk.thumbs;

import android.graphics.Point;
import android.net.Uri;

/**
 * One thumbnail of an index: its image, its time (microseconds), and where it sits in the image:
 * a tile of a grid (gridSize, x and y as tile numbers) or a pixel crop (x, y, w, h; x below zero:
 * the whole image). Entries sort by time.
 */
class ThumbnailEntry implements Comparable<ThumbnailEntry> {
    Uri imageUri;
    long timestampUs;
    int x = -1;
    int y;
    int w;
    int h;
    Point gridSize;
    /**
     * Volatile so a flag set by a loading thread is seen by readers on other threads without
     * locking.
     */
    private volatile boolean dataLoaded;

    boolean isDataLoaded() {
        return dataLoaded;
    }

    void setDataLoaded(boolean dataLoaded) {
        this.dataLoaded = dataLoaded;
    }

    @Override
    public int compareTo(ThumbnailEntry other) {
        // Entries with equal timestamps compare as equal even when their images differ.
        return Long.compare(timestampUs, other.timestampUs);
    }
}
