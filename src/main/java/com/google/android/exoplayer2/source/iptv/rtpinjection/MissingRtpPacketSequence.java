/*
 * Mutable value holder for a run of missing RTP packets, given as a cycle, a sequence number and a
 * count of missing packets, with a toString that prints all three for logs.
 */
package com.google.android.exoplayer2.source.iptv.rtpinjection;

public class MissingRtpPacketSequence {
    public long cycle;
    public int sequenceNumber;
    public int numPacketsMissing;

    public MissingRtpPacketSequence(long cycle, int sequenceNumber, int numPacketsMissing) {
        this.cycle = cycle;
        this.sequenceNumber = sequenceNumber;
        this.numPacketsMissing = numPacketsMissing;
    }

    @Override
    public String toString() {
        return "MissingRtpPacketSequence{" +
                "cycle=" + cycle +
                ", sequenceNumber=" + sequenceNumber +
                ", numPacketsMissing=" + numPacketsMissing +
                '}';
    }
}
