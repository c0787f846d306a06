/*
 * Maps a transport-stream stream type to a track type, a MIME type and one of ExoPlayer's
 * elementary stream readers, then parses that stream in software. The constructor picks the
 * reader. init wraps it in a PesReader and hands it the timestamp adjuster, extractor output and
 * id generator. seek and consume simply forward to that PesReader, so init must run before either
 * of them. ECM bytes and CA private data are stored as they arrive; the ECM bytes also set the
 * crypto mode. For H.264 and H.265, caption formats are read from the stream's descriptors and
 * passed to the SEI reader.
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
import com.google.android.exoplayer2.extractor.ts.Ac3Reader;
import com.google.android.exoplayer2.extractor.ts.Ac4Reader;
import com.google.android.exoplayer2.extractor.ts.AdtsReader;
import com.google.android.exoplayer2.extractor.ts.DtsReader;
import com.google.android.exoplayer2.extractor.ts.DvbSubtitleReader;
import com.google.android.exoplayer2.extractor.ts.DvbTeletextReader;
import com.google.android.exoplayer2.extractor.ts.ElementaryStreamReader;
import com.google.android.exoplayer2.extractor.ts.H262Reader;
import com.google.android.exoplayer2.extractor.ts.H264Reader;
import com.google.android.exoplayer2.extractor.ts.H265Reader;
import com.google.android.exoplayer2.extractor.ts.LatmReader;
import com.google.android.exoplayer2.extractor.ts.MpegAudioReader;
import com.google.android.exoplayer2.extractor.ts.PesReader;
import com.google.android.exoplayer2.extractor.ts.SeiReader;
import com.google.android.exoplayer2.extractor.ts.TsExtractor;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.text.cea.Cea708InitializationData;
import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.ParsableBitArray;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;

import java.util.ArrayList;
import java.util.List;

/**
 * Reader for clear streams that parses each elementary stream in software through a {@link PesReader}.
 */
public final class PesReaderClearDMX extends PesReaderScramble {

    private static final String TAG = "PesReaderClearDMX";
    private static final int STATE_FINDING_HEADER = 0;
    private static final int STATE_READING_HEADER = 1;
    private static final int STATE_READING_HEADER_EXTENSION = 2;
    private static final int STATE_READING_BODY = 3;

    private static final int HEADER_SIZE = 9;
    private static final int MAX_HEADER_EXTENSION_SIZE = 10;
    private static final int PES_SCRATCH_SIZE = 10;

