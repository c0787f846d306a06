/*
 * Receives the start, stop, missing-packet and reception-gap events that
 * RtpPacketInjectionController forwards through its dispatcher.
 */
package com.google.android.exoplayer2.source.iptv.rtpinjection;

public interface RtpPacketInjectionTrigger {

    void onStart();

    void onStop();

    void onMissingRtpPackets(MissingRtpPacketSequence missingRtpPacketSequence);

    void onNoPacketReceivedSince(RtpPacket lastReceivedRtpPacket, long lastReceivedTime);
}
