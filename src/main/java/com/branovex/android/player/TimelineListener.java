/*
 * Receives ExoPlayer's raw timeline together with its manifest, and each change of the period
 * being played.
 */
package com.branovex.android.player;

import com.google.android.exoplayer2.Timeline;

/**
 * Hears ExoPlayer's timeline (with its manifest) and the period being played (null after
 * release).
 */
public interface TimelineListener {
    void onTimelineChanged(Timeline timeline, Object manifest);

    void onPeriodChanged(Timeline.Period period);
}
