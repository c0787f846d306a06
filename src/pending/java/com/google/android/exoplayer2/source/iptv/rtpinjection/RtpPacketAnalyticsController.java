/*
 * Forwards RTP reception and recovery events to one RtpPacketAnalyticsListener through an
 * RtpPacketAnalyticsDispatcher built from a Handler and that listener. Until
 * addRtpPacketAnalyticsListener is called, every dispatch method does nothing but its optional
 * debug log, so callers can report events unconditionally. getInstance returns a lazily created
 * shared instance, while the public constructor makes independent instances, each with its own
 * dispatcher.
 */
package com.google.android.exoplayer2.source.iptv.rtpinjection;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.util.Log;

public class RtpPacketAnalyticsController {
    /**
     * Null until a listener is added; events dispatched before then are dropped, not queued.
     */
    private RtpPacketAnalyticsDispatcher dispatcher;
    final private String TAG = "RtpPacketAnalyticsController";

    /**
     * The JVM initializes this holder class once, on the first getInstance call, so all callers of
     * getInstance get the same instance.
     */
    private static final class RtpPacketInjectionControllerHolder {
        private static final RtpPacketAnalyticsController INSTANCE = new RtpPacketAnalyticsController();
    }
    public RtpPacketAnalyticsController() {

    }

    public void addRtpPacketAnalyticsListener(Handler eventHandler, RtpPacketAnalyticsListener eventListener) {
        // Replaces any previous dispatcher, so only the most recently added listener receives
        // events.
        this.dispatcher = new RtpPacketAnalyticsDispatcher(eventHandler, eventListener);
    }

    public static RtpPacketAnalyticsController getInstance() {
        return RtpPacketAnalyticsController.RtpPacketInjectionControllerHolder.INSTANCE;
    }

    public void dispatchTransferStart(Uri uri) {
        if (DebugConfig.DEBUG) {
            Log.d(TAG, "dispatchTransferStart(" + uri.toString() + ")");
        }
        if (dispatcher != null) {
            dispatcher.onTransferStart(uri);
        }
    }

    public void dispatchTransferReceived(RtpPacket rtpPacket) {
        if (dispatcher != null) {
            dispatcher.onTransferReceived(rtpPacket);
        }
    }

    public void dispatchTransferClose() {
        if (DebugConfig.DEBUG) {
            Log.d(TAG, "dispatchTransferClose()");
        }
        if (dispatcher != null) {
            dispatcher.onTransferClose();
        }
    }

    public void dispatchRtpPacketProcessFailure(RtpPacketProcessFailureType rtpPacketEvent) {
        if (DebugConfig.DEBUG) {
            Log.d(TAG, "dispatchRtpPacketProcessFailure(" + rtpPacketEvent + ")");
        }
        if (dispatcher != null) {
            dispatcher.onRtpPacketProcessFailure(rtpPacketEvent);
        }
    }

    public void dispatchPreTreatmentMissingRtpPackets(MissingRtpPacketSequence missingRtpPacketSequence) {
        if (DebugConfig.DEBUG) {
            Log.d(TAG, "dispatchPreTreatmentMissingRtpPackets(" + missingRtpPacketSequence.toString() + ")");
        }
        if (dispatcher != null) {
            dispatcher.onPreTreatmentMissingRtpPackets(missingRtpPacketSequence);
        }
    }

    public void dispatchNoPacketReceivedSince(RtpPacket lastReceivedPacket, long lastPacketReceivalMillis) {
        if (DebugConfig.DEBUG) {
            // The logged figure is the time elapsed since lastPacketReceivalMillis, measured
            // against wall-clock time, while the dispatcher receives the raw timestamp.
            Log.d(TAG, "dispatchNoPacketReceivedSince(lastPacket = " + lastReceivedPacket + ", lastPacketReceivalMillis" + " = " + (System.currentTimeMillis() - lastPacketReceivalMillis));
        }
        if (dispatcher != null) {
            dispatcher.onNoPacketReceivedSince(lastReceivedPacket, lastPacketReceivalMillis);
        }
    }

    public void dispatchInjectRtpPacket(RtpPacket injectRtpPacket) {
        if (DebugConfig.DEBUG) {
            Log.d(TAG, "dispatchInjectRtpPacket(" +  injectRtpPacket + ")");
        }
        if (dispatcher != null) {
            dispatcher.onInjectRtpPacket(injectRtpPacket);
        }
    }

    /**
     * Both hex arguments are passed through unchanged; the second is an Object and is turned into
     * a string only by the debug log.
     */
    public void dispatchRtpPacketRecoveryError(long cycle, int sequenceNumber, String packetPayloadHex, Object injectedPayLoadHex) {
        if (DebugConfig.DEBUG) {
            Log.d(TAG, "dispatchRtpPacketRecoveryError(cycle = " + cycle + ", seqNumber = " + sequenceNumber + ", errorMsg = " +  packetPayloadHex + ", errorObject = " + injectedPayLoadHex + ")");
        }
        if (dispatcher != null) {
            dispatcher.onRtpPacketRecoveryError(cycle, sequenceNumber, packetPayloadHex, injectedPayLoadHex);
        }
    }

    public void dispatchUnusedInjectedRtpPacket(RtpPacket unusedInjectedRtpPacket) {
        if (DebugConfig.DEBUG) {
            Log.d(TAG, "dispatchUnusedInjectedRtpPacket(" +  unusedInjectedRtpPacket + ")");
        }
        if (dispatcher != null) {
            dispatcher.onUnusedInjectedRtpPacket(unusedInjectedRtpPacket);
        }
    }

    public void dispatchPacketConsiderateAsBefore(RtpPacket unusedInjectedRtpPacket) {
        if (DebugConfig.DEBUG) {
            Log.d(TAG, "dispatchPacketConsiderateAsBefore(" +  unusedInjectedRtpPacket + ")");
        }
        if (dispatcher != null) {
            dispatcher.onPacketConsiderateAsBefore(unusedInjectedRtpPacket);
        }
    }

    /**
     * Single-packet form; the four-argument overload below reports a range from one seq and cycle
     * to another.
     */
    public void dispatchPostTreatmentMissingRtpPacket(int seq, long cycle) {
        if (DebugConfig.DEBUG) {
            Log.d(TAG, "dispatchPostTreatmentMissingRtpPacket(missingPacketSeq = " + seq + ", missingPacketCycle = " +  cycle);
        }
        if (dispatcher != null) {
            dispatcher.onPostTreatmentMissingRtpPacket(seq, cycle);
        }
    }

    /**
     * Range form of the method above; both endpoints are forwarded as given, with no ordering
     * check.
     */
    public void dispatchPostTreatmentMissingRtpPacket(int seqFrom, long cycleFrom, int seqTo, long cycleTo) {
        if (DebugConfig.DEBUG) {
            Log.d(TAG, "dispatchPostTreatmentMissingRtpPacket(fromPacketSeq = " + seqFrom + ", fromPacketCycle = " +  cycleFrom + ", toPacketSeq = " + seqTo + ", toPacketCycle = " + cycleTo);
        }
        if (dispatcher != null) {
            dispatcher.onPostTreatmentMissingRtpPacket(seqFrom, cycleFrom, seqTo, cycleTo);
        }
    }
}
