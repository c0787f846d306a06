/*
 * Receives the entries of one timed metadata event as a list.
 */
package com.branovex.android.player;

import com.google.android.exoplayer2.metadata.Metadata;

import java.util.List;

/**
 * Hears timed metadata (ID3, DASH events) of the stream.
 */
public interface MetadataListener {
    void onMetadata(List<Metadata.Entry> entries);
}
