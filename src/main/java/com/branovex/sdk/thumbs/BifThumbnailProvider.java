/*
 * Serves thumbnails from a single BIF file. The first request starts a background load that either
 * fetches the whole file or reads it as a stream. The file is parsed as a header, then an index
 * table of timestamps and byte offsets, then the raw bytes of each image in turn. Lookups run on a
 * separate provider thread, decode the stored bytes and post the bitmap to the player's main
 * handler. A request for a position without loaded image bytes is parked in one slot and replayed
 * when loading ends, or, while streaming, once an image at or past its position has been read. The
 * provider's lock guards the bif reference, while Bif's own lock guards its entry array and each
 * entry's data.
 */
package com.branovex.sdk.thumbs;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import com.branovex.android.downloader.DownloadableResource;
import com.branovex.android.player.PlayerController;
import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.branovex.android.player.models.ThumbnailDataTrack;
import com.branovex.utils.Log;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

public class BifThumbnailProvider implements ThumbnailProvider {

    /**
     * Parses a BIF file.
     */
    private static class Bif {

        /**
         * Compared against the first eight bytes read in big-endian order; any other value rejects
         * the input.
         */
        private static final long BIF_MAGIC_NUMBER = -8556195776835216886L;

        /**
         * Null until the index table is parsed; entries then exist with null data until their
         * image bytes are read.
         */
        private BifEntry[] entries;

        private final Object entryAccessLock = new Object();

        /**
         * Scans from index 1 for the first entry at or after the position and takes prev as the
         * one before it. With entries at 0, 10 and 20 s and a position of 15 s, the scan stops at
         * 20 s: thumbnailIndex 1 picks 20 s, and 2 picks 10 s because the distances of 5 s tie.
         * The result is null past the last timestamp or when there are fewer than two entries.
         */
        BifEntry getBifEntry(long positionUs, int thumbnailIndex, boolean nearestBackwardKeyThumbnail) {
            synchronized (entryAccessLock) {
                if (entries == null) {
                    return null;
                }
                int index = 1;
                // We could optimise that part in several ways, but until we see that we get real issues with
                // this, we want to keep things simple
                while (true) {
                    if (index >= entries.length) {
                        return null;
                    }
                    BifEntry entry = entries[index];
                    if (entry == null) {
                        return null;
                    }
                    if (entry.timestampUs >= positionUs) {
                        break;
                    }
                    index++;
                }
                final int prev = index - 1;
                // 1 selects the following entry, 2 the closer of both, anything else the preceding one
                final int selected;
                if (thumbnailIndex == 1) {
                    selected = index;
                } else if (thumbnailIndex == 2 && Math.abs((entries[prev].timestampUs - positionUs)) > Math.abs(entries[index].timestampUs - positionUs)) {
                    selected = index;
                } else {
                    selected = prev;
                }

                // With the flag set, an entry whose bytes have not arrived yet counts as missing,
                // so the caller parks the request instead.
                if (entries[selected] == null || nearestBackwardKeyThumbnail && entries[selected].data == null) {
                    return null;
                }
                return entries[selected];
            }
        }

        boolean hasBifEntry(long positionUs, int thumbnailIndex) {
            return getBifEntry(positionUs, thumbnailIndex, true) != null;
        }

        /**
         * Parses an in-memory copy; with no provider, no per-image replay happens.
         */
        void load(byte[] data, int thumbnailIndex) throws IOException {
            ByteArrayInputStream input = new ByteArrayInputStream(data);
            load(input, null, thumbnailIndex);
        }

