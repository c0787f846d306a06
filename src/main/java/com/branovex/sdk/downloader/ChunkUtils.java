/*
 * Helpers that choose the tracks for a download with the same selector used for playback.
 * createModel configures an ExtendedTrackSelector from the caller's size, codec and HD settings.
 * It then runs a selection over the given track groups and renderer capabilities and turns the
 * result into a ModelSelection. getRendererCapabilities supplies those capabilities from the first
 * player plugin that supports the format and DRM setup. Each method returns null when it cannot
 * produce a result.
 */
package com.branovex.sdk.downloader;

import android.content.Context;
import android.graphics.Point;

import com.branovex.android.PlayerSDK;
import com.branovex.android.SdkConsts;
import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.player.ExtendedTrackSelector;
import com.branovex.android.player.PlayerPlugin;
import com.branovex.android.player.VideoFilterConfiguration;
import com.branovex.utils.Log;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectorResult;
import com.google.android.exoplayer2.util.Util;

class ChunkUtils {
    private static final String TAG = "ChunkUtils";

    static ExtendedTrackSelector.ModelSelection createModel(Context context,
                                                            RendererCapabilities[] rendererCapabilities,
                                                            TrackGroupArray trackGroups,
                                                            int codecPreference,
                                                            Point videoSizeFilter,
                                                            boolean useHDContentOnly) {
        ExtendedTrackSelector selector = new ExtendedTrackSelector();

        // An explicit filter caps width at x and height at y, so (1280, 720) limits selection to
        // 720p.
        if (videoSizeFilter.equals(SdkConsts.VIDEO_SIZE_FILTER_AUTO)) {
            // Only yield support for the viewport dimensions in the auto-case
            VideoFilterConfiguration configuration = new VideoFilterConfiguration.Builder()
                    .enableViewportFilter(true)
                    .get();

            selector.setVideoFilter(configuration, null);
        } else {
            selector.setVideoMaxResolution(videoSizeFilter.x, videoSizeFilter.y);
        }

        // The current display size is given to the selector alongside the size and codec settings
        // chosen above.
        selector.setDisplaySize(Util.getCurrentDisplayModeSize(context));
        selector.setVideoHdEnabled(useHDContentOnly);
        selector.setVideoCodecFilter(codecPreference);

        ExtendedTrackSelector.ModelSelection m = null;

        try {
            // No playback timeline exists here, so a fixed period id and Timeline.EMPTY stand in.
            // A selection error is logged and the method returns null.
            TrackSelectorResult result = selector.selectTracks(rendererCapabilities, trackGroups, new MediaSource.MediaPeriodId(0), Timeline.EMPTY);
            m = selector.createModel(result);
        } catch (ExoPlaybackException e) {
            Log.e(TAG, "Error creating model: " + e.getMessage());
        }

        return m;
    }

    /**
     * Plugins are checked in the order PlayerSDK returns them, and the first that supports the
     * video type with this DRM configuration wins. Returns null when none does.
     */
    static RendererCapabilities[] getRendererCapabilities(Context context, int videoType, DrmConfiguration drmConfiguration) {
        for (PlayerPlugin plugin : PlayerSDK.getPlayerPlugins()) {
            if (plugin.isFormatSupported(videoType, drmConfiguration)) {
                return plugin.getRendererCapabilities(context, drmConfiguration);
            }
        }

        return null;
    }
}
