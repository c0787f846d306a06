/*
 * Receives one callback per renderer type each time that renderer's format changes, with the
 * playback position in milliseconds.
 */
package com.branovex.android.player;

import com.branovex.android.player.models.VideoTrackQuality;
import com.google.android.exoplayer2.Format;

/**
 * Hears the format played by each renderer; reason is an ExoPlayer selection reason.
 */
public interface FormatChangeListener {
    /**
     * Only video changes carry a VideoTrackQuality.
     */
    void onVideoFormatChanged(Format format, int reason, long mediaTimeMs, VideoTrackQuality quality);

    void onAudioFormatChanged(Format format, int reason, long mediaTimeMs);

    void onSubtitleFormatChanged(Format format, int reason, long mediaTimeMs);
}