    /**
     * Descriptor tag that getClosedCaptionFormats looks for; descriptors with any other tag are
     * skipped whole.
     */
    private static final int DESCRIPTOR_TAG_CAPTION_SERVICE = 0x86;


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
    private List<Format> closedCaptionFormats;
    private ElementaryStreamReader esReader;
    private PesReader pesReader;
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
     * The stream type alone decides trackType, trackMimeType and esReader here. esInfo supplies
     * the language, DVB subtitle entries and caption descriptors that some readers need.
     */
    public PesReaderClearDMX(int streamType, TsPayloadReader.EsInfo esInfo, WvCasSessionManager casSessionManager) {
        esReader = null;
        pesReader = null;

        this.streamType = streamType;
        this.esInfo = esInfo;
        this.casSessionManager = casSessionManager;

        switch (streamType) {
            case TsExtractor.TS_STREAM_TYPE_AAC_ADTS:
                trackMimeType = MimeTypes.AUDIO_AAC;
                Log.d(TAG, "Creating ADTS Reader ");
                esReader = new AdtsReader(false, esInfo.language);
                trackType = C.TRACK_TYPE_AUDIO;
                break;
            case TsExtractor.TS_STREAM_TYPE_H262:
                trackType = C.TRACK_TYPE_VIDEO;
                trackMimeType = MimeTypes.VIDEO_MPEG2;
                esReader = new H262Reader();
                break;
            case TsExtractor.TS_STREAM_TYPE_H264:
                trackType = C.TRACK_TYPE_VIDEO;
                trackMimeType = MimeTypes.VIDEO_H264;
                // The SEI reader gets the caption formats parsed from this stream's descriptors,
                // so embedded CEA-608/708 captions become their own tracks. In ExoPlayer's
                // H264Reader the two booleans allow non-IDR keyframes and turn off access-unit
                // detection.
                esReader = new H264Reader(new SeiReader(getClosedCaptionFormats(esInfo)), true, false);
                break;
            case TsExtractor.TS_STREAM_TYPE_H265:
                trackType = C.TRACK_TYPE_VIDEO;
                trackMimeType = MimeTypes.VIDEO_H265;
                esReader = new H265Reader(new SeiReader(getClosedCaptionFormats(esInfo)));
                break;
            // MPA and MPA_LSF share one MIME type and reader, and so do AC3 and E-AC3 (with
            // distinct MIME types), so the case lists must stay in step when either side changes.
            case TsExtractor.TS_STREAM_TYPE_MPA:
                trackType = C.TRACK_TYPE_AUDIO;
                trackMimeType = MimeTypes.AUDIO_MPEG;
                esReader = new MpegAudioReader(esInfo.language);
                break;
            case TsExtractor.TS_STREAM_TYPE_MPA_LSF:
                trackType = C.TRACK_TYPE_AUDIO;
                trackMimeType = MimeTypes.AUDIO_MPEG;
                esReader = new MpegAudioReader(esInfo.language);
                break;
            case TsExtractor.TS_STREAM_TYPE_AC3:
                trackType = C.TRACK_TYPE_AUDIO;
                trackMimeType = MimeTypes.AUDIO_AC3;
                esReader = new Ac3Reader(esInfo.language);
                break;
            case TsExtractor.TS_STREAM_TYPE_E_AC3:
                trackType = C.TRACK_TYPE_AUDIO;
                trackMimeType = MimeTypes.AUDIO_E_AC3;
                esReader = new Ac3Reader(esInfo.language);
                break;
            case TsExtractor.TS_STREAM_TYPE_DTS:
            case TsExtractor.TS_STREAM_TYPE_HDMV_DTS:
                trackType = C.TRACK_TYPE_AUDIO;
                trackMimeType = MimeTypes.AUDIO_DTS;
                esReader = new DtsReader(esInfo.language);
                break;
            case TsExtractor.TS_STREAM_TYPE_DVBSUBS:
                trackType = C.TRACK_TYPE_TEXT;
                trackMimeType = MimeTypes.APPLICATION_DVBSUBS;
                esReader = new DvbSubtitleReader(esInfo.dvbSubtitleInfos);
                break;
            case TsExtractor.TS_STREAM_TYPE_AAC_LATM:
                trackType = C.TRACK_TYPE_AUDIO;
                trackMimeType = MimeTypes.AUDIO_AAC;
                esReader = new LatmReader(esInfo.language);
                break;
            case 0x56: // DVB teletext
                trackType = C.TRACK_TYPE_TEXT;
                trackMimeType = "application/dvbttx";
                esReader = new DvbTeletextReader(esInfo.dvbSubtitleInfos);
                break;
            case TsExtractor.TS_STREAM_TYPE_AC4:
                trackType = C.TRACK_TYPE_AUDIO;
                trackMimeType = MimeTypes.AUDIO_AC4;
                esReader = new Ac4Reader(esInfo.language);
                break;
            // Unrecognised stream types get an unknown track type and an empty MIME type, and
            // esReader stays null.
            default:
                trackType = C.TRACK_TYPE_UNKNOWN;
                trackMimeType = "";
                break;
        }
        Log.d(TAG, "PesReaderClearDMX created. trackType:" + trackType + " mimeType: " + trackMimeType);
    }

    @Override
    public int getTrackType() {
        return trackType;
    }

    /**
     * The PesReader is created here rather than in the constructor, so seek and consume depend on
     * this call having run first. It wraps the reader chosen in the constructor.
     */
    @Override
    public void init(
            TimestampAdjuster timestampAdjuster,
            ExtractorOutput output,
            TsPayloadReader.TrackIdGenerator generator) {

        this.timestampAdjuster = timestampAdjuster;
        this.extractorOutput = output;
        this.idGenerator = generator;

        pesReader = new PesReader(this.esReader);

        // In ExoPlayer's TimestampAdjuster, Long.MAX_VALUE means timestamps are not offset, so
        // sample times keep the stream's own clock.
        timestampAdjuster.setFirstSampleTimestampUs(Long.MAX_VALUE);
        this.pesReader.init(timestampAdjuster, extractorOutput, generator);
    }

