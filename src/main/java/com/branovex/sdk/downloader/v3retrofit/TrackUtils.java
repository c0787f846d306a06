/*
 * Turns a parsed DASH or Smooth Streaming manifest into the player's VideoTrack, AudioTrack and
 * SubtitleTrack models for one track type. Each builder first calls filterFor. It walks the
 * matching groups, runs the selector into a private Output that records the chosen indices for
 * that one group, and keeps the representations or formats whose index was recorded. Kept entries
 * come back as Element or SmoothStreamingElement records in manifest order, carrying both the
 * group index and the index inside it, and the builders copy those indices onto the track models.
 * A null selector, or one that fails, keeps every entry of the group.
 */
package com.branovex.sdk.downloader.v3retrofit;

import com.branovex.android.player.models.AudioTrack;
import com.branovex.android.player.models.MutableVideoTrack;
import com.branovex.android.player.models.SubtitleTrack;
import com.branovex.android.player.models.VideoTrack;
import com.branovex.android.player.models.VideoTrackQuality;
import com.branovex.utils.Log;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.source.dash.manifest.AdaptationSet;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.source.dash.manifest.Period;
import com.google.android.exoplayer2.source.dash.manifest.Representation;
import com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifest;
import com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifest.StreamElement;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

class TrackUtils {

    /**
     * Runs the whole selector once per matching adaptation set. The output it gets ignores
     * callbacks for other sets, so each pass yields only that set's picks. Elements are returned
     * in adaptation set order, then representation order, which getVideoTracks relies on to group
     * them.
     */
    static List<Element> filterFor(DashManifest manifest, int periodIndex, int targetType, DashTrackSelector selector) {
        Period period = manifest.getPeriod(periodIndex);
        List<Element> elements = new ArrayList<>();
        for (int adaptationSetIndex = 0; adaptationSetIndex < period.adaptationSets.size(); adaptationSetIndex++) {
            AdaptationSet adaptationSet = period.adaptationSets.get(adaptationSetIndex);
            if (adaptationSet.type != targetType) {
                continue;
            }
            DashTrackSelectorOutput selected = selectTracks(manifest, periodIndex, adaptationSetIndex, selector);

            for (int rendererIndex = 0; rendererIndex < adaptationSet.representations.size();
                 rendererIndex++) {
                Representation representation = adaptationSet.representations.get(rendererIndex);

                // A null result keeps everything. A non-null but empty result, for example an
                // audio set whose codecs all fail the check, drops every representation of the
                // set.
                if (selected == null || selected.contains(rendererIndex)) {
                    elements.add(new Element(rendererIndex, adaptationSetIndex, representation));
                } else if (targetType == C.TRACK_TYPE_VIDEO
                        && representation != null && representation.format != null) {
                    Format format = representation.format;
                    // Bitrate is integer-divided, so 1920x1080 at 2500999 bits per second logs as
                    // 1920x1080@2500kbps; dropped audio and text are not logged.
                    Log.i(TAG, "Removed video representation: " + format.width + "x" + format.height + "@" + format.bitrate / 1000 + "kbps");
                }
            }
        }
        return elements;
    }


    /**
     * Same filtering as the DASH overload, with one selector run per matching stream element and
     * no log for dropped formats.
     */
    static List<SmoothStreamingElement> filterFor(SsManifest manifest, int targetType, SmoothStreamingTrackSelector selector) {
        List<SmoothStreamingElement> elements = new ArrayList<>();
        for (int elementIndex = 0; elementIndex < manifest.streamElements.length; elementIndex++) {
            StreamElement streamElement = manifest.streamElements[elementIndex];
            if (streamElement.type != targetType) {
                continue;
            }
            SmoothStreamingTrackSelectorOutput selected = selectTracks(manifest, elementIndex, selector);
            for (int formatIndex = 0; formatIndex < streamElement.formats.length;
                 formatIndex++) {
                Format format = streamElement.formats[formatIndex];
                if (selected == null || selected.contains(formatIndex)) {
                    elements.add(new SmoothStreamingElement(formatIndex, elementIndex, streamElement, format));
                }
            }
        }
        return elements;
    }

