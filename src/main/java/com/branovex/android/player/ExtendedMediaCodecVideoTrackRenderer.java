/*
 * Wraps ExoPlayer's MediaCodecVideoRenderer with the SDK's own constructor order and adds no
 * behaviour of its own, so every rendering decision comes from the superclass.
 */
package com.branovex.android.player;

import android.content.Context;
import android.os.Handler;

import com.google.android.exoplayer2.mediacodec.MediaCodecAdapter;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.video.MediaCodecVideoRenderer;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

/**
 * The SDK's video renderer: ExoPlayer's MediaCodecVideoRenderer with decoder fallback. Pushing a
 * black frame on dispose and the unsecure-decoder fallback are options of the SDK's own renderer
 * that stock ExoPlayer 2.14 does not offer.
 */
class ExtendedMediaCodecVideoTrackRenderer extends MediaCodecVideoRenderer {
    ExtendedMediaCodecVideoTrackRenderer(Context context, MediaCodecAdapter.Factory codecAdapterFactory,
                                         MediaCodecSelector mediaCodecSelector, long allowedJoiningTimeMs,
                                         Handler eventHandler, VideoRendererEventListener eventListener,
                                         int maxDroppedFramesToNotify, boolean decoderFallback) {
        // decoderFallback is the last parameter here but goes in fifth position to the superclass,
        // right after allowedJoiningTimeMs; keep this mapping when changing either signature.
        super(context, codecAdapterFactory, mediaCodecSelector, allowedJoiningTimeMs, decoderFallback,
                eventHandler, eventListener, maxDroppedFramesToNotify);
    }
}
