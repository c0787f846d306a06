/*
 * Per-content-type factory: once isFormatSupported accepts a content type and DRM setup, the
 * plugin reports renderer capabilities and builds the media source and the renderer containers for
 * a controller.
 */
package com.branovex.android.player;

import android.content.Context;

import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.source.MediaSource;

import java.util.List;

/**
 * Builds the media source and renderers of a PlayerController for a kind of content
 * (PlayerSDK.register(PlayerPlugin)).
 */
public interface PlayerPlugin {
    /**
     * Whether this plugin plays the content type (PlayerConfig.contentType) with this DRM.
     */
    boolean isFormatSupported(int contentType, DrmConfiguration drmConfiguration);

    RendererCapabilities[] getRendererCapabilities(Context context, DrmConfiguration drmConfiguration);

    MediaSource createMediaSource(PlayerConfig config, PlayerController controller);

    /**
     * Declared to throw BranovexPlayerException, which callers must handle.
     */
    List<TrackRendererPlugin.TrackRendererContainer> createRendererContainers(PlayerController controller, DrmConfiguration drmConfiguration) throws BranovexPlayerException;
}
