/*
 * A holder of SDK-wide codec settings with no instances. The public exclusion set is a mutable,
 * unsynchronized HashSet, so its contents are exactly what callers have added to it.
 */
package com.branovex.utils;

import com.google.android.exoplayer2.mediacodec.MediaCodecAdapter;

import java.util.HashSet;
import java.util.Set;

/**
 * Codec settings of the SDK.
 */
public final class Codecs {
    /**
     * Audio codec strings (RFC 6381) whose tracks are not offered; empty unless the app adds some.
     */
    public static final Set<String> UNSUPPORTED_AUDIO_CODECS = new HashSet<>();

    /**
     * How the audio renderers drive MediaCodec: ExoPlayer's default adapter.
     */
    public static MediaCodecAdapter.Factory createAudioCodecAdapterFactory() {
        // Both factory methods return the same shared DEFAULT instance, so audio and video
        // renderers drive their codecs the same way.
        return MediaCodecAdapter.Factory.DEFAULT;
    }

    /**
     * How the video renderers drive MediaCodec: ExoPlayer's default adapter.
     */
    public static MediaCodecAdapter.Factory createVideoCodecAdapterFactory() {
        return MediaCodecAdapter.Factory.DEFAULT;
    }

    private Codecs() {
    }
}
