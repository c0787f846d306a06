/*
 * Supplies empty bodies for the streaming load callbacks declared here. A subclass overrides only
 * the load or discard events it needs, and every other callback does nothing. The class holds no
 * state and imposes no call order.
 */
package com.branovex.android.player;

import com.branovex.android.player.exceptions.DownloadException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.upstream.DataSpec;

/**
 * Adapter class for the {@link StreamingEventListener} to avoid boilerplate code implementation
 */
public abstract class AbstractStreamingEventListener implements StreamingEventListener {

    /**
     * Only start details arrive here. Bytes loaded and durations come later through the completed,
     * canceled or error callbacks.
     */
    @Override
    public void onLoadStarted(DataSpec dataSpec, int dataType, int trackType, int trackSelectionReason, Format trackSelectionData, long mediaStartTimeMs, long mediaEndTimeMs, int startPositionUs, int endPositionUs) {

    }

    @Override
    public void onLoadCanceled(DataSpec dataSpec, int dataType, int trackType, int trackSelectionReason, Format trackSelectionData, long mediaStartTimeMs, long mediaEndTimeMs, long elapsedRealtimeMs, long loadDurationMs, long bytesLoaded, int startPositionUs, int endPositionUs) {

    }

    /**
     * Takes the same parameters as onLoadCanceled, so overriding one leaves the other a no-op.
     */
    @Override
    public void onLoadCompleted(DataSpec dataSpec, int dataType, int trackType, int trackSelectionReason, Format trackSelectionData, long mediaStartTimeMs, long mediaEndTimeMs, long elapsedRealtimeMs, long loadDurationMs, long bytesLoaded, int startPositionUs, int endPositionUs) {

    }

    /**
     * Unless a subclass overrides this, the DownloadException is dropped here, and load failures
     * pass unnoticed by this listener.
     */
    @Override
    public void onLoadError(DataSpec dataSpec, int dataType, int trackType, int trackSelectionReason, Format trackSelectionData, long mediaStartTimeMs, long mediaEndTimeMs, long elapsedRealtimeMs, long loadDurationMs, long bytesLoaded, int startPositionUs, int endPositionUs, DownloadException exception) {

    }

    @Override
    public void onUpstreamDiscarded(int trackType, long mediaStartTimeMs, long mediaEndTimeMs) {

    }

}
