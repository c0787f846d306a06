/*
 * Process-wide singleton that connects an RTP data source with one injection trigger. Stream
 * events (start, stop, missing packets, reception gaps) are forwarded to the trigger through a
 * dispatcher bound to the trigger's Handler. In the other direction, injectRtpPacket parses the
 * raw bytes into an RtpPacket with the data source's analytics objects and hands it to the data
 * source. setRtpDataSource must be called before injectRtpPacket or notifyRtpPacketRecoveryError,
 * which dereference the data source without a null check.
 */
package com.google.android.exoplayer2.source.iptv.rtpinjection;

import android.os.Handler;

import com.google.android.exoplayer2.source.iptv.RtpDataSource;
import com.google.android.exoplayer2.util.Log;

public class RtpPacketInjectionController {

    /**
     * Holds at most one trigger; while it is null every dispatch call does nothing except the
     * debug log.
     */
    private RtpPacketInjectionTriggerDispatcher dispatcher;
    private RtpDataSource rtpDataSource;
    private final String TAG = "RtpPacketInjectionController";

    /**
     * The nested holder class is initialized on the first getInstance() call, and JVM class
     * initialization creates the instance exactly once even across threads.
     */
    private static final class RtpPacketInjectionControllerHolder {
        private static final RtpPacketInjectionController INSTANCE = new RtpPacketInjectionController();

        private RtpPacketInjectionControllerHolder() {
        }
    }

    /**
     * Replaces any earlier dispatcher, so only the most recently added trigger receives events.
     */
    public void addRtpPacketInjectionTrigger(Handler eventHandler, RtpPacketInjectionTrigger rptPacketInjectionTrigger) {
        dispatcher = new RtpPacketInjectionTriggerDispatcher(eventHandler, rptPacketInjectionTrigger);
    }

    private RtpPacketInjectionController() {
    }

    public static RtpPacketInjectionController getInstance() {
        return RtpPacketInjectionControllerHolder.INSTANCE;
    }

    public void dispatchStart() {
        if (DebugConfig.DEBUG) {
            Log.d(TAG, "dispatchStart()");
        }
        // Reading the field once into a local means a concurrent replacement cannot change it
        // between the null check and the call.
        RtpPacketInjectionTriggerDispatcher dispatcher = this.dispatcher;
        if (dispatcher != null) {
            dispatcher.onStart();
        }
    }

    public void dispatchStop() {
        if (DebugConfig.DEBUG) {
            Log.d(TAG, "dispatchStop()");
        }
        RtpPacketInjectionTriggerDispatcher dispatcher = this.dispatcher;
        if (dispatcher != null) {
            dispatcher.onStop();
        }
    }

    public void dispatchMissingRtpPackets(MissingRtpPacketSequence missingRtpPacketSequence) {
        if (DebugConfig.DEBUG) {
            // With debug logging on, a null sequence would throw here before the dispatcher is
            // reached.
            Log.d(TAG, "dispatchMissingRtpPackets(" + missingRtpPacketSequence.toString() + ")");
        }
        RtpPacketInjectionTriggerDispatcher dispatcher = this.dispatcher;
        if (dispatcher != null) {
            dispatcher.onMissingRtpPackets(missingRtpPacketSequence);
        }
    }

    public void dispatchNoPacketReceivedSince(RtpPacket lastReceivedPacket,
                                              long lastReceivedTime){
        if (DebugConfig.DEBUG) {
            // The log treats lastReceivedTime as a System.currentTimeMillis timestamp and prints
            // how long ago it was.
            Log.d(TAG, "dispatchNoPacketReceivedSince(" +
                    "lastPacket = " + lastReceivedPacket +
                    ", lastPacketReceivalMillis = " +
                    (System.currentTimeMillis() - lastReceivedTime));
        }
        RtpPacketInjectionTriggerDispatcher dispatcher = this.dispatcher;
        if (dispatcher != null) {
            dispatcher.onNoPacketReceivedSince(lastReceivedPacket, lastReceivedTime);
        }
    }

    /**
     * Must be set before any injection or recovery-error call; it also supplies the analytics
     * objects and Uri used to build injected packets.
     */
    public void setRtpDataSource(RtpDataSource rtpDataSource) {
        this.rtpDataSource = rtpDataSource;
    }

    public void injectRtpPacket(long cycle, byte[] payload, int packetLength) {
        if (DebugConfig.DEBUG) {
            Log.d(TAG, "injectRtpPacket(" +
                    "cycle = " + cycle +
                    ", ..." +
                    ", packetLength=" + packetLength +
                    ")");
        }
        // The injected bytes go through the same builder as received packets, using payload only
        // up to packetLength, and cycle is passed to build for the resulting packet.
        RtpPacket rtpPacket = (new RtpPacket.RtpPacketBuilder(
                rtpDataSource.getIpTvAnalyticsEventDispatcher(),
                rtpDataSource.getRtpPacketAnalyticsController(),
                rtpDataSource.getUri()))
                .processPayload(payload, packetLength)
                .build(cycle);

        if (DebugConfig.DEBUG) {
            Log.d(TAG, "injectRtpPacket(" +
                    "cycle = " + cycle +
                    ", ..." +
                    ", packetLength=" + packetLength +
                    ") - rtpPacket=" + rtpPacket);
        }

        // The data source receives the rebuilt packet; the controller keeps no reference to it.
        rtpDataSource.injectMissingRtpPacket(rtpPacket);
    }

    public void notifyRtpPacketRecoveryError(long cycle, int msn, String errorMessage,Object errorCrossData) {
        if (DebugConfig.DEBUG) {
            Log.d(TAG, "notifyRtpPacketRecoveryError(" +
                    "cycle = "+cycle+
                    ", seqNumber = "+msn+
                    ", errorMsg = "+ errorMessage+
                    ", errorObject = "+ errorCrossData+
                    ")");
        }

        // Recovery errors go to the data source's analytics controller, not to the trigger
        // dispatcher.
        rtpDataSource.getRtpPacketAnalyticsController().dispatchRtpPacketRecoveryError(cycle, msn, errorMessage,errorCrossData);
    }
}
