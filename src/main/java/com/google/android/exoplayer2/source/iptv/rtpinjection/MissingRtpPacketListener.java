/*
 * Callbacks for RTP payloads found incomplete and for runs of missing packets.
 */
package com.google.android.exoplayer2.source.iptv.rtpinjection;

public interface MissingRtpPacketListener {
    void onIncompleteRtpPayload(int payLoadLength);
    void onMissingRtpPackets(MissingRtpPacketSequence missingRtpPacketSequence);
}
