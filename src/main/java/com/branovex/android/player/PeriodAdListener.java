/*
 * Turns period changes into ad start and completion calls on an AdInterface, using inAd to
 * remember whether an ad period is playing; timeline changes are ignored.
 */
package com.branovex.android.player;

import com.branovex.android.adverts.Ad;
import com.branovex.android.adverts.AdInterface;
import com.google.android.exoplayer2.Timeline;

/**
 * Reports ad periods (as the PeriodInfoProvider names them) as ads started and completed on the
 * controller's AdInterface.
 */
class PeriodAdListener implements TimelineListener {
    private final AdInterface adInterface;
    private final PeriodInfoProvider periodInfoProvider;
    private boolean inAd;

    PeriodAdListener(AdInterface adInterface, PeriodInfoProvider periodInfoProvider) {
        this.adInterface = adInterface;
        this.periodInfoProvider = periodInfoProvider;
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest) {
    }

    @Override
    public void onPeriodChanged(Timeline.Period period) {
        // A null period counts as content. Ad periods A then B then content give adStarted(A),
        // adCompleted, adStarted(B), adCompleted, so every start is closed before the next one.
        Ad ad = period == null ? null : periodInfoProvider.getAd(period);
        if (ad != null) {
            if (inAd) {
                adInterface.adCompleted();
            }
            inAd = true;
            adInterface.adStarted(ad);
        } else if (inAd) {
            inAd = false;
            adInterface.adCompleted();
        }
    }
}
