/*
 * Picks which formats of a Smooth Streaming manifest may be used for one track type and reports
 * them to an Output callback by stream element and format index. Video formats are either all kept
 * or narrowed by VideoFormatSelectorUtil, depending on includeAll. Audio is always narrowed by
 * PlayerController.isSupportedAudioCodec, and text is always kept whole. As with DASH, a video
 * pick of more than one index is reported as an adaptive group before each index is reported as
 * fixed.
 */
package com.branovex.sdk.downloader.v3retrofit;

import android.content.Context;

import com.branovex.android.player.PlayerController;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifest;
import com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifest.StreamElement;

import java.io.IOException;
import java.util.Arrays;

class SmoothStreamingTrackSelector {


    /**
     * Receives picks by stream element and format index; every index given to adaptiveTrack here
     * is also given to fixedTrack afterwards.
     */
    interface Output {

        void adaptiveTrack(SsManifest manifest, int elementIndex, int[] formatIndices);

        void fixedTrack(SsManifest manifest, int elementIndex, int formatIndex);

    }

    private final int targetType;
    private final boolean allowHdContent;
    private final Context context;
    private final boolean includeAll;

    SmoothStreamingTrackSelector(Context context, boolean allowHdContent, boolean includeAll, int targetType) {
        this.allowHdContent = allowHdContent;
        this.context = context;
        this.includeAll = includeAll;
        this.targetType = targetType;
    }

    /**
     * Walks every stream element once; elements whose type differs from targetType report nothing.
     */
    void selectTracks(SsManifest manifest, Output listener) throws IOException {
        int count = manifest.streamElements.length;
        for (int i = 0; i < count; i++) {
            StreamElement streamElement = manifest.streamElements[i];
            if (streamElement.type != targetType) {
                continue;
            }
            int formatCount = streamElement.formats.length;
            if (targetType == C.TRACK_TYPE_VIDEO) {
                int[] audioTracks;
                // includeAll only changes the video path. allowHdContent is passed negated to the
                // format selector, and context is used only here.
                if (!includeAll) {
                    audioTracks = VideoFormatSelectorUtil.selectVideoFormatsForDefaultDisplay(context,
                            Arrays.asList(streamElement.formats), null, !allowHdContent);
                } else {
                    // Identity list of format indices: an element with four formats gives [0, 1,
                    // 2, 3], reported as one adaptive group and four fixed tracks.
                    audioTracks = new int[formatCount];
                    for (int j = 0; j < formatCount; j++) {
                        audioTracks[j] = j;
                    }
                }
                if (audioTracks.length > 1) {
                    listener.adaptiveTrack(manifest, i, audioTracks);
                }
                for (int k : audioTracks) {
                    listener.fixedTrack(manifest, i, k);
                }
            } else if (targetType == C.TRACK_TYPE_AUDIO) {
                // Audio ignores includeAll: unsupported codecs are dropped even when all tracks
                // were requested.
                for (int j = 0; j < formatCount; j++) {
                    if (PlayerController.isSupportedAudioCodec(streamElement.formats[j].codecs)) {
                        listener.fixedTrack(manifest, i, j);
                    }
                }
            } else if (targetType == C.TRACK_TYPE_TEXT) {
                // Text formats are all reported, whatever includeAll says.
                for (int j = 0; j < formatCount; j++) {
                    listener.fixedTrack(manifest, i, j);
                }
            }
        }

    }
}