    /**
     * Yields the period's duration, or C.TIME_UNSET when the manifest does not know it; that value
     * then reaches each DASH AudioTrack unchanged.
     */
    static long getPeriodDurationUs(DashManifest manifest, int periodIndex) {
        long periodUs;
        if (manifest.getPeriodDurationUs(periodIndex) != C.TIME_UNSET) {
            periodUs = manifest.getPeriodDurationUs(periodIndex);
        } else {
            periodUs = C.TIME_UNSET;
        }
        return periodUs;
    }

    /**
     * Makes one MutableVideoTrack per adaptation set, with each kept representation added as a
     * quality. A new track starts whenever the set index changes between consecutive elements, so
     * this needs the ordering filterFor gives. Elements (set 1, rep 0), (set 1, rep 2), (set 3,
     * rep 0) become two tracks: set 1 with qualities 0 and 2, and set 3 with quality 0.
     */
    static List<VideoTrack> getVideoTracks(DashManifest manifest, int periodIndex,
                                           DashTrackSelector selector) {
        List<VideoTrack> tracks = new ArrayList<>();
        List<Element> elements = TrackUtils.filterFor(manifest, periodIndex, C.TRACK_TYPE_VIDEO, selector);

        // -1 is never a real set index, so the first element always opens a track.
        int lastAdaptationSetIndex = -1;

        for (Element element : elements) {
            if (lastAdaptationSetIndex != element.adaptationSet) {
                lastAdaptationSetIndex = element.adaptationSet;
                MutableVideoTrack track = new MutableVideoTrack();
                track.setOriginalGroupIndex(element.adaptationSet);
                tracks.add(track);
            }

            if (tracks.size() - 1 >= 0) {
                MutableVideoTrack track = (MutableVideoTrack) tracks.get(tracks.size() - 1);
                com.google.android.exoplayer2.Format format = element.element.format;
                VideoTrackQuality quality = new VideoTrackQuality(format);
                // The quality keeps the representation's index inside its set, not its position
                // among kept qualities.
                quality.setOriginalTrackIndex(element.index);
                track.addQuality(quality);
            }
        }

        return tracks;
    }


    /**
     * Same grouping as the DASH overload, keyed on the stream element index.
     */
    static List<VideoTrack> getVideoTracks(SsManifest ssManifest, SmoothStreamingTrackSelector selector) {
        List<VideoTrack> tracks = new ArrayList<>();
        List<SmoothStreamingElement> elements = TrackUtils.filterFor(ssManifest,  C.TRACK_TYPE_VIDEO, selector);

        int lastElements = -1;

        for (SmoothStreamingElement element : elements) {
            if (lastElements != element.elementIndex) {
                lastElements = element.elementIndex;
                VideoTrack track = new MutableVideoTrack();
                track.setOriginalGroupIndex(element.elementIndex);
                tracks.add(track);
            }
            if (tracks.size() - 1 >= 0) {
                MutableVideoTrack track = (MutableVideoTrack) tracks.get(tracks.size() - 1);
                com.google.android.exoplayer2.Format format = element.element;
                VideoTrackQuality quality = new VideoTrackQuality(format);
                quality.setOriginalTrackIndex(element.index);
                track.addQuality(quality);
            }
        }

        return tracks;
    }

    static List<AudioTrack> getAudioTracks(DashManifest manifest, int periodIndex,
                                           DashTrackSelector selector) {
        List<AudioTrack> tracks = new ArrayList<>();
        long periodDurationUs = getPeriodDurationUs(manifest, periodIndex);
        List<TrackUtils.Element> elements = TrackUtils.filterFor(manifest, periodIndex, C.TRACK_TYPE_AUDIO, selector);

        // trackIndex counts the tracks returned here and is not the representation index. Kept
        // representations 1 and 3 of a set become tracks 0 and 1, with original track indices 1
        // and 3. TrackLoader then drops unsupported codecs without renumbering, which can leave
        // gaps.
        int trackIndex = 0;
        for (TrackUtils.Element element : elements) {

            Format format = element.element.format;

            AudioTrack track = new AudioTrack(periodDurationUs, format);
            track.setTrackIndex(trackIndex++);
            track.setOriginalGroupIndex(element.adaptationSet);
            track.setOriginalTrackIndex(element.index);
            tracks.add(track);
        }

        return tracks;
    }

