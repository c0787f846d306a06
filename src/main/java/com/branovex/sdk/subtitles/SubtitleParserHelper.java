/*
 * Routes subtitle samples from a player renderer to a native parser, doing the parsing on the
 * thread of the looper given to the constructor. The package-private methods post messages to
 * parserHandler, and handleMessage runs them on that thread, except dequeueInputBuffer, which runs
 * directly on the caller's thread. A format message releases the old Helper, picks a new one by
 * MIME type and passes the matching type to setType; later sample, position and flush messages go
 * to that helper. Each helper hands out input buffers and turns filled ones into text, raw bytes
 * or bitmaps for parseString, parseByteArray or addImageSubtitle, with bitmaps kept in the shared
 * ImagePool.
 */
package com.branovex.sdk.subtitles;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.branovex.utils.Log;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.SubtitleDecoderException;
import com.google.android.exoplayer2.text.SubtitleInputBuffer;
import com.google.android.exoplayer2.text.SubtitleOutputBuffer;
import com.google.android.exoplayer2.text.dvb.DvbDecoder;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.PriorityQueue;

class SubtitleParserHelper implements Handler.Callback {

    private static final String TAG = "SubtitleParserHelper";

    static {
        // Runs once when the class is initialised, so it always precedes the createInstance call
        // in any constructor.
        nativeInit();
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ScalingMode {
    }

    /**
     * Image scaling modes, passed as plain ints to setImageScalingMode.
     */
    static final int IMAGE_SCALE_FILL = 0;
    static final int IMAGE_SCALE_WIDTH_BOTTOM = 1;
    static final int IMAGE_SCALE_WIDTH_TOP = 2;
    static final int IMAGE_SCALE_FIT = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface EdgeType {
    }

    /**
     * Caption edge styles, passed as plain ints to setRenderEdgeType.
     */
    static final int EDGE_TYPE_NONE = 0;
    static final int EDGE_TYPE_OUTLINE = 1;
    static final int EDGE_TYPE_DROP_SHADOW = 2;
    static final int EDGE_TYPE_RAISED = 3;
    static final int EDGE_TYPE_DEPRESSED = 4;

    /**
     * Parser types sent to setType; handleFormat picks one per MIME type, and TYPE_UNKNOWN is
     * never sent by this class.
     */
    static final int TYPE_UNKNOWN = -1;
    static final int TYPE_WEBVTT = 0;
    static final int TYPE_SRT = 1;
    static final int TYPE_TTML = 2;
    static final int TYPE_CEA608 = 3;
    static final int TYPE_MP4_WEBVTT = 4;
    static final int TYPE_IMAGE_POOL = 5;
    /**
     * Message codes posted by the public methods and dispatched by handleMessage on the parser
     * thread.
     */
    private static final int MSG_FORMAT = 0;
    private static final int MSG_SAMPLE = 1;
    private static final int MSG_DISPOSE = 2;
    private static final int MSG_POSITION = 3;
    private static final int MSG_FLUSH = 4;
    private long handle;


    private final ImagePool imagePool;
    private final Handler rendererHandler, parserHandler;
    /**
     * Written on the caller's thread by enqueueInputBuffer but read on the parser thread when a
     * sample is parsed, so it holds whatever URL the latest enqueue call set.
     */
    private String baseUrl;
    /**
     * The current format's helper, replaced on every format message; it is null before the first
     * format, after an unsupported MIME type and after dispose, and then samples, positions and
     * flushes are dropped and dequeueInputBuffer returns null.
     */
    private Helper helper;


    /**
     * The looper decides which thread runs handleMessage; createInstance is called last, once the
     * image pool exists.
     */
    public SubtitleParserHelper(Looper looper, Handler rendererHandler) {
        this.rendererHandler = rendererHandler;
        this.parserHandler = new Handler(looper, this);
        this.imagePool = new ImagePool();
        createInstance();
    }

    ImagePool imagePool() {
        return imagePool;
    }

    /**
     * Message will be processed by the parser thread.
     */
    synchronized void disposeWhenReady() {
        // Queued behind any messages already posted, so pending samples and positions are handled
        // before the helper is released and disposeInstance runs.
        parserHandler.obtainMessage(MSG_DISPOSE).sendToTarget();
    }

    void flush() {
        parserHandler.obtainMessage(MSG_FLUSH).sendToTarget();
    }

    /**
     * Reads the field once into a local so a format change on the parser thread cannot null it
     * between the check and the call.
     */
    SubtitleInputBuffer dequeueInputBuffer() {
        Helper helper = this.helper;
        return helper != null ? helper.dequeueInputBuffer() : null;
    }

    /**
     * The render flag travels in arg1 as 1 or 0; with render false the helper only takes the
     * buffer back without parsing it.
     */
    void enqueueInputBuffer(SubtitleInputBuffer buffer, String baseUrl, boolean render) {
        this.baseUrl = baseUrl;
        parserHandler.obtainMessage(MSG_SAMPLE, render ? 1 : 0, 0, buffer).sendToTarget();
    }

    void setFormat(Format format) {
        parserHandler.obtainMessage(MSG_FORMAT, format).sendToTarget();
    }

    void updatePlayerPosition(long positionUs) {
        // The position is boxed into msg.obj, and handleMessage unboxes it as a Long.
        parserHandler.obtainMessage(MSG_POSITION, positionUs).sendToTarget();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Unrecognised codes fall through, and every message is reported as handled.
        switch (msg.what) {

            case MSG_FORMAT:
                handleFormat((Format) msg.obj);
                break;

            case MSG_SAMPLE:
                handleSample((SubtitleInputBuffer) msg.obj, msg.arg1 == 1);
                break;

            case MSG_POSITION:
                handlePosition((Long) msg.obj);
                break;

            case MSG_FLUSH:
                handleFlush();
                break;

            case MSG_DISPOSE:
                releaseHelper();
                disposeInstance();
                break;
        }
        return true;
    }

    private void releaseHelper() {
        if (helper != null) {
            helper.release();
            helper = null;
        }
    }

    private void handleFormat(Format format) {
        // The old helper is released before the format is inspected, so a null or unsupported
        // format leaves no helper and samples are dropped until a supported format arrives.
        releaseHelper();
        if (format != null) {
            if (MimeTypes.TEXT_VTT.equals(format.sampleMimeType)) {
                helper = new WebVttHelper();
                setType(TYPE_WEBVTT);
            } else if ("text/plain".equals(format.sampleMimeType)) {
                helper = new SrtHelper();
                setType(TYPE_SRT);
            } else if (MimeTypes.APPLICATION_TTML.equals(format.sampleMimeType)) {
                helper = new TtmlHelper();
                setType(TYPE_TTML);
            } else if (MimeTypes.APPLICATION_CEA608.equals(format.sampleMimeType)) {
                helper = new Cea608Helper();
                setType(TYPE_CEA608);
            } else if (MimeTypes.APPLICATION_DVBSUBS.equals(format.sampleMimeType)) {
                // DVB decoding needs the track's initialization data, taken straight from the
                // format.
                helper = new DvbSubsHelper(format.initializationData);
                setType(TYPE_IMAGE_POOL);
            } else if (MimeTypes.APPLICATION_MP4VTT.equals(format.sampleMimeType)) {
                helper = new Mp4WebVttHelper();
                setType(TYPE_MP4_WEBVTT);
            } else {
                Log.e(TAG, "Unknown mime type for subtitle track: " + format.sampleMimeType);
            }
        }

    }

    private void handleSample(SubtitleInputBuffer buffer, boolean render) {
        if (helper != null) {
            helper.enqueueInputBuffer(buffer, render);
        }
    }

    private void handlePosition(long positionUs) {
        if (helper != null) {
            helper.onPlayerPositionUpdated(positionUs);
        }
    }

    private void handleFlush() {
        if (helper != null) {
            helper.flush();
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        disposeInstance();
    }

    private native void createInstance();

    private native void disposeInstance();

    private static native void nativeInit();

    native void addImageSubtitle(String imageId, float start, float end, float sourceHeight, float imagePosition, int boundingRectWidth, int boundingRectHeight, long timeUs) throws Exception;

    native void clearPool();

    native void enableDebugRendering(boolean value);

    native void enableRenderAutoFlowText(boolean value);

    native void enableRenderDrawOnCanvasArea(boolean value);

    native void parseByteArray(byte[] bytes, long renderTimeMs) throws Exception;

    native void parseString(String value, String baseUrl, long renderTimeMs) throws Exception;

    native void parseStringSubsamples(byte[] data, int[] subsamples, long timeUs) throws Exception;

    native void render(SubtitlesRenderContext context, ImagePool imagePool);

    native void setImageScalingMode(int mode);

    native void setRenderBackgroundColor(int color, boolean useDefault);

    native void setRenderBottomMargin(int value);

    native void setRenderEdgeBlurRadius(int radius, boolean useDefault);

    native void setRenderEdgeColor(int edgeColor, boolean useDefault);

    native void setRenderEdgeThickness(int edgeThickness, boolean useDefault);

    native void setRenderEdgeType(int edgeType);

    native void setRenderFontScale(float scale);

    native void setRenderFontSize(int fontSize, boolean isRelative);

    native void setRenderForegroundColor(int color, boolean useDefault);

    native void setRenderLeftMargin(int value);

    native void setRenderRegionColor(int color, boolean useDefault);

    native void setRenderRightMargin(int value);

    native void setRenderTopMargin(int value);

    native void setRenderWindowColor(int color, boolean useDefault);

    native void setType(int type);

    native boolean updateRenderModel(long positionUs);

    /**
     * dequeueInputBuffer may be called from the caller's thread while the other methods run on the
     * parser thread, so implementations guard their shared buffer state with synchronized.
     */
    private interface Helper {

        SubtitleInputBuffer dequeueInputBuffer();

        void enqueueInputBuffer(SubtitleInputBuffer buffer, boolean queue);

        void onPlayerPositionUpdated(long position);

        void flush();

        void release();

    }

    /**
     * Shares one reusable input buffer: dequeueInputBuffer hands it out only when it is not
     * already out, and enqueueInputBuffer parses its contents as text and marks it free again.
     */
    private abstract class BaseHelper implements Helper {

        private final SubtitleInputBuffer inputBuffer;

        /**
         * Kept so flush can send the same parser type to setType again after clearing the pool.
         */
        private int type;
        private boolean isInputBufferDequeued;

        protected BaseHelper(int type) {
            inputBuffer = new SubtitleInputBuffer();
            this.type = type;
        }

        @Override
        public synchronized SubtitleInputBuffer dequeueInputBuffer() {
            if (isInputBufferDequeued) {
                return null;
            } else {
                isInputBufferDequeued = true;
                return inputBuffer;
            }
        }

        @Override
        public void enqueueInputBuffer(SubtitleInputBuffer buffer, boolean render) {
            // Ignored unless the buffer is currently handed out; the buffer passed in is used as
            // given and not checked against inputBuffer.
            if (isInputBufferDequeued) {
                if (render) {
                    long timeUs;
                    // A buffer marked OFFSET_SAMPLE_RELATIVE is timed by its own timeUs; otherwise
                    // subsampleOffsetUs is used as the time, so a buffer with timeUs 5000000 and
                    // offset 2000000 is parsed at 2000000.
                    if (buffer.subsampleOffsetUs == Format.OFFSET_SAMPLE_RELATIVE) {
                        timeUs = buffer.timeUs;
                    } else {
                        timeUs = buffer.subsampleOffsetUs;
                    }

                    try {
                        // The whole buffer up to its limit is decoded as one string (stock
                        // ExoPlayer's buffers carry no subsample table, which the fork's did).
                        parseString(new String(buffer.data.array(), 0, buffer.data.limit()), baseUrl, timeUs);
                    } catch (Exception e) {
                    }
                }
                // Reached whether or not the sample was rendered or parsing threw, so the buffer
                // always becomes available again.
                isInputBufferDequeued = false;
            }
        }

        @Override
        public void onPlayerPositionUpdated(long position) {
        }

        @Override
        public void flush() {
            // Clears parsed content, takes the buffer back and resends the parser type.
            clearPool();
            isInputBufferDequeued = false;
            setType(type);
        }

        @Override
        public void release() {
        }
    }

    private class TtmlHelper extends BaseHelper {
        TtmlHelper() {
            super(TYPE_TTML);
        }
    }

    private class SrtHelper extends BaseHelper {
        SrtHelper() {
            super(TYPE_SRT);
        }
    }

    private class WebVttHelper extends BaseHelper {
        WebVttHelper() {
            super(TYPE_WEBVTT);
        }
    }

    /**
     * Keeps a pool of ten input buffers; rendered ones wait in a priority queue ordered by time
     * and arrival until the player position reaches them, and their raw bytes then go to
     * parseByteArray.
     */
    private class Cea608Helper implements Helper {

        private static final int NUM_INPUT_BUFFERS = 10;

        private final LinkedList<CeaInputBuffer> availableInputBuffers;
        private final PriorityQueue<CeaInputBuffer> queuedInputBuffers;

        /**
         * Arrival counter stamped on each buffer to order samples that share a timestamp; reset to
         * 0 on flush.
         */
        private long queuedInputBufferCount;

        Cea608Helper() {
            availableInputBuffers = new LinkedList<>();
            queuedInputBuffers = new PriorityQueue<>();
            for (int i = 0; i < NUM_INPUT_BUFFERS; i++) {
                availableInputBuffers.add(new CeaInputBuffer());
            }
        }

        @Override
        public synchronized SubtitleInputBuffer dequeueInputBuffer() {
            // Returns null once all ten buffers are out or queued; buffers come back only through
            // enqueue or when a position update consumes them.
            return availableInputBuffers.isEmpty() ? null : availableInputBuffers.pollFirst();
        }

        @Override
        public void enqueueInputBuffer(SubtitleInputBuffer buffer, boolean render) {
            // Buffers that did not come from this pool are ignored.
            if (buffer instanceof CeaInputBuffer) {
                CeaInputBuffer ceaInputBuffer = (CeaInputBuffer) buffer;
                ceaInputBuffer.queuedInputBufferCount = queuedInputBufferCount++;
                // Decode-only or non-rendered samples go straight back to the pool without being
                // queued.
                if (render && !buffer.isDecodeOnly()) {
                    queuedInputBuffers.add(ceaInputBuffer);
                } else {
                    synchronized (Cea608Helper.this) {
                        availableInputBuffers.add(ceaInputBuffer);
                    }
                }
            }

        }

        @Override
        public void onPlayerPositionUpdated(long position) {
            // Drains every queued buffer whose time is at or before the position, in time order;
            // with buffers at 1000, 2000 and 3000 and position 2500, the first two are parsed and
            // the third waits.
            while (!queuedInputBuffers.isEmpty()
                    && queuedInputBuffers.peek().timeUs <= position) {
                CeaInputBuffer oldestQueuedInputBuffer = queuedInputBuffers.poll();
                long timeUs = oldestQueuedInputBuffer.timeUs;
                try {
                    // Copies only the bytes up to the data limit, so the native parser sees
                    // exactly this sample.
                    parseByteArray(Arrays.copyOfRange(oldestQueuedInputBuffer.data.array(), 0, oldestQueuedInputBuffer.data.limit()), timeUs);
                } catch (Exception e) {
                }
                // Synchronized because dequeueInputBuffer removes from the same list on another
                // thread.
                synchronized (Cea608Helper.this) {
                    availableInputBuffers.add(oldestQueuedInputBuffer);
                }
            }
        }

        @Override
        public synchronized void flush() {
            // Only queued buffers return to the pool; buffers still held by the caller stay out
            // until enqueued.
            while (!queuedInputBuffers.isEmpty()) {
                CeaInputBuffer oldestQueuedInputBuffer = queuedInputBuffers.poll();
                availableInputBuffers.add(oldestQueuedInputBuffer);
            }
            queuedInputBufferCount = 0;
            clearPool();
            setType(TYPE_CEA608);
        }

        @Override
        public void release() {

        }
    }

    /**
     * Wraps ExoPlayer's DvbDecoder, allowing one input buffer out at a time; on each position
     * update it pulls decoded output, stores each bitmap cue in the image pool under a new id and
     * registers it with addImageSubtitle.
     */
    private class DvbSubsHelper implements Helper {

        private final DvbDecoder dvbDecoder;

        private boolean isInputBufferDequeued;

        /**
         * Counter for image ids, so ids run "0", "1", "2" and restart at "0" after flush.
         */
        private int imageId;
        /**
         * Times of the latest and the previous decoded output buffers, used to skip stale
         * positions.
         */
        private long lastTimestampUs, lastButOneTimestampUs;

        DvbSubsHelper(List<byte[]> initializationData) {
            dvbDecoder = new DvbDecoder(initializationData);
        }

        @Override
        public synchronized SubtitleInputBuffer dequeueInputBuffer() {
            if (isInputBufferDequeued) {
                return null;
            } else {
                try {
                    // The flag is set only when the decoder actually returns a buffer, so a null
                    // result lets the next call try again.
                    SubtitleInputBuffer inputBuffer = dvbDecoder.dequeueInputBuffer();
                    if (inputBuffer != null) {
                        isInputBufferDequeued = true;
                    }
                    return inputBuffer;
                } catch (SubtitleDecoderException e) {
                    return null;
                }
            }
        }

        @Override
        public synchronized void enqueueInputBuffer(SubtitleInputBuffer buffer, boolean render) {
            if (isInputBufferDequeued) {
                try {
                    // The flag is cleared only when the decoder accepts the buffer; if queueing
                    // throws, the buffer counts as still out.
                    dvbDecoder.queueInputBuffer(buffer);
                    isInputBufferDequeued = false;
                } catch (SubtitleDecoderException e) {
                }
            }
        }

        @Override
        public void onPlayerPositionUpdated(long position) {
            try {
                // Skip positions that lie before the last-but-one output timestamp
                if (lastButOneTimestampUs > position) return;
                // With lastButOne at 3 s and last at 5 s, position 4 s passes and lastButOne
                // becomes 5 s; a later position of 4.5 s then returns here unprocessed.
                lastButOneTimestampUs = lastTimestampUs;

                dvbDecoder.setPositionUs(position);
                SubtitleOutputBuffer outputBuffer = dvbDecoder.dequeueOutputBuffer();
                if (outputBuffer != null) {
                    lastTimestampUs = outputBuffer.timeUs;
                    // Only cues active at this position are taken, and only those carrying a
                    // bitmap are added.
                    for (Cue cue : outputBuffer.getCues(position)) {
                        if (cue.bitmap != null) {
                            String id = String.valueOf(imageId++);
                            imagePool.addImage(id, new ImageEntry(cue.bitmap));
                            try {
                                addImageSubtitle(id, cue.position, cue.line, cue.size, cue.bitmapHeight, cue.bitmap.getWidth(), cue.bitmap.getHeight(), outputBuffer.timeUs);
                            } catch (Exception e) {
                            }
                        }
                    }
                    // Hands the output buffer back to the decoder for reuse.
                    outputBuffer.release();
                }
            } catch (SubtitleDecoderException e) {
            }
        }

        @Override
        public synchronized void flush() {
            // Resets decoder, native pool, images, id counter, buffer flag and timestamps
            // together, then resends the parser type.
            dvbDecoder.flush();
            clearPool();
            imagePool.clear();
            imageId = 0;
            isInputBufferDequeued = false;
            lastButOneTimestampUs = lastTimestampUs = 0;
            setType(TYPE_IMAGE_POOL);
        }

        @Override
        public void release() {
            // Flushes first so images and native state are cleared before the decoder is released.
            flush();
            dvbDecoder.release();
        }
    }

    /**
     * Ordered so end-of-stream buffers sort last, then by ascending timeUs, then by arrival count;
     * two buffers both at 2000 us with counts 4 and 7 come out as 4 first.
     */
    private static final class CeaInputBuffer extends SubtitleInputBuffer implements Comparable<CeaInputBuffer> {

        private long queuedInputBufferCount;

        @Override
        public int compareTo(CeaInputBuffer other) {
            if (isEndOfStream() != other.isEndOfStream()) {
                return isEndOfStream() ? 1 : -1;
            } else {
                // Only the sign of the difference decides the result, so it is never narrowed to
                // an int.
                long delta = timeUs - other.timeUs;
                if (delta == 0) {
                    delta = queuedInputBufferCount - other.queuedInputBufferCount;
                    if (delta == 0) {
                        return 0;
                    }
                }
                return delta > 0 ? 1 : -1;
            }
        }
    }

    /**
     * Rebuilds a small WebVTT document from each MP4 sample's boxes and passes it to parseString,
     * using a single input buffer handed back and forth.
     */
    private class Mp4WebVttHelper implements Helper {

        private final int BOX_HEADER_SIZE = 8;
        /**
         * Box type four-character codes as the big-endian ints that readInt returns.
         */
        private final int TYPE_payl =
                Util.getIntegerCodeForString("payl");
        private final int TYPE_sttg =
                Util.getIntegerCodeForString("sttg");
        private final int TYPE_vttc =
                Util.getIntegerCodeForString("vttc");

        private final ParsableByteArray sampleData;

        private SubtitleInputBuffer inputBuffer;

        Mp4WebVttHelper() {
            inputBuffer = new SubtitleInputBuffer();
            sampleData = new ParsableByteArray();
        }

        @Override
        public synchronized SubtitleInputBuffer dequeueInputBuffer() {
            // Nulls the field on hand-out, so a second call returns null until the buffer comes
            // back through enqueueInputBuffer.
            SubtitleInputBuffer tempBuffer = inputBuffer;
            inputBuffer = null;
            return tempBuffer;
        }

        @Override
        public void enqueueInputBuffer(SubtitleInputBuffer buffer, boolean render) {
            if (render) {
                try {
                    String text = parseBoxes(buffer);
                    if (text != null) {
                        long timeUs;
                        if (buffer.subsampleOffsetUs == Format.OFFSET_SAMPLE_RELATIVE) {
                            timeUs = buffer.timeUs;
                        } else {
                            timeUs = buffer.subsampleOffsetUs;
                        }
                        parseString(text, baseUrl, timeUs);
                    }
                } catch (Exception e) {
                }
            }
            synchronized (this) {
                // Takes the buffer back whether or not it was rendered or parsed.
                inputBuffer = buffer;
            }
        }

        @Override
        public void flush() {
            clearPool();
            setType(TYPE_MP4_WEBVTT);
        }

        @Override
        public void onPlayerPositionUpdated(long time) {

        }

        @Override
        public void release() {

        }

        private String parseBoxes(SubtitleInputBuffer inputBuffer) {
            // Reads only up to the buffer's limit, so stale bytes past the sample are not parsed.
            sampleData.reset(inputBuffer.data.array(), inputBuffer.data.limit());
            // Header needed for the text to parse as WebVTT; a sample with no vttc box yields only
            // this header.
            String text = "WEBVTT" + "\n\n";

            while (sampleData.bytesLeft() > 0) {
                if (sampleData.bytesLeft() < BOX_HEADER_SIZE) {
                    Log.e(TAG, "Invalid Mp4 WebVTT Top Level box header");
                    return null;
                }
                // Each box starts with a 4-byte size that includes the 8-byte header, then a
                // 4-byte type.
                int boxSize = sampleData.readInt();
                int boxType = sampleData.readInt();
                if (boxType == TYPE_vttc) {
                    int bytesRemaining = boxSize - BOX_HEADER_SIZE;
                    // Every vttc box gets the same cue timing line, and the sample's own time is
                    // passed separately to parseString.
                    text += "00:00:00.000 --> 00:01:00.000";
                    while (bytesRemaining > 0) {
                        if (bytesRemaining < BOX_HEADER_SIZE) {
                            Log.e(TAG, "Invalid Mp4 WebVTT vtt cue box header");
                            return null;
                        }
                        int cueBoxSize = sampleData.readInt();
                        int cueBoxType = sampleData.readInt();
                        bytesRemaining -= BOX_HEADER_SIZE;
                        int payloadSize = cueBoxSize - BOX_HEADER_SIZE;
                        // Each child box's payload is read as UTF-8 and skipped whatever its type,
                        // so unknown child boxes only cost a newline.
                        String payloadText = Util.fromUtf8Bytes(sampleData.getData(),
                                sampleData.getPosition(), payloadSize);
                        sampleData.skipBytes(payloadSize);
                        bytesRemaining -= payloadSize;
                        // Settings go on the timing line and payload text on the next line; sttg
                        // "align:start" followed by payl "Hello" gives "00:00:00.000 -->
                        // 00:01:00.000 align:start", a newline, then "Hello".
                        if (cueBoxType == TYPE_sttg) {
                            text += " " + payloadText.trim();
                        }
                        if (!text.endsWith("\n")) {
                            text += "\n";
                        }
                        if (cueBoxType == TYPE_payl) {
                            text += payloadText.trim();
                        }
                    }

                    // Ends each cue with a blank line, adding one or two newlines as needed so the
                    // next cue starts a new block.
                    if (!text.endsWith("\n\n")) {
                        if (!text.endsWith("\n")) {
                            text += "\n";
                        }
                        text += "\n";
                    }
                } else {
                    // Boxes other than vttc are skipped whole using their declared size.
                    sampleData.skipBytes(boxSize - BOX_HEADER_SIZE);
                }
            }
            return text;
        }
    }
}
