/*
 * Picks which representations of one DASH period a download may use for a single track type, and
 * reports each pick to an Output callback instead of returning a list. selectTracks chooses one of
 * two walks over the period's adaptation sets. One reports every representation of each matching
 * set. The other narrows video through VideoFormatSelectorUtil and audio through
 * PlayerController.isSupportedAudioCodec. For video, a pick of more than one index is first
 * reported as an adaptive group and then index by index as fixed tracks. The selector holds only
 * its constructor settings, so one instance can be reused across manifests and periods.
 */
package com.branovex.sdk.downloader.v3retrofit;

import android.content.Context;

import com.branovex.android.player.PlayerController;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.source.dash.manifest.AdaptationSet;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.source.dash.manifest.Period;
import com.google.android.exoplayer2.source.dash.manifest.Representation;

import java.util.ArrayList;
import java.util.List;

class DashTrackSelector {


    /**
     * Receives picks by period, adaptation set and representation index. Each index this class
     * passes to adaptiveTrack is also passed to fixedTrack right after, so an implementation that
     * records only fixedTrack still sees every pick.
     */
    interface Output {

        void adaptiveTrack(DashManifest manifest, int periodIndex, int adaptationSetIndex, int[] representationIndices);

        void fixedTrack(DashManifest manifest, int periodIndex, int adaptationSetIndex, int trackIndex);

    }

    /**
     * A C.TRACK_TYPE_* value compared against each adaptation set's type; sets of any other type
     * are skipped on both paths.
     */
    private final int targetType;
    /**
     * Passed negated to VideoFormatSelectorUtil on the filtered video path only; selectAll ignores
     * it, as it ignores context.
     */
    private final boolean allowHdContent;
    private final Context context;
    private final boolean includeAll;

    DashTrackSelector(Context context, boolean allowHdContent, boolean includeAll, int targetType) {
        this.allowHdContent = allowHdContent;
        this.context = context;
        this.includeAll = includeAll;
        this.targetType = targetType;
    }

    /**
     * The DecoderQueryException can only come from the filtered path, since selectAll declares
     * none.
     */
    void selectTracks(DashManifest manifest, int periodIndex, Output listener) throws MediaCodecUtil.DecoderQueryException {
        if (includeAll) {
            selectAll(manifest, periodIndex, listener);
        } else {
            selectFiltered(manifest, periodIndex, listener);
        }
    }


    private void selectFiltered(DashManifest manifest, int periodIndex, Output listener) throws MediaCodecUtil.DecoderQueryException {
        Period period = manifest.getPeriod(periodIndex);

        for (int adaptationSetIndex = 0; adaptationSetIndex < period.adaptationSets.size(); adaptationSetIndex++) {
            AdaptationSet adaptationSet = period.adaptationSets.get(adaptationSetIndex);
            if (adaptationSet.type != targetType) {
                continue;
            }

            // If targetType is not video, audio or text, matching sets fall through every branch
            // and nothing is reported for them, so a recording Output stays empty.
            if (adaptationSet.type == C.TRACK_TYPE_VIDEO) {
                int[] optimalFormats = VideoFormatSelectorUtil.selectVideoFormatsForDefaultDisplay(context,
                        getFormatList(adaptationSet.representations), null, !allowHdContent);
                // A single surviving format is reported only as a fixed track. Two or more, for
                // example [0, 2], are first reported together as an adaptive group and then as
                // fixedTrack 0 and fixedTrack 2.
                if (optimalFormats.length > 1) {
                    listener.adaptiveTrack(manifest, periodIndex, adaptationSetIndex, optimalFormats);
                }

                for (int trackIndex : optimalFormats) {
                    listener.fixedTrack(manifest, periodIndex, adaptationSetIndex, trackIndex);
                }
            } else if (adaptationSet.type == C.TRACK_TYPE_AUDIO) {
                for (int trackIndex = 0; trackIndex < adaptationSet.representations.size(); trackIndex++) {
                    final Representation representation = adaptationSet.representations.get(trackIndex);
                    // Audio representations whose codec string fails this check are never
                    // reported, so a caller that keeps only reported indices drops them.
                    if (PlayerController.isSupportedAudioCodec(representation.format.codecs)) {
                        listener.fixedTrack(manifest, periodIndex, adaptationSetIndex, trackIndex);
                    }
                }
            } else if (adaptationSet.type == C.TRACK_TYPE_TEXT) {
                for (int trackIndex = 0; trackIndex < adaptationSet.representations.size(); trackIndex++) {
                    listener.fixedTrack(manifest, periodIndex, adaptationSetIndex, trackIndex);
                }
            }

        }
    }


    private void selectAll(DashManifest manifest, int periodIndex, Output listener) {
        Period period = manifest.getPeriod(periodIndex);

        for (int adaptationSetIndex = 0; adaptationSetIndex < period.adaptationSets.size(); adaptationSetIndex++) {
            AdaptationSet adaptationSet = period.adaptationSets.get(adaptationSetIndex);
            if (adaptationSet.type != targetType) {
                continue;
            }

            if (adaptationSet.type == C.TRACK_TYPE_VIDEO) {
                // Builds the identity list [0, 1, ..., n-1]: a set with three representations
                // yields [0, 1, 2], reported as one adaptive group and three fixed tracks. An
                // empty set reports nothing.
                int[] indices = new int[adaptationSet.representations.size()];
                for (int index = 0; index < indices.length; index++) {
                    indices[index] = index;
                }
                if (indices.length > 1) {
                    listener.adaptiveTrack(manifest, periodIndex, adaptationSetIndex, indices);
                }

                for (int trackIndex : indices) {
                    listener.fixedTrack(manifest, periodIndex, adaptationSetIndex, trackIndex);
                }
            } else {
                // Audio, text and any other matching type report every representation, with no
                // codec check.
                for (int trackIndex = 0; trackIndex < adaptationSet.representations.size(); trackIndex++) {
                    listener.fixedTrack(manifest, periodIndex, adaptationSetIndex, trackIndex);
                }
            }
        }
    }

    /**
     * Keeps representation order, so position i in this list, and in the indices the video
     * selector returns for it, is representation i of the set.
     */
    private List<Format> getFormatList(List<Representation> representations) {
        List<Format> formats = new ArrayList<>();
        for (Representation representation : representations) {
            formats.add(representation.format);
        }
        return formats;
    }


}
