/*
 * Offers one callback per track kind, each receiving the collection of that kind; video comes as a
 * Set of VideoTrack, audio and subtitles as Lists.
 */
package com.branovex.android.player.filter;

import com.branovex.android.player.models.AudioTrack;
import com.branovex.android.player.models.SubtitleTrack;
import com.branovex.android.player.models.VideoTrack;

import java.util.List;
import java.util.Set;

/**
 * Edits the tracks offered to the app before they form the player model: a filter removes what
 * it does not want from the collections it is given.
 */
public interface PlayerModelFilter {
    void onVideoTracks(Set<VideoTrack> videoTracks);

    void onAudioTracks(List<AudioTrack> audioTracks);

    void onSubtitleTracks(List<SubtitleTrack> subtitleTracks);
}
