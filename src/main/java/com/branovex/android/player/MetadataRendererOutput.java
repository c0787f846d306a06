/*
 * Copies each Metadata event's entries into a list and hands that list to every MetadataListener
 * of the controller, on the thread that delivers the event, without posting.
 */
package com.branovex.android.player;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataOutput;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes the metadata renderer's output to the controller's MetadataListeners.
 */
class MetadataRendererOutput implements MetadataOutput {
    private final PlayerController controller;

    MetadataRendererOutput(PlayerController controller) {
        this.controller = controller;
    }

    @Override
    public void onMetadata(Metadata metadata) {
        List<Metadata.Entry> entries = new ArrayList<>();
        for (int i = 0; i < metadata.length(); i++) {
            entries.add(metadata.get(i));
        }
        // All listeners share one mutable list, so a listener that changes it changes what later
        // listeners see.
        for (MetadataListener listener : controller.getPlayerListeners().getMetadataListeners()) {
            listener.onMetadata(entries);
        }
    }
}
