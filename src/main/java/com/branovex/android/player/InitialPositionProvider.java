package com.branovex.android.player;

import com.branovex.android.player.models.Timeline;

/**
 * Provides the initial playback position for a given timeline.
 */
public interface InitialPositionProvider {

    /**
     * Sentinel meaning no explicit position is requested; the player picks its default start on
     * the timeline.
     */
    long DEFAULT_POSITION = com.google.android.exoplayer2.C.TIME_UNSET;

    /**
     * @param timeline The current timeline.
     * @return The value in microseconds which points to an initial position on the timeline
     */
    long getInitialPositionUs(Timeline timeline);
}
