/*
 * Forwards ExoPlayer media-source load events to the player's listener set and routes downstream
 * format changes to the controller's per-type callbacks. Every load event converts the ExoPlayer
 * track type to the renderer track type before firing, and copies the DataSpec, format, media time
 * range and attempt fields from LoadEventInfo and MediaLoadData. Load errors caused by
 * ConnectivityRegainedException are dropped; all other load errors are wrapped by
 * DownloadException.create. For muxed formats reported as TRACK_TYPE_DEFAULT, deriveVideoFormat
 * keeps only the video codecs before the format is passed on as a video change.
 */
package com.branovex.android.player;

import com.branovex.android.network.ConnectivityRegainedException;
import com.branovex.android.player.exceptions.DownloadException;
import com.branovex.android.utils.TrackTypeUtils;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.util.MimeTypes;

import java.io.IOException;

class ChunkSampleSourceListener implements MediaSourceEventListener {

    private final PlayerController playerController;

    ChunkSampleSourceListener(PlayerController playerController) {
        this.playerController = playerController;
    }

    // Builds a video format that only carries the video codecs of a muxed format
    private Format deriveVideoFormat(Format format) {
        String videoCodecs = null;
        if (format.codecs != null) {
            // Splits on commas with any surrounding whitespace and on trailing whitespace, e.g.
            // "avc1.4d401f, mp4a.40.2" gives "avc1.4d401f" and "mp4a.40.2".
            final String[] split = format.codecs.split("(\\s*,\\s*)|(\\s*$)");
            StringBuilder sb = new StringBuilder();
            for (String codec : split) {
                final int trackType = MimeTypes.getTrackTypeOfCodec(codec);
                // Codecs classified as audio, text or unknown are skipped; with the example above
                // only "avc1.4d401f" is kept.
                if (trackType == C.TRACK_TYPE_VIDEO) {
                    if (sb.length() > 0) {
                        sb.append(",");
                    }
                    sb.append(codec);
                }
            }
            videoCodecs = sb.toString();
        }
        // With no codecs string, or no video codec in it, the original format is returned
        // unchanged.
        if (videoCodecs != null && !videoCodecs.isEmpty()) {
            // The MIME type is derived from the kept video codecs, while id, bitrate, input size,
            // dimensions, frame rate and init data come from the source format.
            return Format.createVideoSampleFormat(format.id, MimeTypes.getMediaMimeType(videoCodecs), videoCodecs, format.bitrate, format.maxInputSize, format.width, format.height, format.frameRate, format.initializationData, format.drmInitData);
        } else {
            return format;
        }
    }

    @Override
    public void onMediaPeriodCreated(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
        // not used
    }

    @Override
    public void onMediaPeriodReleased(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
        // not used
    }

    @Override
    public void onLoadStarted(
            int windowIndex,
            MediaSource.MediaPeriodId mediaPeriodId,
            LoadEventInfo loadEventInfo,
            MediaLoadData data) {
        // Listeners receive renderer track types, so the ExoPlayer constant is converted before
        // firing.
        playerController.getPlayerListeners().fireDownloadStarted(
                loadEventInfo.dataSpec,
                TrackTypeUtils.convertExoTrackTypeToRendererTrackType(data.trackType),
                data.dataType,
                data.trackSelectionReason,
                data.trackFormat,
                data.mediaStartTimeMs,
                data.mediaEndTimeMs,
                loadEventInfo.currentAttempt,
                loadEventInfo.maxAttempts
        );
    }

    @Override
    public void onLoadCompleted(int windowIndex,
                                MediaSource.MediaPeriodId mediaPeriodId,
                                LoadEventInfo loadEventInfo,
                                MediaLoadData data) {
        // Unlike the start event, completion also reports bytes loaded, elapsed realtime and load
        // duration.
        playerController.getPlayerListeners().fireDownloadCompleted(
                loadEventInfo.dataSpec,
                TrackTypeUtils.convertExoTrackTypeToRendererTrackType(data.trackType),
                data.dataType,
                loadEventInfo.bytesLoaded,
                data.trackSelectionReason,
                data.trackFormat,
                data.mediaStartTimeMs,
                data.mediaEndTimeMs,
                loadEventInfo.elapsedRealtimeMs,
                loadEventInfo.loadDurationMs,
                loadEventInfo.currentAttempt,
                loadEventInfo.maxAttempts
        );
    }

