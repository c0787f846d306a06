/*
 * Callbacks for analytics events of an RTP stream: transfer start, packets and close, missing
 * packet sequences found before and after treatment, processing failures, gaps in reception,
 * injected packets used or left unused, and recovery errors.
 */
package com.google.android.exoplayer2.source.iptv.rtpinjection;

import android.net.Uri;

public interface RtpPacketAnalyticsListener {

    void onTransferStart(Uri uri);

    void onTransferReceived(RtpPacket rtpPacket);

    void onTransferClose();

    void onPreTreatmentMissingRtpPackets(MissingRtpPacketSequence missingRtpPacketSequence);

    void onPacketConsiderateAsBefore(RtpPacket rtpPacket);

    /**
     * This overload reports a sequence number and cycle together with a second sequence number and
     * cycle, while the next one reports a single pair.
     */
    void onPostTreatmentMissingRtpPacket(int sequenceNumber, long cycle, int otherSequenceNumber, long otherCycle);

    void onPostTreatmentMissingRtpPacket(int sequenceNumber, long cycle);

    void onRtpPacketProcessFailure(RtpPacketProcessFailureType rtpPacketProcessFailureType);

    void onNoPacketReceivedSince(RtpPacket rtpPacket, long lastReceivedTime);

    void onUnusedInjectedRtpPacket(RtpPacket rtpPacket);

    void onInjectRtpPacket(RtpPacket rtpPacket);

    void onRtpPacketRecoveryError(long cycle, int msn, String errorMessage,Object errorCrossData);

}