    /**
     * Resets parsing by forwarding to the PesReader made in init.
     */
    @Override
    public void seek() {
        pesReader.seek();
    }

    /**
     * Each call carries one TS packet payload. The flags come from the transport-stream layer and
     * pass unchanged to the PesReader, which assembles PES packets and feeds esReader.
     */
    @Override
    public void consume(ParsableByteArray data, int flags) throws ParserException {
        pesReader.consume(data, flags);
    }

    /**
     * Keeps the raw ECM bytes and reads a 2-bit field from them. The first 24 bits and the next 5
     * bits are passed over, so the field sits in the fourth byte just below its top bit. For
     * example, if the fourth byte is 0x20, the field is 01 and the mode becomes CTR.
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

        // Field values 2 and 3 change nothing, so the previous mode, or the initial 0, is kept.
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

    /**
     * Walks the descriptor loop as tag byte, length byte, then body. Inside a caption service
     * descriptor, the low 5 bits of the first body byte give the service count, and each service
     * takes 6 bytes: 3 for the language, 1 service byte, 1 flags byte and 1 reserved byte. Empty
     * descriptor bytes give an empty list.
     */
    private List<Format> getClosedCaptionFormats(TsPayloadReader.EsInfo esInfo) {
        ParsableByteArray scratch = new ParsableByteArray(esInfo.descriptorBytes);
        List<Format> closedCaptionFormats = new ArrayList<>();
        while (scratch.bytesLeft() > 0) {
            int descriptorTag = scratch.readUnsignedByte();
            int descriptorLength = scratch.readUnsignedByte();
            int nextDescriptorPosition = scratch.getPosition() + descriptorLength;
            if (descriptorTag == DESCRIPTOR_TAG_CAPTION_SERVICE) {
                // Example: a body of 0xC1 followed by one 6-byte service gives 1 service, and the
                // descriptor length is 7.
                int numberOfServices = scratch.readUnsignedByte() & 0x1F;
                for (int i = 0; i < numberOfServices; i++) {
                    String language = scratch.readString(3);
                    int captionServiceByte = scratch.readUnsignedByte();
                    final String mimeType;
                    final int accessibilityChannel;
                    // A set top bit selects CEA-708 with the channel taken from the low 6 bits;
                    // for example, 0x81 gives channel 1. Otherwise the service is CEA-608 and
                    // always uses channel 1.
                    if ((captionServiceByte & 0x80) != 0) {
                        mimeType = MimeTypes.APPLICATION_CEA708;
                        accessibilityChannel = captionServiceByte & 0x3F;
                    } else {
                        mimeType = MimeTypes.APPLICATION_CEA608;
                        accessibilityChannel = 1;
                    }
                    byte flagsByte = (byte) scratch.readUnsignedByte();
                    // Skip the remaining reserved bits.
                    scratch.skipBytes(1);
                    boolean isCea708 = (captionServiceByte & 0x80) != 0;
                    List<byte[]> initializationData = null;
                    if (isCea708) {
                        // Only CEA-708 formats carry initialization data, built from this flags
                        // bit.
                        boolean isWideAspectRatio = (flagsByte & 0x40) != 0;
                        initializationData = Cea708InitializationData.buildData(isWideAspectRatio);
                    }
                    closedCaptionFormats.add(Format.createTextSampleFormat(
                            null /* id */,
                            mimeType,
                            null /* codecs */,
                            Format.NO_VALUE,
                            0 /* selectionFlags */,
                            language,
                            accessibilityChannel,
                            null /* drmInitData */,
                            Format.OFFSET_SAMPLE_RELATIVE /* subsampleOffsetUs*/,
                            initializationData));
                }
            }
            // Jumping to the offset computed from the declared length skips descriptors that
            // weren't parsed. It also realigns the reader if a caption descriptor's services used
            // fewer bytes than its length.
            scratch.setPosition(nextDescriptorPosition);
        }
        return closedCaptionFormats;
    }

}
