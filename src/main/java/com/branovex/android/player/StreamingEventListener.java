/*
 * Receives one callback per load event of a PlayerController's manifest or segment downloads. Each
 * callback carries the request's DataSpec, the data and track type, and the selection reason and
 * format. It also carries the media time range the load covers.
 */
package com.branovex.android.player;

import com.branovex.android.player.exceptions.DownloadException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.upstream.DataSpec;

/**
 * Hears the loads (manifest, segments) of a PlayerController.
 */
public interface StreamingEventListener {
    void onLoadStarted(DataSpec dataSpec, int dataType, int trackType, int trackSelectionReason, Format trackSelectionData, long mediaStartTimeMs, long mediaEndTimeMs, int startPositionUs, int endPositionUs);

    /**
     * Compared with onLoadStarted, this and the next two callbacks also carry the elapsed real
     * time, the load duration and the bytes loaded so far.
     */
    void onLoadCanceled(DataSpec dataSpec, int dataType, int trackType, int trackSelectionReason, Format trackSelectionData, long mediaStartTimeMs, long mediaEndTimeMs, long elapsedRealtimeMs, long loadDurationMs, long bytesLoaded, int startPositionUs, int endPositionUs);

    void onLoadCompleted(DataSpec dataSpec, int dataType, int trackType, int trackSelectionReason, Format trackSelectionData, long mediaStartTimeMs, long mediaEndTimeMs, long elapsedRealtimeMs, long loadDurationMs, long bytesLoaded, int startPositionUs, int endPositionUs);

    /**
     * The failure itself arrives as a DownloadException after the same fields as onLoadCompleted.
     */
    void onLoadError(DataSpec dataSpec, int dataType, int trackType, int trackSelectionReason, Format trackSelectionData, long mediaStartTimeMs, long mediaEndTimeMs, long elapsedRealtimeMs, long loadDurationMs, long bytesLoaded, int startPositionUs, int endPositionUs, DownloadException exception);

    /**
     * Reports that buffered media of the given track type, from mediaStartTimeMs to
     * mediaEndTimeMs, was discarded upstream.
     */
    void onUpstreamDiscarded(int trackType, long mediaStartTimeMs, long mediaEndTimeMs);
}
