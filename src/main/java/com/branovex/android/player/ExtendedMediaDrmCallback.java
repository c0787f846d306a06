/*
 * Adds two calls to ExoPlayer's MediaDrmCallback: the key ids the most recent licence response
 * covered, and a reset.
 */
package com.branovex.android.player;

import com.google.android.exoplayer2.drm.MediaDrmCallback;

import java.util.List;
import java.util.UUID;

/**
 * A licence callback that also tells which key ids the last licence response covered (null:
 * unknown).
 */
interface ExtendedMediaDrmCallback extends MediaDrmCallback {
    /**
     * Returns null when the response does not tell which keys it covers.
     */
    List<UUID> getSupportedKeyIdsForLastRequest();

    void reset();
}
