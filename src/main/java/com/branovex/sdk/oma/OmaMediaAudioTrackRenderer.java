/*
 * An audio renderer built on MediaCodecAudioRenderer that, when given a session manager, takes a
 * DRM session during construction. The session manager is used only for that acquisition and is
 * not stored. playClearSamplesWithoutKeys is not passed on to the superclass. The renderer's
 * behaviour is otherwise that of the superclass with a default audio sink.
 */
package com.branovex.sdk.oma;

import android.os.Handler;
import android.os.Looper;

import com.branovex.android.PlayerSDK;
import com.google.android.exoplayer2.audio.AudioCapabilities;
import com.google.android.exoplayer2.audio.AudioProcessor;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.audio.DefaultAudioSink;
import com.google.android.exoplayer2.audio.MediaCodecAudioRenderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;

/**
 * Audio renderer of the OMA plugin, written from OmaPlugin's call. ExoPlayer 2.14's renderers take
 * no DRM session manager, so this one acquires the OMA session when built; the
 * manager keeps the licence until the controller closes it. The stream type has no
 * 2.14 counterpart on the renderer (audio attributes set it), so it is not used.
 */
final class OmaMediaAudioTrackRenderer extends MediaCodecAudioRenderer {
    OmaMediaAudioTrackRenderer(MediaCodecSelector mediaCodecSelector, OmaDrmSessionManager drmSessionManager,
                               boolean playClearSamplesWithoutKeys, Handler eventHandler,
                               AudioRendererEventListener eventListener, AudioCapabilities audioCapabilities, int streamType) {
        // The context comes from PlayerSDK rather than a parameter. The false turns off decoder
        // fallback. The sink gets the given capabilities and an empty processor array, so no extra
        // audio processors run.
        super(PlayerSDK.getContext(), mediaCodecSelector, false, eventHandler, eventListener,
                new DefaultAudioSink(audioCapabilities, new AudioProcessor[]{}));
        if (drmSessionManager != null) {
            // Looper.myLooper() is the constructing thread's looper, or null if that thread has
            // none. The session this returns is not kept here, and null is passed in the second
            // argument.
            drmSessionManager.acquireSession(Looper.myLooper(), null);
        }
    }
}
