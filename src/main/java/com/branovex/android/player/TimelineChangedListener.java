/*
 * Receives the SDK's own Timeline model each time it is rebuilt.
 */
package com.branovex.android.player;

import com.branovex.android.player.models.Timeline;

/**
 * Hears the SDK's timeline of the content.
 */
public interface TimelineChangedListener {
    void onTimelineChanged(Timeline timeline);
}
