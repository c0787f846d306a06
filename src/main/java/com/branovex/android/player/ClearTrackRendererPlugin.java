/*
 * Supplies ExoPlayer audio and video renderers for streams that come with no DRM configuration,
 * and refuses every CAS request. Capability queries build throwaway renderers with a fresh
 * DefaultMediaCodecSelector and no handler, listener or controller, while createRenderer wires in
 * the controller's context, codec selector, main handler and listener adapters. When a controller
 * supplies a PlayerConfig, its decoder-fallback flags are used; otherwise the PlayerSDK defaults
 * apply. isDefault reports this plugin as the default choice.
 */
package com.branovex.android.player;

import android.content.Context;
import android.os.Handler;

import com.branovex.android.PlayerSDK;
import com.branovex.android.cas.CasConfiguration;
import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.branovex.utils.Codecs;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.audio.AudioCapabilities;
import com.google.android.exoplayer2.audio.AudioProcessor;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.audio.DefaultAudioSink;
import com.google.android.exoplayer2.audio.MediaCodecAudioRenderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

public class ClearTrackRendererPlugin implements TrackRendererPlugin {

    @Override
    public TrackRendererBuilder create() {
        return new Builder();
    }

    class Builder implements TrackRendererPlugin.TrackRendererBuilder {
        @Override
        public boolean isTypeSupported(Type type, DrmConfiguration configuration) {
            // A null DRM configuration is the only case accepted; any DRM configuration makes the
            // type unsupported.
            return (type == Type.Audio || type == Type.Video) && configuration == null;
        }

        @Override
        public RendererCapabilities getRendererCapabilities(Context context, Type type, DrmConfiguration configuration) {
            // Unsupported requests and Type values other than Audio and Video fall through to
            // null.
            if (isTypeSupported(type, configuration)) {
                switch (type) {
                    case Audio:
                        // The renderer itself is returned as its capabilities; with a null
                        // controller the factory methods fall back to PlayerSDK defaults.
                        return createAudioRenderer(context, new DefaultMediaCodecSelector(), null, null, null);
                    case Video:
                        return createVideoRenderer(context, new DefaultMediaCodecSelector(), null, null, null);
                }
            }
            return null;
        }

        @Override
        public TrackRendererContainer createRenderer(Type type, PlayerController controller, DrmConfiguration configuration) {
            if (isTypeSupported(type, configuration)) {
                switch (type) {
                    case Audio: {
                        // Events go to the controller's player listeners through the adapter and
                        // are delivered on the main handler.
                        MediaCodecAudioRenderer audioRenderer = createAudioRenderer(controller.getContext(), controller.getMediaCodecSelector(), controller.getMainHandler(),
                                new AudioTrackListener(controller.getPlayerListeners()), controller);
                        // Only the renderer is set in the container; its second slot stays null.
                        return new TrackRendererContainer(audioRenderer, null);
                    }
                    case Video: {
                        ExtendedMediaCodecVideoTrackRenderer videoTrackRenderer = createVideoRenderer(controller.getContext(), controller.getMediaCodecSelector(), controller.getMainHandler(),
                                new VideoTrackListener(controller.getPlayerListeners()), controller);
                        return new TrackRendererContainer(videoTrackRenderer, null);
                    }
                }
            }
            return null;
        }

        /**
         * Called with null handler, listener and controller for capability queries, so every
         * controller-derived value needs a null check.
         */
        private MediaCodecAudioRenderer createAudioRenderer(Context context, MediaCodecSelector mediaCodecSelector, Handler h, AudioRendererEventListener listener, PlayerController playerController) {
            PlayerConfig playerConfig = null;
            boolean audioFeedYieldEnabled = true;
            if (playerController != null) {
                playerConfig = playerController.getPlayerConfig();
                if (playerConfig != null && playerConfig.bufferConfiguration != null) {
                    audioFeedYieldEnabled = playerConfig.bufferConfiguration.audioFeedYieldEnabled;
                }
            }
            @SuppressWarnings("UnnecessaryLocalVariable")
            // Stock ExoPlayer 2.14: no DRM arguments (DRM lives in the media source) and no feed
            // yielding switch.
            final MediaCodecAudioRenderer instance = new MediaCodecAudioRenderer(
                    context, Codecs.createAudioCodecAdapterFactory(),
                    mediaCodecSelector,
                    playerConfig == null ? PlayerSDK.ENABLE_AUDIO_DECODER_FALLBACK : playerConfig.audioDecoderFallback,
                    h,
                    listener,
                    new DefaultAudioSink(
                            AudioCapabilities.getCapabilities(context),
                            new AudioProcessor[]{}));
            return instance;
        }


        /**
         * Same null handling as the audio factory: a missing controller or PlayerConfig leaves the
         * SDK defaults.
         */
        private ExtendedMediaCodecVideoTrackRenderer createVideoRenderer(Context context,
                                                                         MediaCodecSelector mediaCodecSelector,
                                                                         Handler h,
                                                                         VideoRendererEventListener l,
                                                                         PlayerController playerController) {
            final int maxDroppedFrameCountToNotify = 50;
            boolean pushBlackOnDispose = false;
            boolean videoFeedYieldEnabled = true;
            PlayerConfig playerConfig = null;
            if (playerController != null) {
                playerConfig = playerController.getPlayerConfig();
                if (playerConfig != null) {
                    // Read only when a PlayerConfig exists; it stays false otherwise.
                    pushBlackOnDispose = playerConfig.pushBlackScreenOnDispose;
                    if (playerConfig.bufferConfiguration != null) {
                        videoFeedYieldEnabled = playerConfig.bufferConfiguration.videoFeedYieldEnabled;
                    }
                }
            }

            @SuppressWarnings("UnnecessaryLocalVariable")
            final ExtendedMediaCodecVideoTrackRenderer instance = new ExtendedMediaCodecVideoTrackRenderer(
                    context,
                    Codecs.createVideoCodecAdapterFactory(),
                    mediaCodecSelector,
                    5000L,
                    h,
                    l,
                    maxDroppedFrameCountToNotify,
                    playerConfig == null ? PlayerSDK.ENABLE_VIDEO_DECODER_FALLBACK : playerConfig.videoDecoderFallback);
            return instance;
        }

        @Override
        public boolean isTypeSupported(Type type, CasConfiguration configuration) {
            // CAS-protected content is never handled here, so the CAS createRenderer below is
            // never reached through isTypeSupported.
            return false;
        }

        @Override
        public TrackRendererContainer createRenderer(Type type, PlayerController controller, CasConfiguration configuration) throws BranovexPlayerException {
            return null;
        }

        @Override
        public boolean isDefault() {
            return true;
        }
    }
}
