/*
 * Parses raw RTP datagrams into packets that keep only the media payload, a sequence number and a
 * caller-supplied cycle value. RtpPacketBuilder.processPayload reads the header fields from the
 * first bytes of the buffer, checks the version and that the datagram is long enough for its
 * header, CSRC list, MPEG extra bytes, extension and padding, and copies the bytes between them
 * into a new payload array. Failures are reported to the IPTV analytics dispatcher when present
 * and to RtpPacketAnalyticsController, and leave an empty payload. processPayload must run before
 * build or getSequenceNumber, since both read the builder's current fields.
 */
package com.google.android.exoplayer2.source.iptv.rtpinjection;

import android.net.Uri;
import android.util.Log;

import com.google.android.exoplayer2.analytics.IptvAnalyticsListener;

public class RtpPacket {
    long cycle;
    int sequenceNumber;
    byte[] payLoad;

    /**
     * Copies the builder's sequence number and takes its payload array by reference;
     * processPayload allocates a new array on every call, so packets built from one builder do not
     * share payload storage.
     */
    public RtpPacket(RtpPacketBuilder builder, long cycle) {
        this.cycle = cycle;
        this.sequenceNumber = builder.sequenceNumber;
        this.payLoad = builder.rtpPayLoad;
    }

    /**
     * Returns pay load
     * @return byte[]
     */
    public byte[] getPayLoad() {
        return payLoad;
    }


    public void setPayLoad(byte[] payload) {
        payLoad = payload;
    }

    /**
     * Returns 0 for a packet built after a failed processPayload, which leaves an empty payload.
     */
    public int getPayLoadLength() {
        return payLoad.length;
    }


    /**
     * Returns sequence in cycle
     * @return int
     */
    public int getSeq() {
        return sequenceNumber;
    }

    /**
     * Returns cycle
     * @return long
     */
    public long getCycle() {
        return cycle;
    }

    /**
     * Logging details
     * @return String
     */
    @Override
    public String toString() {
        return "RtpPacket{" +
                "cycle=" + cycle +
                ", sequenceNumber=" + sequenceNumber +
                ", payLoad=" + payLoad.length +
                '}';
    }


    static public class RtpPacketBuilder {
        private final static int RTP_PAYLOAD_MAX= 127;
        private final static int RTP_VERSION = 2;			         /* RTP version field    */
        private final static int RTP_HDR_SIZE = 12;	                 /* size of the RTP header */
        private final static int RTP_MAX_HDR_SIZE= 76;		         /* max size of RTP header */
        private final static int RTP_MIN_SIZE= 4;
        private final static int CSRC_SIZE= 4;
        private final static int RTP_XTHDR_SIZE= 4;
        /**
         * Payload types 32 and 14, MPEG video and audio in the static RTP table, get 4 more header
         * bytes skipped before the payload.
         */
        private final static int RTP_MPV_TYPE= 32;
        private final static int RTP_MPA_TYPE= 14;

        /**
         * Static, so every builder reports corruption with the uri given to the most recently
         * constructed builder.
         */
        private static Uri uri;

        private byte[] rtpPayLoad;
        private int payloadLen;
        private boolean extension;
        private byte[] hdrExtension;
        private int extLen;

        private int version;
        private int padLen;

        private int frontSkip; /* position in first byte of payload  */
        private int backSkip;  /* number of padding bytes to skip    */
        private boolean padding;

        private boolean marker;
        private int sequenceNumber;
        private long timestamp;
        private long ssrc;
        private long[] csrc;
        private int csrcCount;

        private int headLen;
        private int csrcLen;
        private String TAG = "RtpPacketBuilder";

        private IptvAnalyticsListener.EventDispatcher ipTvAnalyticsEventDispatcher;
        private RtpPacketAnalyticsController rtpPacketAnalyticsController;


        public RtpPacketBuilder(IptvAnalyticsListener.EventDispatcher ipTvAnalyticsEventDispatcher,
                                RtpPacketAnalyticsController rtpPacketAnalyticsController, Uri uri) {
            this.ipTvAnalyticsEventDispatcher = ipTvAnalyticsEventDispatcher;
            this.rtpPacketAnalyticsController = rtpPacketAnalyticsController;
            RtpPacketBuilder.uri = uri;
            version = 0;
            padLen = 0;
            frontSkip = 0;
            backSkip = 0;
            padding = false;
            marker = false;
            // -1 marks that no datagram has been parsed successfully yet; getSequenceNumber relies
            // on it.
            sequenceNumber = -1;
            timestamp = 0;
            ssrc = 0;
            csrcCount = 0;
            headLen = 0;
            csrcLen = 0;
            extLen = 0;
            payloadLen = 0;
            extension = false;
        }

