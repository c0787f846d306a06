/*
 * Holds three static lookups, one each for video, audio and subtitle tracks. Each runs its passes
 * from strict to loose, and every pass scans the whole list. A later rule is therefore tried only
 * when no track in the list meets an earlier rule.
 */
package com.branovex.android.player;

import com.branovex.android.player.models.AudioTrack;
import com.branovex.android.player.models.SubtitleTrack;
import com.branovex.android.player.models.VideoTrack;
import com.branovex.utils.Validate;

import java.util.List;

/**
 * Finds, in a new track list, the track that corresponds to one chosen earlier: the same track
 * (equals), else the same group and track index, else (audio, subtitles) the same language and
 * name, else the same language.
 */
final class TrackMatch {
    /**
     * There is no instance state; only the static methods are used.
     */
    private TrackMatch() {
    }

    /**
     * With an empty list this returns null without touching wanted. Otherwise wanted must not be
     * null, because the second pass calls its getters.
     */
    static VideoTrack getBestVideoTrackMatch(List<VideoTrack> tracks, VideoTrack wanted) {
        for (VideoTrack t : tracks) {
            if (t.equals(wanted)) {
                return t;
            }
        }
        // Video compares the group index alone and ignores the track index, so the first track of
        // the same group is taken. There is no language step for video.
        for (VideoTrack t : tracks) {
            if (t.getOriginalGroupIndex() == wanted.getOriginalGroupIndex()) {
                return t;
            }
        }
        return null;
    }

    /**
     * Within a pass, the first qualifying track in list order is returned, so list order decides
     * between equal candidates.
     */
    static AudioTrack getBestAudioTrackMatch(List<AudioTrack> tracks, AudioTrack wanted) {
        for (AudioTrack t : tracks) {
            if (t.equals(wanted)) {
                return t;
            }
        }
        for (AudioTrack t : tracks) {
            // Both indices must agree. A track at the same group but a different track index falls
            // through to the name and language passes.
            if (t.getOriginalGroupIndex() == wanted.getOriginalGroupIndex() && t.getOriginalTrackIndex() == wanted.getOriginalTrackIndex()) {
                return t;
            }
        }
        for (AudioTrack t : tracks) {
            if (Validate.areEqual(t.getLanguage(), wanted.getLanguage()) && Validate.areEqual(t.getName(), wanted.getName())) {
                return t;
            }
        }
        for (AudioTrack t : tracks) {
            // Matching on language alone can pick a different kind of track. For example, with two
            // English tracks and no name match, the first English one in the list wins.
            if (Validate.areEqual(t.getLanguage(), wanted.getLanguage())) {
                return t;
            }
        }
        // Null means no pass matched, and the caller must handle it.
        return null;
    }

    /**
     * Subtitles follow the same four passes, in the same order, as getBestAudioTrackMatch.
     */
    static SubtitleTrack getBestSubtitleTrackMatch(List<SubtitleTrack> tracks, SubtitleTrack wanted) {
        for (SubtitleTrack t : tracks) {
            if (t.equals(wanted)) {
                return t;
            }
        }
        for (SubtitleTrack t : tracks) {
            if (t.getOriginalGroupIndex() == wanted.getOriginalGroupIndex() && t.getOriginalTrackIndex() == wanted.getOriginalTrackIndex()) {
                return t;
            }
        }
        for (SubtitleTrack t : tracks) {
            if (Validate.areEqual(t.getLanguage(), wanted.getLanguage()) && Validate.areEqual(t.getName(), wanted.getName())) {
                return t;
            }
        }
        for (SubtitleTrack t : tracks) {
            if (Validate.areEqual(t.getLanguage(), wanted.getLanguage())) {
                return t;
            }
        }
        return null;
    }
}
