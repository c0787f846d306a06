/*
 * Receives the SDK's own Timeline.Period model, not ExoPlayer's.
 */
package com.branovex.android.player;

import com.branovex.android.player.models.Timeline;

/**
 * Hears the playing period change.
 */
public interface PeriodChangedListener {
    void onPeriodChanged(Timeline.Period period);
}