        public RtpPacketBuilder processPayload(byte[] buffer, int packetLength) {
            // The version is the top two bits of byte 0; for example 0x80 gives 2, the only
            // accepted value.
            version = (buffer[0] & 0xc0) >> 6;
            if (RTP_VERSION != version) {
                reportCorruptedRTPDatagram("RTP_Version Unknown");
                rtpPacketAnalyticsController.dispatchRtpPacketProcessFailure(RtpPacketProcessFailureType.BAD_RTP_VERSION);
                if (DebugConfig.DEBUG) {
                    Log.w(TAG, "RTP_Version Unknown " + version);
                }
                rtpPayLoad = new byte[0];
                return this;
            }

            // Byte 0 also holds the padding bit, the extension bit and the 4-bit CSRC count, 0 to
            // 15.
            padding = ((buffer[0] & 0x20) >> 5) == 1;
            extension = ((buffer[0] & 0x10) >> 4) == 1;
            csrcCount = buffer[0] & 0x0f;
            csrcLen = CSRC_SIZE * csrcCount;
            // Fixed header plus 4 bytes per CSRC: with csrcCount 2 this adds 12 + 8 = 20.
            headLen += RTP_HDR_SIZE + csrcLen;

            marker = ((buffer[1] & 0x80) >>7) == 1;
            int payloadType = buffer[1] & 0x7f;
            if ((RTP_MPA_TYPE == payloadType) || (RTP_MPV_TYPE == payloadType)) {
                /* extra header bytes to skip for MPEG types */
                headLen += 4;
            }
            frontSkip += headLen;
            // With padding set, the last byte of the datagram gives how many bytes to drop from
            // the end, that byte included.
            if (padding && packetLength > 0) {
                padLen = buffer[packetLength-1] & 0xff;
                /* number of padding bytes to skip to find start*/
                backSkip += padLen;
            }
            // Every failure path reports the corruption, dispatches a failure type, sets an empty
            // payload and returns the builder, so callers can still call build without a null
            // check.
            if (packetLength < frontSkip+backSkip) {
                if (DebugConfig.DEBUG) {
                    Log.w(TAG, "RTP_packetLength too short");
                }
                reportCorruptedRTPDatagram("RTP_packetLength too short");
                rtpPacketAnalyticsController.dispatchRtpPacketProcessFailure(RtpPacketProcessFailureType.PACKET_LENGTH_TOO_SHORT);
                rtpPayLoad = new byte[0];
                return this;
            }

            if (extension) {
                // The 4-byte extension header must fit after the fixed header and CSRC list before
                // its length field is read.
                if (packetLength < RTP_HDR_SIZE + RTP_XTHDR_SIZE + csrcLen) {
                    reportCorruptedRTPDatagram("RTP_packetLength with extension too short");
                    rtpPacketAnalyticsController.dispatchRtpPacketProcessFailure(RtpPacketProcessFailureType.PACKET_LENGTH_WITH_EXTENSION_TOO_SHORT);
                    if (DebugConfig.DEBUG) {
                        Log.w(TAG, "RTP_packetLength with extension too short");
                    }
                    rtpPayLoad = new byte[0];
                    return this;
                }
                // The extension length field counts 32-bit words after the 4-byte extension
                // header, so a value of 3 gives 3 * 4 + 4 = 16 bytes to skip.
                extLen = ((buffer[RTP_HDR_SIZE + csrcLen + 2] & 0xff) << 8)|
                        (buffer[RTP_HDR_SIZE + csrcLen + 3] & 0xff);
                extLen *= RTP_XTHDR_SIZE;
                extLen += RTP_XTHDR_SIZE;
                /* skip header extension fields */
                frontSkip += extLen;
                if (packetLength < frontSkip + backSkip) {
                    reportCorruptedRTPDatagram("RTP_packetLength with extension too short");
                    rtpPacketAnalyticsController.dispatchRtpPacketProcessFailure(RtpPacketProcessFailureType.PACKET_LENGTH_WITH_EXTENSION_TOO_SHORT);
                    if (DebugConfig.DEBUG) {
                        Log.w(TAG, "RTP_packetLength with extension too short");
                    }
                    rtpPayLoad = new byte[0];
                    return this;
                }
            }

            // The sequence number is bytes 2 and 3, big-endian, range 0 to 65535; it is set only
            // once all length checks pass.
            sequenceNumber =
                    ((buffer[2] & 0xff) << 8)
                            | (buffer[3] & 0xff);

            // Masks with 0xffL keep the 32-bit timestamp unsigned inside the long.
            timestamp = ((buffer[4] & 0xffL) << 24)| ((buffer[5] & 0xffL) << 16)
                    | ((buffer[6] & 0xffL) << 8)
                    | (buffer[7] & 0xffL);

            ssrc = ((buffer[8] & 0xffL) << 24)|
                    ((buffer[9] & 0xffL) << 16) |
                    ((buffer[10] & 0xffL) << 8)
                    | (buffer[11] & 0xffL);

            if (csrcCount > 0) {
                csrc = new long[csrcCount];
                int csrcOffset = RTP_HDR_SIZE;
                for (int i = 0; i < csrcCount; i++) {
                    csrc[i] = ((buffer[csrcOffset] & 0xff) << 24)|
                            ((buffer[csrcOffset + 1] & 0xff) << 16) |
                            ((buffer[csrcOffset + 2] & 0xff) << 8) |
                            (buffer[csrcOffset + 3] & 0xff);
                    csrcOffset += CSRC_SIZE;
                }
            } else {
                csrc = new long[0];
            }

            // Empty when the datagram has no extension.
            hdrExtension = new byte[extLen];
            if (extension) {
                System.arraycopy(buffer, headLen, hdrExtension, 0, extLen);
            }
            // Example: a 1328-byte datagram with a 12-byte header, no extension and no padding
            // yields a 1316-byte payload copied from offset 12.
            payloadLen = packetLength - frontSkip - backSkip;
            rtpPayLoad = new byte[payloadLen];
            System.arraycopy(buffer, frontSkip, rtpPayLoad, 0, payloadLen);
            return this;
        }

        /**
         * The boxed cycle is unboxed, so null throws NullPointerException.
         */
        public RtpPacket build(Long cycle) {
            return new RtpPacket(this, cycle);
        }

        private void reportCorruptedRTPDatagram(String message) {
            if (ipTvAnalyticsEventDispatcher != null) {
                ipTvAnalyticsEventDispatcher.onCorruptedRtpPacket(message, uri);
            }
        }

        /**
         * Returns -1 until processPayload has parsed a datagram without failure.
         */
        public int getSequenceNumber() {
            if (sequenceNumber < 0 && DebugConfig.DEBUG) {
                Log.w(TAG, "sequenceNumber shall be initialized with processPayload");
            }
            return sequenceNumber;
        }
    }
}
