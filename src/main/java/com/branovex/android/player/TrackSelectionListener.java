/*
 * Receives the newly selected track each time the video, audio or subtitle selection changes, with
 * one callback per kind.
 */
package com.branovex.android.player;

import com.branovex.android.player.models.AudioTrack;
import com.branovex.android.player.models.SubtitleTrack;
import com.branovex.android.player.models.VideoTrack;

/**
 * Hears which video, audio and subtitle track is selected.
 */
public interface TrackSelectionListener {
    void onVideoTrackChanged(VideoTrack track);

    void onAudioTrackChanged(AudioTrack track);

    void onSubtitleTrackChanged(SubtitleTrack track);
}