    static List<AudioTrack> getAudioTracks(SsManifest ssManifest, SmoothStreamingTrackSelector selector) {
        List<AudioTrack> tracks = new ArrayList<>();
        List<SmoothStreamingElement> elements = TrackUtils.filterFor(ssManifest, C.TRACK_TYPE_AUDIO, selector);
        int trackIndex = 0;
        for (SmoothStreamingElement element : elements) {
            com.google.android.exoplayer2.Format format = element.element;

            // Smooth Streaming has no periods, so the whole manifest duration is used.
            AudioTrack track = new AudioTrack(ssManifest.durationUs, format);
            track.setTrackIndex(trackIndex++);
            track.setOriginalGroupIndex(element.elementIndex);
            track.setOriginalTrackIndex(element.index);
            track.setName(element.streamElement.name);
            // The stream element's language is only a fallback, and a language already set on the
            // format wins. The name always comes from the stream element.
            if (format.language == null){
                track.setLanguage(element.streamElement.language);
            }
            tracks.add(track);
        }

        return tracks;
    }

    /**
     * Keeps tracks whose isSupportedCodec check passes. A track whose check throws is logged and
     * left out rather than failing the whole list.
     */
    static List<AudioTrack> filterSupportedAudioTracks(List<AudioTrack> tracks) {
        List<AudioTrack> filteredTracks = new ArrayList<>();

        for( AudioTrack track : tracks) {
            try {
                if( track.isSupportedCodec()) {
                    filteredTracks.add(track);
                }
            } catch (MediaCodecUtil.DecoderQueryException e) {
                Log.w(TAG, "Unable ot check codec support for audio track: " + e.getMessage());
            }
        }

        return filteredTracks;
    }

    static List<SubtitleTrack> getSubtitleTracks(DashManifest manifest, int periodIndex,
                                                 DashTrackSelector selector) {
        List<SubtitleTrack> tracks = new ArrayList<>();

        List<TrackUtils.Element> elements = TrackUtils.filterFor(manifest, periodIndex, C.TRACK_TYPE_TEXT, selector);
        // Sequential position among the returned subtitles, assigned in manifest order.
        int trackIndex = 0;
        for (TrackUtils.Element element : elements) {

            Format format = element.element.format;

            SubtitleTrack track = new SubtitleTrack(format);
            track.setOriginalGroupIndex(element.adaptationSet);
            track.setOriginalTrackIndex(element.index);
            track.setTrackIndex(trackIndex++);
            tracks.add(track);
        }

        return tracks;
    }

    static List<SubtitleTrack> getSubtitleTracks(SsManifest ssManifest, SmoothStreamingTrackSelector selector) {

        List<SubtitleTrack> tracks = new ArrayList<>();

        List<SmoothStreamingElement> elements = TrackUtils.filterFor(ssManifest, C.TRACK_TYPE_TEXT, selector);
        int trackIndex = 0;
        for (SmoothStreamingElement element : elements) {

            Format format = element.element;

            SubtitleTrack track = new SubtitleTrack(format);
            track.setOriginalGroupIndex(element.elementIndex);
            track.setOriginalTrackIndex(element.index);
            track.setTrackIndex(trackIndex++);
            // As with audio, the element's language fills in only a missing format language.
            if (format.language == null){
                track.setLanguage(element.streamElement.language);
            }
            track.setName(element.streamElement.name);
            tracks.add(track);
        }

        return tracks;
    }


    /**
     * Returns null in two cases, no selector and a DecoderQueryException, and filterFor treats
     * both as keep all. The output is bound to one period and set, so a selector that reports
     * across every set contributes only this set's indices.
     */
    static DashTrackSelectorOutput selectTracks(DashManifest manifest, int periodIndex, int adaptationSetIndex, DashTrackSelector selector) {
        if (selector == null) {
            return null;
        } else {
            try {
                DashTrackSelectorOutput output = new DashTrackSelectorOutput(periodIndex, adaptationSetIndex);
                selector.selectTracks(manifest, periodIndex, output);
                return output;
            } catch (MediaCodecUtil.DecoderQueryException e) {
                Log.w(TAG, "Error while filtering elements: " + e.getMessage(), e);
                return null;
            }
        }
    }

