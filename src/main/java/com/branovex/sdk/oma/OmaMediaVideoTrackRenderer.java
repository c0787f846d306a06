/*
 * A video renderer built on MediaCodecVideoRenderer that, when given a session manager, takes a
 * DRM session during construction. The session manager is used only for that acquisition and is
 * not stored. videoScalingMode and playClearSamplesWithoutKeys are not passed on to the
 * superclass.
 */
package com.branovex.sdk.oma;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.video.MediaCodecVideoRenderer;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

/**
 * Video renderer of the OMA plugin, written from OmaPlugin's call. ExoPlayer 2.14's renderers take
 * no DRM session manager, so this one acquires the OMA session when built; the
 * manager keeps the licence until the controller closes it. The scaling mode is set
 * on 2.14 by a player message (the default, 1, is scale-to-fit), so it is not used here.
 */
final class OmaMediaVideoTrackRenderer extends MediaCodecVideoRenderer {
    OmaMediaVideoTrackRenderer(Context context, MediaCodecSelector mediaCodecSelector, int videoScalingMode,
                               long allowedJoiningTimeMs, OmaDrmSessionManager drmSessionManager,
                               boolean playClearSamplesWithoutKeys, Handler eventHandler,
                               VideoRendererEventListener eventListener, int maxDroppedFrameCountToNotify) {
        // The caller's context, the joining time, the event handler and listener, and the
        // dropped-frame threshold go straight to the superclass.
        super(context, mediaCodecSelector, allowedJoiningTimeMs, eventHandler, eventListener, maxDroppedFrameCountToNotify);
        if (drmSessionManager != null) {
            // Looper.myLooper() is the constructing thread's looper, or null if that thread has
            // none; the returned session is not kept.
            drmSessionManager.acquireSession(Looper.myLooper(), null);
        }
    }
}