        /**
         * Publishes the table before reading any image bytes, so lookups can run while images
         * stream in, and notifies provider after each image.
         */
        public void load(InputStream inputStream, BifThumbnailProvider provider, int thumbnailIndex) throws IOException {
            final ParsableInputStream in = new ParsableInputStream(inputStream);

            final long magicNumber = in.readLong();
            if (magicNumber != BIF_MAGIC_NUMBER) {
                throw new IOException("Not a BIF file!");
            }
            // uint8_t[8] magic number
            // uint32_t version
            // uint32_t images
            in.readLittleEndianInt();
            // Count must fit an int because the table becomes a Java array.
            final long numImages = in.readLittleEndianUnsignedInt();
            if (numImages >= Integer.MAX_VALUE) {
                throw new IOException("Invalid number of images in BIF file: " + numImages);
            }

            // uint32_t timestamp multiplier (in ms)
            long timeScale = in.readLittleEndianUnsignedInt();
            if (timeScale == 0) {
                timeScale = 1000;
            }
            // uint8_t[44] reserved
            in.skip(0x2c);

            // uint32_t Index timestamp (in scale)
            // uint32_t Offset (from file start)

            final List<BifEntry> tableEntries = new ArrayList<>();
            // Reads numImages + 1 rows; the last row only closes the previous entry's endOffset
            // and is not kept. With 2 images, rows 0 and 1 are stored and row 2 supplies the end
            // of row 1, while a raw timestamp of 5 with a multiplier of 1000 becomes 5 000 000 µs.
            for (int i = 0; i <= numImages; i++) {
                final BifEntry bifEntry = new BifEntry();
                // Timestamps are in units of the multiplier and offsets in bytes
                bifEntry.timestampUs = in.readLittleEndianUnsignedInt() * timeScale * 1000;
                bifEntry.startOffset = in.readLittleEndianUnsignedInt();
                // The end of each image is the start offset of the following table entry
                if (i > 0) {
                    final BifEntry previous = tableEntries.get(i - 1);
                    // Offsets may not decrease, and each gap must fit an int because it is cast to
                    // an image size below.
                    if (bifEntry.startOffset < previous.startOffset
                            || bifEntry.startOffset - previous.startOffset > Integer.MAX_VALUE) {
                        throw new IOException("Invalid image offset in BIF file: " + bifEntry.startOffset);
                    }
                    previous.endOffset = bifEntry.startOffset;
                }

                if (i < numImages) {
                    tableEntries.add(bifEntry);
                }
            }
            // Published under the lock so a concurrent lookup sees either no table or the complete
            // one.
            synchronized (entryAccessLock) {
                entries = tableEntries.toArray(new BifEntry[0]);
            }
            // uint32_t 0xFFFFFFFF
            // uint32_t Global-Offset (file-end)

            for (int index = 0; index < numImages; index++) {

                BifEntry entry;
                int size;
                long ts;
                // Fields are copied under the lock and the read happens outside it, so lookups are
                // not blocked during I/O.
                synchronized (entryAccessLock) {
                    entry = entries[index];
                    size = (int) (entry.endOffset - entry.startOffset);
                    ts = entry.timestampUs;
                }

                final byte[] data = in.readFully(size);
                synchronized (entryAccessLock) {
                    entry.data = data;
                }
                if (provider != null) {
                    // ts lets maybeRetrigger replay a pending request only once the stream has
                    // reached its position.
                    provider.maybeRetrigger(ts, thumbnailIndex);
                }
            }
        }

    }

    /**
     * One row of the index table; data stays null until that image's bytes are read.
     */
    private static class BifEntry {

        long timestampUs;

        long startOffset;
        long endOffset;

        byte[] data;
    }

    /**
     * Reads fixed-width fields and throws IOException when the stream ends inside a field.
     */
    private static class ParsableInputStream {
        private static final int READ_CHUNK_SIZE = 64 * 1024;

        private final InputStream input;

        private ParsableInputStream(InputStream input) {
            this.input = input;
        }

        /**
         * Eight bytes combined in big-endian order.
         */
        long readLong() throws IOException {
            return (((long) readByte() & 0xFF) << 56) | //
                    (((long) readByte() & 0xFF) << 48) | //
                    (((long) readByte() & 0xFF) << 40) | //
                    (((long) readByte() & 0xFF) << 32) | //
                    (((long) readByte() & 0xFF) << 24) | //
                    (((long) readByte() & 0xFF) << 16) | //
                    (((long) readByte() & 0xFF) << 8) | //
                    ((long) readByte() & 0xFF);
        }

        private int readByte() throws IOException {
            int value = input.read();
            if (value == -1) {
                throw new IOException("Unexpected end of stream while parsing Bif Data");
            }
            return value;
        }

        /**
         * Four bytes in little-endian order; a set top bit gives a negative int.
         */
        int readLittleEndianInt() throws IOException {
            return ((readByte() & 0xFF)) | //
                    ((readByte() & 0xFF) << 8) |//
                    ((readByte() & 0xFF) << 16) | //
                    ((readByte() & 0xFF) << 24); //
        }

