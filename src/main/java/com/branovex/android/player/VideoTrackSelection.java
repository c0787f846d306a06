/*
 * Chooses one video quality within a track group for ExoPlayer. The choice is recomputed from the
 * controller's AbrConfiguration and bitrate estimate at construction and on every
 * updateSelectedTrack. Per-index disabled flags exclude qualities, and reason records whether the
 * current pick came from a manual choice or from adaptation.
 */
package com.branovex.android.player;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.chunk.MediaChunk;
import com.google.android.exoplayer2.source.chunk.MediaChunkIterator;
import com.google.android.exoplayer2.trackselection.BaseTrackSelection;
import com.google.android.exoplayer2.util.Util;

import java.util.List;

/**
 * The adaptive video selection: the manual quality of the AbrConfiguration when set, else the
 * best enabled quality whose bitrate fits the bandwidth estimate times the configured fraction
 * (the lowest when none fits). Qualities whose keys can't be used are disabled.
 */
public class VideoTrackSelection extends BaseTrackSelection {
    public static class Factory {
        private final PlayerController controller;

        /**
         * Without a controller there is no AbrConfiguration and the estimate counts as 0, so the
         * selection always falls to the lowest bitrate.
         */
        public Factory() {
            this(null, null);
        }

        public Factory(PlayerController controller, com.google.android.exoplayer2.BaseRenderer videoRenderer) {
            this.controller = controller;
        }

        public VideoTrackSelection createTrackSelection(TrackGroup group, int... tracks) {
            return new VideoTrackSelection(group, tracks, controller);
        }
    }

    private final PlayerController controller;
    /**
     * Holds one flag per index of this selection, not per index of the TrackGroup. All flags start
     * false.
     */
    private final boolean[] disabled;
    private int selectedIndex;
    /**
     * The reason is overwritten by every determineIndex call: MANUAL when the manual quality is
     * found, otherwise ADAPTIVE.
     */
    private int reason = C.SELECTION_REASON_INITIAL;

    VideoTrackSelection(TrackGroup group, int[] tracks, PlayerController controller) {
        super(group, tracks);
        this.controller = controller;
        this.disabled = new boolean[tracks.length];
        this.selectedIndex = determineIndex();
    }

    /**
     * Same media: bitrate, size, frame rate and codecs.
     */
    public static boolean matches(Format a, Format b) {
        // Null on either side never matches. The frame rate is compared with exact float equality,
        // so 29.97 and 29.970001 differ.
        return a != null && b != null && a.bitrate == b.bitrate && a.width == b.width && a.height == b.height
                && a.frameRate == b.frameRate && Util.areEqual(a.codecs, b.codecs);
    }

    /**
     * The index counts within this selection, and an out-of-range index throws. The flag takes
     * effect at the next determineIndex, which runs in updateSelectedTrack.
     */
    public void disableTrack(int index, boolean disable) {
        disabled[index] = disable;
    }

    /**
     * Whether a manual quality change asks for the current selection to be replaced.
     */
    public boolean resetTrackOnManualSelection(Format otherFormat, int otherReason) {
        // This is true only when the current pick is manual and the other format is a different
        // quality, for example when the user picks another manual quality.
        return reason == C.SELECTION_REASON_MANUAL && !matches(getSelectedFormat(), otherFormat);
    }

    private int determineIndex() {
        AbrConfiguration abr = controller == null ? null : controller.getAbrConfiguration();
        if (abr != null && abr.manualSelection != null) {
            for (int i = 0; i < length(); i++) {
                // The first enabled index matching the manual format wins. If it is disabled or
                // absent, selection falls through to adaptation.
                if (!disabled[i] && matches(getFormat(i), abr.manualSelection)) {
                    reason = C.SELECTION_REASON_MANUAL;
                    return i;
                }
            }
        }
        // An estimate of 0 or less disables the bandwidth rule, which leaves the lowest enabled
        // bitrate.
        long estimate = controller == null ? 0 : controller.getBitrateEstimate();
        // Without a configuration, 70% of the estimate is used.
        float fraction = abr == null ? 0.7f : abr.bandwidthFraction;
        int best = -1;
        int lowest = -1;
        for (int i = 0; i < length(); i++) {
            if (disabled[i]) {
                continue;
            }
            int bitrate = getFormat(i).bitrate;
            if (lowest == -1 || bitrate < getFormat(lowest).bitrate) {
                lowest = i;
            }
            // The bitrate must fit under estimate × fraction. For example, an estimate of
            // 5,000,000 with fraction 0.7 allows 3,500,000, so among bitrates of 1M, 3M and 6M the
            // 3M track is chosen.
            if (estimate > 0 && bitrate <= estimate * fraction && (best == -1 || bitrate > getFormat(best).bitrate)) {
                best = i;
            }
        }
        reason = C.SELECTION_REASON_ADAPTIVE;
        // If every index is disabled, lowest stays -1 and index 0 is returned even though it is
        // disabled.
        return best != -1 ? best : Math.max(lowest, 0);
    }

    @Override
    public void updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs, long availableDurationUs,
                                    List<? extends MediaChunk> queue, MediaChunkIterator[] mediaChunkIterators) {
        // The buffer and position arguments play no part in the choice, which depends only on
        // configuration, estimate and the disabled flags.
        int index = determineIndex();
        if (index != selectedIndex) {
            selectedIndex = index;
        }
    }

    @Override
    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public int getSelectionReason() {
        return reason;
    }

    @Override
    public Object getSelectionData() {
        // No selection data is attached to chunks from this selection.
        return null;
    }
}
