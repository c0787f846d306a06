/*
 * Passes an elementary stream on as raw 188-byte TS packets instead of parsing it, for playback
 * paths where a hardware demuxer and decryptor take whole packets. init creates the output track
 * with a format built from fixed values, then writes a one-byte lead-in. Each consume call adds
 * one packet. When the flags mark the start of a new payload unit, the packets gathered so far are
 * emitted as one encrypted key-frame sample, timed from the wall clock since init. setEcmData
 * picks the crypto mode, and caPrivateData must be set before init to reach the format.
 */
package com.google.android.exoplayer2.source.iptv;

import android.media.MediaCas;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.cas.WvCasSession;
import com.google.android.exoplayer2.cas.WvCasSessionManager;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.ts.TsExtractor;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.ParsableBitArray;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;

import java.util.Collections;

/**
 * Reader for hardware demuxing that passes whole TS packets on as encrypted samples.
 */
public final class PesReaderHWDMX extends PesReaderScramble {

    private static final String TAG = "PesReaderHWDMX";
    private static final int STATE_FINDING_HEADER = 0;
    private static final int STATE_READING_HEADER = 1;
    private static final int STATE_READING_HEADER_EXTENSION = 2;
    private static final int STATE_READING_BODY = 3;

    /**
     * Size of one MPEG transport-stream packet; every consume call writes exactly this many bytes.
     */
    private static final int DVB_PACKET_SIZE = 188;
    private static final int AML_DATA_BLOCK_SIZE = 10 * 1024;


    private static final int HEADER_SIZE = 9;
    private static final int MAX_HEADER_EXTENSION_SIZE = 10;
    private static final int PES_SCRATCH_SIZE = 10;


    private int trackType;
    private String trackMimeType;
    private String formatId;
    private int streamType;
    private long timeAtInit;
    private long fakePesTimeUs;

    private MediaCas.Session mediaCasSession;
    private byte ecmDecryptMode;
    private byte[] ecmData;
    private byte[] caPrivateData;
    private WvCasSessionManager casSessionManager;
    private WvCasSession casSession;

    private final TsPayloadReader.EsInfo esInfo;
    private TrackOutput output;
    private ParsableBitArray pesScratch = new ParsableBitArray(new byte[10]);
    private int state = 0;
    private int bytesRead;
    private boolean createdTrack;

    private TimestampAdjuster timestampAdjuster;
    private ExtractorOutput extractorOutput;

    private TsPayloadReader.TrackIdGenerator idGenerator;
    private int pid = -1;

    /**
     * Only the track type and MIME type are chosen here, since no parser is created. Teletext, DVB
     * subtitles and unknown types all end up as TRACK_TYPE_UNKNOWN.
     */
    public PesReaderHWDMX(int streamType, TsPayloadReader.EsInfo esInfo, WvCasSessionManager casSessionManager) {
        this.streamType = streamType;
        this.esInfo = esInfo;
        this.casSessionManager = casSessionManager;

        switch (streamType) {
            case TsExtractor.TS_STREAM_TYPE_H262:
                trackType = C.TRACK_TYPE_VIDEO;
                trackMimeType = MimeTypes.VIDEO_MPEG2;
                break;
            case TsExtractor.TS_STREAM_TYPE_H264:
                trackType = C.TRACK_TYPE_VIDEO;
                trackMimeType = MimeTypes.VIDEO_H264;
                break;
            case TsExtractor.TS_STREAM_TYPE_H265:
                trackType = C.TRACK_TYPE_VIDEO;
                trackMimeType = MimeTypes.VIDEO_H265;
                break;
            case TsExtractor.TS_STREAM_TYPE_MPA:
                trackType = C.TRACK_TYPE_AUDIO;
                trackMimeType = MimeTypes.AUDIO_MPEG;
                break;
            case TsExtractor.TS_STREAM_TYPE_MPA_LSF:
                trackType = C.TRACK_TYPE_AUDIO;
                trackMimeType = MimeTypes.AUDIO_MPEG;
                break;
            case TsExtractor.TS_STREAM_TYPE_AC3:
                trackType = C.TRACK_TYPE_AUDIO;
                trackMimeType = MimeTypes.AUDIO_AC3;
                break;
            case TsExtractor.TS_STREAM_TYPE_E_AC3:
                trackType = C.TRACK_TYPE_AUDIO;
                trackMimeType = MimeTypes.AUDIO_E_AC3;
                break;
            case TsExtractor.TS_STREAM_TYPE_DTS:
            case TsExtractor.TS_STREAM_TYPE_HDMV_DTS:
                trackType = C.TRACK_TYPE_AUDIO;
                trackMimeType = MimeTypes.AUDIO_DTS;
                break;
            case TsExtractor.TS_STREAM_TYPE_AC4:
                trackType = C.TRACK_TYPE_AUDIO;
                trackMimeType = MimeTypes.AUDIO_AC4;
                break;
            default:
                trackType = C.TRACK_TYPE_UNKNOWN;
                trackMimeType = "";
                break;
            // Both AAC framings map to the same MIME type. Placing the default label above them
            // doesn't change matching.
            case TsExtractor.TS_STREAM_TYPE_AAC_LATM:
            case TsExtractor.TS_STREAM_TYPE_AAC_ADTS:
                trackType = C.TRACK_TYPE_AUDIO;
                trackMimeType = MimeTypes.AUDIO_AAC;
                break;
        }
        Log.d(TAG, "PesReaderHWDMX created. trackType:" + trackType + " mimeType: " + trackMimeType);
    }