    @Override
    public void onLoadCanceled(int windowIndex,
                               MediaSource.MediaPeriodId mediaPeriodId,
                               LoadEventInfo loadEventInfo,
                               MediaLoadData data) {
        playerController.getPlayerListeners().fireDownloadCanceled(
                loadEventInfo.dataSpec,
                TrackTypeUtils.convertExoTrackTypeToRendererTrackType(data.trackType),
                data.dataType,
                loadEventInfo.bytesLoaded,
                data.trackSelectionReason,
                data.trackFormat,
                data.mediaStartTimeMs,
                data.mediaEndTimeMs,
                loadEventInfo.elapsedRealtimeMs,
                loadEventInfo.loadDurationMs,
                loadEventInfo.currentAttempt,
                loadEventInfo.maxAttempts
        );
    }

    @Override
    public void onLoadError(int windowIndex,
                            MediaSource.MediaPeriodId mediaPeriodId,
                            LoadEventInfo loadEventInfo,
                            MediaLoadData data,
                            IOException e,
                            boolean wasCanceled) {
        // Returns before any conversion, so listeners get no error event for this exception type.
        if (e instanceof ConnectivityRegainedException) {
            // Not reported to the listeners
            return;
        }
        // Converted once because the same value feeds both the event and the DownloadException.
        final int rendererTrackType = TrackTypeUtils.convertExoTrackTypeToRendererTrackType(data.trackType);
        playerController.getPlayerListeners().fireDownloadError(
                loadEventInfo.dataSpec,
                rendererTrackType,
                data.dataType,
                loadEventInfo.bytesLoaded,
                data.trackSelectionReason,
                data.trackFormat,
                data.mediaStartTimeMs,
                data.mediaEndTimeMs,
                loadEventInfo.elapsedRealtimeMs,
                loadEventInfo.loadDurationMs,
                loadEventInfo.currentAttempt,
                loadEventInfo.maxAttempts,
                DownloadException.create(rendererTrackType, e)
        );
    }

    @Override
    public void onUpstreamDiscarded(int windowIndex,
                                    MediaSource.MediaPeriodId mediaPeriodId,
                                    MediaLoadData data) {
        // Only the track type and the discarded media time range are reported, since no load
        // information comes with this event.
        playerController.getPlayerListeners().fireUpstreamDiscarded(
                TrackTypeUtils.convertExoTrackTypeToRendererTrackType(data.trackType),
                data.mediaStartTimeMs,
                data.mediaEndTimeMs
        );
    }

    @Override
    public void onDownstreamFormatChanged(int windowIndex,
                                          MediaSource.MediaPeriodId mediaPeriodId,
                                          MediaLoadData data) {
        // Track types other than the four handled ones are ignored.
        switch (data.trackType) {
            case C.TRACK_TYPE_DEFAULT:
                // Only this branch checks for a null format, since deriveVideoFormat reads its
                // fields; the other branches pass trackFormat through as is.
                if (data.trackFormat != null) {
                    final Format format = deriveVideoFormat(data.trackFormat);
                    // A muxed format is reported as a video format change once its non-video
                    // codecs are removed.
                    playerController.videoFormatChange(format, data.trackSelectionReason, data.mediaStartTimeMs);
                }
                break;
            case C.TRACK_TYPE_AUDIO:
                playerController.audioFormatChange(data.trackFormat, data.trackSelectionReason, data.mediaStartTimeMs);
                break;
            case C.TRACK_TYPE_VIDEO:
                playerController.videoFormatChange(data.trackFormat, data.trackSelectionReason, data.mediaStartTimeMs);
                break;
            case C.TRACK_TYPE_TEXT:
                playerController.subtitleFormatChange(data.trackFormat, data.trackSelectionReason, data.mediaStartTimeMs);
                break;

        }
    }

    @Override
    public void onReadingStarted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
        // nop
    }
}
