/*
 * Gives the player one fixed BandwidthMeter object while the meter behind it can change. Each call
 * reads the delegate once into a local, so the null check and the call use the same meter.
 */
package com.branovex.android.player;

import android.os.Handler;

import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.TransferListener;

/**
 * The bandwidth meter the player sees: it forwards to the current delegate meter (set when a
 * playback starts, null after release), reporting no estimate without one.
 */
public class BandwidthMeterWrapper implements BandwidthMeter {
    private final Handler handler;
    private BandwidthMeter delegate;

    public BandwidthMeterWrapper(Handler handler) {
        this.handler = handler;
    }

    public void setDelegate(BandwidthMeter delegate) {
        this.delegate = delegate;
    }

    @Override
    public long getBitrateEstimate() {
        BandwidthMeter d = delegate;
        // With no delegate, the estimate is 0.
        return d == null ? 0 : d.getBitrateEstimate();
    }

    @Override
    public TransferListener getTransferListener() {
        BandwidthMeter d = delegate;
        return d == null ? null : d.getTransferListener();
    }

    @Override
    public void addEventListener(Handler eventHandler, EventListener eventListener) {
        BandwidthMeter d = delegate;
        if (d != null) {
            // A null eventHandler is replaced by the wrapper's own handler. Listeners are added
            // only to the current delegate, so after setDelegate they are not moved to the new
            // meter.
            d.addEventListener(eventHandler == null ? handler : eventHandler, eventListener);
        }
    }

    @Override
    public void removeEventListener(EventListener eventListener) {
        BandwidthMeter d = delegate;
        if (d != null) {
            d.removeEventListener(eventListener);
        }
    }
}