        /**
         * Four little-endian bytes widened to a long, so the range is 0 to 2^32 - 1; bytes 01 00
         * 00 00 give 1.
         */
        long readLittleEndianUnsignedInt() throws IOException {
            return ((long) (readByte() & 0xFF)) |//
                    (((long) (readByte() & 0xFF) <<  8)) |//
                    (((long) (readByte() & 0xFF) << 16)) |//
                    (((long) (readByte() & 0xFF) << 24)) ;//
        }

        /**
         * Returns the count that InputStream.skip reports.
         */
        long skip(int bytes) throws IOException {
            return input.skip(bytes);
        }

        int readBytes(byte[] target, int offset, int size) throws IOException {
            int read = input.read(target, offset, size);
            int totalRead = read;
            while (totalRead < size && read != -1) {
                read = input.read(target, totalRead, size - totalRead);
                totalRead += read;
            }
            return totalRead;
        }

        /**
         * Copies through a buffer of at most 64 KiB until size bytes are read; a 100 000 byte
         * image takes at least two reads. An early end of stream throws, and the message gives the
         * byte count already read.
         */
        private byte[] readFully(int size) throws IOException {
            final ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(size, READ_CHUNK_SIZE));
            final byte[] buffer = new byte[Math.min(size, READ_CHUNK_SIZE)];
            int remaining = size;
            while (remaining > 0) {
                final int read = input.read(buffer, 0, Math.min(remaining, buffer.length));
                if (read == -1) {
                    throw new IOException("Was expecting to read " + size + " but got " + (size - remaining));
                }
                out.write(buffer, 0, read);
                remaining -= read;
            }
            return out.toByteArray();
        }
    }

    /**
     * Flipped by the first getThumbnail call, which also submits the one-off load.
     */
    private boolean initialized;

    private final ExecutorService backgroundProvider;
    private final ExecutorService backgroundLoader;

    /**
     * Set by destroy and checked before each result is posted.
     */
    private final AtomicBoolean loaderInterrupted;

    /**
     * Replaced under lock when loading starts; null until then.
     */
    private Bif bif;
    private final Uri sourceUri;

    private ThumbnailLoader loader;

    // The last request that could not be served yet; it is retried once more
    // data has been loaded
    private Callback lastRequestedCallback;
    private long lastRequestedPositionUs = -1;
    /**
     * Guards the bif reference and the lookups made through it.
     */
    private final Object lock = new Object();
    private final PlayerController playerController;

    public BifThumbnailProvider(ThumbnailLoader loader, PlayerController playerController, Uri sourceUri) {
        this.loader = loader;
        this.sourceUri = sourceUri;
        this.playerController = playerController;
        this.loaderInterrupted = new AtomicBoolean(false);

        backgroundLoader = Util.newSingleThreadExecutor("Thumbnail-Loader");
        backgroundProvider = Util.newSingleThreadExecutor("Thumbnail-Provider");
    }

    @Override
    public void destroy() {
        // Disposes the loader, then stops both executors, interrupting running tasks.
        if (loader != null) {
            loader.dispose();
        }
        backgroundLoader.shutdownNow();
        backgroundProvider.shutdownNow();
        loaderInterrupted.set(true);
    }

    @Override
    public DownloadableResource[] getDownloadableResources(String name, File downloadDir, Bundle downloadRequest) {
        // Only the BIF file itself is offered for download, under a target built from sourceUri.
        try {
            ThumbnailDataTrack thumbnailDataTrack = (ThumbnailDataTrack) downloadRequest.getParcelable("com.branovex.thumbnail.data");
            boolean hasRelative = thumbnailDataTrack != null && thumbnailDataTrack.isRelativeUrl();

            DownloadableResource[] result = new DownloadableResource[1];
            result[0] = new DownloadableResource();
            result[0].length = -1;
            result[0].type = 4;
            result[0].uri = sourceUri;
            result[0].target = DownloadableResource.createTarget(sourceUri, downloadDir, name, hasRelative).toString();
            return result;
        } catch (Exception ex) {
            Log.e("MediaCodecInfo", "Error while loading index to generate downloadable resources");
        }
        return null;
    }

    @Override
    public void getThumbnail(final long requestedPositionUs, final Callback callback, final int thumbnailIndex) {
        if (!initialized) {
            initialized = true;
            backgroundLoader.submit(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Without streaming support, the whole file is parsed under lock, and the
                        // pending request is replayed with -1 so it is served regardless of
                        // position.
                        if (!loader.isStreamingSupported()) {
                            byte[] bifData = loader.load(sourceUri);
                            synchronized (lock) {
                                BifThumbnailProvider.this.bif = new Bif();
                                BifThumbnailProvider.this.bif.load(bifData, thumbnailIndex);
                            }
                            maybeRetrigger(-1, thumbnailIndex);
                        } else {
                            InputStream bifStream = loader.loadStream(sourceUri);
                            // When streaming, only the assignment is locked, so lookups can read
                            // the table while the stream is parsed.
                            synchronized (lock) {
                                BifThumbnailProvider.this.bif = new Bif();
                            }
                            bif.load(bifStream, BifThumbnailProvider.this, thumbnailIndex);
                        }
                    } catch (Exception ex) {
                        if (playerController != null) {
                            final BranovexPlayerException playerException;
                            if (ex instanceof HttpDataSource.InvalidResponseCodeException) {
                                final HttpDataSource.InvalidResponseCodeException invalidResponseCodeException = (HttpDataSource.InvalidResponseCodeException) ex;
                                playerException = BranovexPlayerException.createError(1, "Error while downloading thumbnail data.", invalidResponseCodeException);
                            } else if (ex instanceof HttpDataSource.HttpDataSourceException) {
                                final HttpDataSource.HttpDataSourceException httpDataSourceException = (HttpDataSource.HttpDataSourceException) ex;
                                playerException = BranovexPlayerException.createError(1, "Error while downloading thumbnail data.", httpDataSourceException);
                            } else {
                                playerException = new BranovexPlayerException(1, 24, "Error while downloading thumbnail data.", ex);
                            }
                            playerController.getPlayerListeners().fireError(playerException);
                        }
                    } finally {
                        // The loader executor only ever runs this one task; shutdown lets it
                        // finish and rejects anything queued later.
                        backgroundLoader.shutdown();
                    }
                }
            });
        }
        synchronized (lock) {
            // Nothing to serve yet, so the request is parked, replacing any earlier parked one.
            if (bif == null || !bif.hasBifEntry(requestedPositionUs, thumbnailIndex)) {
                lastRequestedCallback = callback;
                lastRequestedPositionUs = requestedPositionUs;
                return;
            }
        }
        // query the thumbnail
        backgroundProvider.submit(new Runnable() {
            @Override
            public void run() {
                BifEntry entry;
                synchronized (lock) {
                    // Looked up again on the provider thread because more data may have loaded
                    // since the check.
                    entry = bif.getBifEntry(requestedPositionUs, thumbnailIndex, true);
                }
                if (entry == null) {
                    return;
                }
                final long thumbTimeUs = entry.timestampUs;
                // Decoded on the provider thread; BitmapFactory returns null for bytes it cannot
                // decode, and that value is passed to the callback unchanged.
                final Bitmap data = BitmapFactory.decodeByteArray(entry.data, 0, entry.data.length);
                // Results are dropped once destroy has run or the task was interrupted.
                if (Thread.interrupted() || loaderInterrupted.get()) {
                    return;
                }
                playerController.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onThumbnailLoaded(requestedPositionUs, thumbTimeUs, data);
                    }
                });

            }
        });
    }

    /**
     * A loadedPositionUs of -1 replays the pending request unconditionally; otherwise it waits
     * until the loaded timestamp reaches it. A request for 12 s stays parked after the 10 s image
     * and is replayed after the 15 s one.
     */
    private void maybeRetrigger(long loadedPositionUs, int thumbnailIndex) {
        if (lastRequestedCallback == null || lastRequestedPositionUs < 0) {
            return;
        }
        if (loadedPositionUs >= 0 && lastRequestedPositionUs > loadedPositionUs) {
            return;
        }
        ThumbnailProvider.Callback save = lastRequestedCallback;
        long actualRequest = lastRequestedPositionUs;
        getThumbnail(actualRequest, save, thumbnailIndex);
        lastRequestedPositionUs = -1;
        lastRequestedCallback = null;
    }


}
