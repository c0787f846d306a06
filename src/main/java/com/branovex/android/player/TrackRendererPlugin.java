/*
 * Lets a plugin supply renderers. create() returns a builder, and the builder answers whether it
 * handles a renderer type under a DRM or CAS configuration. It then reports that renderer's
 * capabilities and builds it, wrapped with an optional view id.
 */
package com.branovex.android.player;

import android.content.Context;

import com.branovex.android.cas.CasConfiguration;
import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.google.android.exoplayer2.BaseRenderer;
import com.google.android.exoplayer2.RendererCapabilities;

/**
 * Supplies renderers for tracks (PlayerSDK.register(TrackRendererPlugin)).
 */
public interface TrackRendererPlugin {
    /**
     * The kinds of renderer; Other stands for every kind at once (a DRM session shared by all).
     */
    enum Type {
        Video,
        Audio,
        Subtitle,
        Other
    }

    /**
     * A renderer and, for renderers drawing into a component view, that view's id.
     */
    final class TrackRendererContainer {
        public final BaseRenderer renderer;
        /**
         * The view id is an Integer rather than an int, so a renderer with no component view can
         * leave it null.
         */
        public final Integer viewId;

        public TrackRendererContainer(BaseRenderer renderer, Integer viewId) {
            this.renderer = renderer;
            this.viewId = viewId;
        }
    }

    interface TrackRendererBuilder {
        /**
         * The two overloads split DRM-protected from CAS-protected content, and createRenderer has
         * matching overloads.
         */
        boolean isTypeSupported(Type type, DrmConfiguration drmConfiguration);

        boolean isTypeSupported(Type type, CasConfiguration casConfiguration);

        /**
         * Default builders are used only when no other builder supports the type.
         */
        boolean isDefault();

        /**
         * Reports what the renderer of this type can play without building it.
         */
        RendererCapabilities getRendererCapabilities(Context context, Type type, DrmConfiguration drmConfiguration);

        /**
         * The renderer comes back inside a TrackRendererContainer. Failures surface as
         * BranovexPlayerException rather than a null container.
         */
        TrackRendererContainer createRenderer(Type type, PlayerController controller, DrmConfiguration drmConfiguration) throws BranovexPlayerException;

        TrackRendererContainer createRenderer(Type type, PlayerController controller, CasConfiguration casConfiguration) throws BranovexPlayerException;
    }

    TrackRendererBuilder create();
}
