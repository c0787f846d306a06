/*
 * Asks MediaCodecUtil for the decoders of a mime type and, when the filter is set, narrows video
 * decoders to hardware ones. It then reorders the list so decoders named in the preferred infos
 * come first, in preference order, followed by the rest in their original order. The list is built
 * anew on each call, so the filter and preferences can change between calls.
 */
package com.branovex.android.player;

import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.util.MimeTypes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * ExoPlayer's default decoder choice, with the app's preferred decoders (by name, per base mime
 * type) first and, for video codec filter 1, hardware video decoders only (when there is one).
 */
public class DefaultMediaCodecSelector implements MediaCodecSelector {
    /**
     * 0 by default, which applies no filtering; only the value 1 is acted on.
     */
    private int videoCodecFilter;
    private List<MediaCodecInfo> preferredCodecInfos = Collections.emptyList();

    public void setVideoCodecFilter(@VideoCodecFilter int videoCodecFilter) {
        this.videoCodecFilter = videoCodecFilter;
    }

    public void setPreferredCodecInfos(List<MediaCodecInfo> preferredCodecInfos) {
        // Null becomes an empty list, so no decoder is preferred.
        this.preferredCodecInfos = preferredCodecInfos == null ? Collections.<MediaCodecInfo>emptyList() : preferredCodecInfos;
    }

    @Override
    public List<com.google.android.exoplayer2.mediacodec.MediaCodecInfo> getDecoderInfos(String mimeType, boolean requiresSecureDecoder, boolean requiresTunnelingDecoder) throws MediaCodecUtil.DecoderQueryException {
        List<com.google.android.exoplayer2.mediacodec.MediaCodecInfo> infos = new ArrayList<>(
                MediaCodecUtil.getDecoderInfos(mimeType, requiresSecureDecoder, requiresTunnelingDecoder));
        if (videoCodecFilter == 1 && MimeTypes.isVideo(mimeType)) {
            List<com.google.android.exoplayer2.mediacodec.MediaCodecInfo> hardware = new ArrayList<>();
            for (com.google.android.exoplayer2.mediacodec.MediaCodecInfo info : infos) {
                if (info.hardwareAccelerated) {
                    hardware.add(info);
                }
            }
            // If the filter would remove every decoder, the full list is kept.
            if (!hardware.isEmpty()) {
                infos = hardware;
            }
        }
        // The base type is the part before '/': video/avc gives video, which is what a preferred
        // info's mimeType is compared against.
        String baseType = mimeType == null ? null : mimeType.substring(0, Math.max(0, mimeType.indexOf('/')));
        List<com.google.android.exoplayer2.mediacodec.MediaCodecInfo> ordered = new ArrayList<>();
        for (MediaCodecInfo preferred : preferredCodecInfos) {
            // A preferred info without a mimeType applies to every type.
            if (preferred.mimeType == null || preferred.mimeType.equals(baseType)) {
                for (com.google.android.exoplayer2.mediacodec.MediaCodecInfo info : infos) {
                    // contains prevents a decoder from being added twice when several preferred
                    // infos name it.
                    if (info.name.equals(preferred.codecName) && !ordered.contains(info)) {
                        ordered.add(info);
                    }
                }
            }
        }
        for (com.google.android.exoplayer2.mediacodec.MediaCodecInfo info : infos) {
            if (!ordered.contains(info)) {
                ordered.add(info);
            }
        }
        return ordered;
    }
}