    @Override
    public int getTrackType() {
        return trackType;
    }


    @Override
    public void init(
            TimestampAdjuster timestampAdjuster,
            ExtractorOutput output,
            TsPayloadReader.TrackIdGenerator generator) {

        // This single byte is both the codec-specific data in the formats and the lead-in byte
        // written at the start of the first sample.
        byte[] csd0bytes = {0x00};
        this.timestampAdjuster = timestampAdjuster;
        this.extractorOutput = output;
        this.idGenerator = generator;

        // The PID is parsed from the format id. For "1/256" the part after the slash gives 256; an
        // id without a slash is parsed whole. A non-numeric part makes Integer.parseInt throw
        // NumberFormatException.
        idGenerator.generateNewId();
        formatId = idGenerator.getFormatId();
        String[] formatIdParts = formatId.split("/");
        if (formatIdParts.length == 2) {
            pid = Integer.parseInt(formatIdParts[1]);
        } else {
            pid = Integer.parseInt(formatId);
        }
        // Sample times are measured from here: consume subtracts timeAtInit, in microseconds, from
        // the current nanoTime/1000.
        fakePesTimeUs = 0;
        timeAtInit = System.nanoTime() / 1000;
        timestampAdjuster.setFirstSampleTimestampUs(Long.MAX_VALUE);
        // bytesRead counts every byte written since the last sample was emitted, including the
        // one-byte lead-in.
        this.output = extractorOutput.track(generator.getTrackId(), trackType);
        this.output.sampleData(new ParsableByteArray(csd0bytes), csd0bytes.length);
        bytesRead = csd0bytes.length;
        if (trackType == C.TRACK_TYPE_VIDEO) {
            Log.d(TAG, "Video Track Format created.");
            // Fixed video format values: 2000000 bitrate, unknown max input size, 1920x1080 and 50
            // fps; caPrivateData is passed through to the format.
            this.output.format(Format.createVideoSampleFormat(formatId,
                    trackMimeType,
                    trackMimeType.substring(trackMimeType.indexOf("/") + 1),
                    2000000,
                    Format.NO_VALUE,
                    1920,
                    1080,
                    50,
                    Collections.singletonList(csd0bytes),
                    0,
                    1.0f,
                    null,
                    caPrivateData)
            );
        } else if (trackType == C.TRACK_TYPE_AUDIO) {
            Log.d(TAG, "Audio Track Format created.");
            // The format values are constants rather than read from the stream. The MIME subtype
            // is used as the codecs string; for example, "audio/ac3" gives "ac3".
            this.output.format(Format.createAudioSampleFormat(
                    formatId,
                    trackMimeType,
                    trackMimeType.substring(trackMimeType.indexOf("/") + 1),
                    -1,
                    -1,
                    2,
                    48000,
                    Collections.singletonList(csd0bytes),
                    null,
                    caPrivateData,
                    -1,
                    esInfo.language
            ));
        } else if (trackType == C.TRACK_TYPE_TEXT) {
            Log.d(TAG, "Text Track Format created.");
            // Text tracks get neither initialization data nor caPrivateData.
            this.output.format(
                    Format.createSampleFormat(formatId,
                            trackMimeType,
                            null,
                            Format.NO_VALUE,
                            null,
                            null));
        }
    }

