package com.branovex.android.player;

import com.branovex.android.adverts.Ad;
import com.google.android.exoplayer2.Timeline;

/**
 * Tells which periods of a multi-period stream are ads (PlayerController.setPeriodInfoProvider).
 */
public interface PeriodInfoProvider {
    /**
     * The ad played in this period, or null for content.
     */
    Ad getAd(Timeline.Period period);
}