    /**
     * An IOException from the selector is treated like having no selector: null is returned and
     * every format of the element is kept.
     */
    private static SmoothStreamingTrackSelectorOutput selectTracks(SsManifest manifest, int elementIndex, SmoothStreamingTrackSelector selector) {
        if (selector == null) {
            return null;
        } else {
            try {
                SmoothStreamingTrackSelectorOutput output = new SmoothStreamingTrackSelectorOutput(elementIndex);
                selector.selectTracks(manifest, output);
                return output;
            } catch (IOException e) {
                Log.w(TAG, "Error while filtering elements: " + e.getMessage(), e);
                return null;
            }
        }
    }


    /**
     * Collects the representation indices a selector reports for a single period and adaptation
     * set. The TreeSet absorbs duplicates that arise when an index is reported once in an adaptive
     * group and again as fixed.
     */
    private static final class DashTrackSelectorOutput implements DashTrackSelector.Output {

        private final int adaptationSetIndex;
        private final int periodIndex;
        private final Set<Integer> indices;

        DashTrackSelectorOutput(int periodIndex, int adaptationSetIndex) {
            this.periodIndex = periodIndex;
            this.adaptationSetIndex = adaptationSetIndex;
            this.indices = new TreeSet<>();
        }

        boolean contains(int index) {
            return indices.contains(index);
        }


        @Override
        public void adaptiveTrack(DashManifest manifest, int periodIndex, int adaptationSetIndex, int[] representationIndices) {
            // Picks for other periods or sets are ignored, not treated as errors.
            if (periodIndex == this.periodIndex && adaptationSetIndex == this.adaptationSetIndex) {
                for (int idx : representationIndices) {
                    indices.add(idx);
                }
            }
        }

        @Override
        public void fixedTrack(DashManifest manifest, int periodIndex, int adaptationSetIndex, int representationIndex) {
            if (periodIndex == this.periodIndex && adaptationSetIndex == this.adaptationSetIndex) {
                indices.add(representationIndex);
            }
        }
    }


    /**
     * Same as the DASH output, keyed only on the stream element index.
     */
    private static class SmoothStreamingTrackSelectorOutput implements SmoothStreamingTrackSelector.Output {

        private final int elementIndex;
        private final Set<Integer> indices;

        SmoothStreamingTrackSelectorOutput(int elementIndex) {
            this.elementIndex = elementIndex;
            this.indices = new TreeSet<>();
        }

        boolean contains(int index) {
            return indices.contains(index);
        }


        @Override
        public void adaptiveTrack(SsManifest manifest, int elementIndex, int[] representationIndices) {
            if (elementIndex == this.elementIndex) {
                for (int idx : representationIndices) {
                    indices.add(idx);
                }
            }
        }

        @Override
        public void fixedTrack(SsManifest manifest, int elementIndex, int trackIndex) {
            if (elementIndex == this.elementIndex) {
                indices.add(trackIndex);
            }
        }
    }



    private static final String TAG = "TrackUtils";


    /**
     * One kept DASH representation: index is its position in the adaptation set, adaptationSet is
     * the set's position in the period, and element is the representation itself.
     */
    static final class Element {
        final int index;
        final int adaptationSet;
        final Representation element;


        private Element(int index, int adaptationSet, Representation element) {
            this.index = index;
            this.adaptationSet = adaptationSet;
            this.element = element;
        }
    }


    /**
     * One kept Smooth Streaming format, with its position in the stream element, the element's
     * position in the manifest, and the element itself, which supplies name and fallback language.
     */
    private static final class SmoothStreamingElement {
        final int index;
        final int elementIndex;
        final StreamElement streamElement;
        final Format element;


        private SmoothStreamingElement(int index, int elementIndex, StreamElement streamElement,
                                       Format element) {
            this.index = index;
            this.elementIndex = elementIndex;
            this.element = element;
            this.streamElement = streamElement;
        }
    }

}