    /**
     * Does nothing: gathered packets, bytesRead and the timestamp carry on unchanged.
     */
    @Override
    public void seek() {
    }

    @Override
    public void consume(ParsableByteArray data, int flags) throws ParserException {
        // The IV passed in the crypto data is always 16 zero bytes.
        byte[] mIv = new byte[16];

        // A mode of 0 means setEcmData never chose CBC or CTR, so CBC is used.
        if (ecmDecryptMode == 0 ) {
            ecmDecryptMode = C.CRYPTO_MODE_AES_CBC;
        }
        // A new payload unit starts: flush the packets gathered so far as one encrypted sample.
        if ((flags & 0x1) != 0 && bytesRead > 1) {
            // Example: after three packets, bytesRead is 1 + 3 × 188 = 565. The sample is 565
            // bytes with offset 0, so it ends at the last byte written. The int array holds 564,
            // the packet bytes without the lead-in.
            TrackOutput.CryptoData cryptoData = new TrackOutput.CryptoData(ecmDecryptMode, mIv, 1, 0, ecmData, null, new int[]{bytesRead - 1});
            output.sampleMetadata(fakePesTimeUs, C.BUFFER_FLAG_KEY_FRAME | C.BUFFER_FLAG_ENCRYPTED, bytesRead, 0, cryptoData, null);
            // Keeps timestamps strictly increasing. Example: a previous time of 100000 µs and an
            // elapsed time of 90000 µs give 120000 µs. Then a new lead-in byte starts the next
            // sample.
            long mTimeUs = System.nanoTime() / 1000 - timeAtInit;
            fakePesTimeUs = (mTimeUs > fakePesTimeUs) ? mTimeUs : fakePesTimeUs + 20 * 1000;
            output.sampleData(new ParsableByteArray(new byte[1]), 1);
            bytesRead = 1;
        }

        // The difference is how far the caller has already moved past the start of this packet.
        // For example, position 4 with 184 bytes left means 4 bytes were consumed, so the position
        // goes back by 4. If more than 188 bytes remain, there is no rewind and only 188 bytes are
        // written.
        int bytesLeft = DVB_PACKET_SIZE - data.bytesLeft();
        int pos = data.getPosition();
        if (bytesLeft > 0) {
            // Rewind so the whole TS packet, including its header, is written.
            data.setPosition(pos - bytesLeft);
        }
        output.sampleData(data, DVB_PACKET_SIZE);
        bytesRead += DVB_PACKET_SIZE;
    }

    /**
     * Same field read as in the clear reader: 24 bits and then 5 bits are passed over, and the
     * next 2 bits give 0 for CBC or 1 for CTR. Other values keep the current mode. The raw bytes
     * go into every later sample's crypto data.
     */
    @Override
    public void setEcmData(byte[] data) {
        ecmData = data;

        final ParsableBitArray scratch = new ParsableBitArray();
        scratch.reset(data);
        scratch.readBits(16);
        scratch.skipBits(8);
        scratch.readBits(5);
        byte encType = (byte) scratch.readBits(2);

        if (encType == 0) {
            ecmDecryptMode = C.CRYPTO_MODE_AES_CBC;
        } else if (encType == 1) {
            ecmDecryptMode = C.CRYPTO_MODE_AES_CTR;
        }
    }

    @Override
    public void setCaPrivateData(byte[] privateData) {
        caPrivateData = privateData;
    }

    private void setState(int state) {
        this.state = state;
        bytesRead = 0;
    }


}
