/*
 * Chooses a renderer builder for a track type from the plugins PlayerSDK registers, matched
 * against either a DRM or a CAS configuration. The chosen builder then supplies renderer
 * capabilities or a renderer. The CAS path never falls back to ClearTrackRendererPlugin. A type
 * that no builder supports yields null capabilities or a BranovexPlayerException.
 */
package com.branovex.android.player;

import android.content.Context;

import com.branovex.android.PlayerSDK;
import com.branovex.android.cas.CasConfiguration;
import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.google.android.exoplayer2.RendererCapabilities;

/**
 * Picks, for a renderer type, the registered TrackRendererPlugin builder that supports it (a
 * non-default builder before a default one, ExoPlayer's clear renderers last) and creates the
 * renderer with it.
 */
class BasePlayerModelBuilder {
    private TrackRendererPlugin.TrackRendererBuilder find(TrackRendererPlugin.Type type, DrmConfiguration drm, CasConfiguration cas, boolean useCas) {
        TrackRendererPlugin.TrackRendererBuilder fallback = null;
        for (TrackRendererPlugin plugin : PlayerSDK.getTrackRendererPlugins()) {
            // Each search creates a new builder from every plugin, in registration order.
            TrackRendererPlugin.TrackRendererBuilder builder = plugin.create();
            boolean supported = useCas ? builder.isTypeSupported(type, cas) : builder.isTypeSupported(type, drm);
            if (supported) {
                // The first supporting non-default builder wins at once. Among default builders,
                // only the first supporting one is kept.
                if (!builder.isDefault()) {
                    return builder;
                }
                if (fallback == null) {
                    fallback = builder;
                }
            }
        }
        // Reached only when no non-default builder matched. Example: with plugins [default A
        // supports, B supports nothing], A is returned. When no plugin supports the type, a DRM
        // search tries ClearTrackRendererPlugin.
        if (fallback == null && !useCas) {
            // Clear audio and video play with ExoPlayer's renderers when no plugin offers them.
            TrackRendererPlugin.TrackRendererBuilder clear = new ClearTrackRendererPlugin().create();
            if (clear.isTypeSupported(type, drm)) {
                return clear;
            }
        }
        return fallback;
    }

    RendererCapabilities getRendererCapabilities(Context context, TrackRendererPlugin.Type type, DrmConfiguration drmConfiguration) {
        TrackRendererPlugin.TrackRendererBuilder builder = find(type, drmConfiguration, null, false);
        // Null when no builder supports the type.
        return builder == null ? null : builder.getRendererCapabilities(context, type, drmConfiguration);
    }

    TrackRendererPlugin.TrackRendererContainer createRenderer(PlayerController controller, DrmConfiguration drmConfiguration, TrackRendererPlugin.Type type) throws BranovexPlayerException {
        TrackRendererPlugin.TrackRendererBuilder builder = find(type, drmConfiguration, null, false);
        if (builder == null) {
            // Thrown instead of returning null, so callers always receive a renderer container.
            throw new BranovexPlayerException(2, 11, "No renderer found for " + type, null);
        }
        return builder.createRenderer(type, controller, drmConfiguration);
    }

    TrackRendererPlugin.TrackRendererContainer createRenderer(PlayerController controller, CasConfiguration casConfiguration, TrackRendererPlugin.Type type) throws BranovexPlayerException {
        // drm is null here, so only the CAS variant of isTypeSupported is asked.
        TrackRendererPlugin.TrackRendererBuilder builder = find(type, null, casConfiguration, true);
        if (builder == null) {
            throw new BranovexPlayerException(2, 11, "No renderer found for " + type, null);
        }
        return builder.createRenderer(type, controller, casConfiguration);
    }
}
