/*
 * Describes one downloadable piece of a media stream: its URI, byte offset and length, media and
 * chunk type, time span, and progress flags that the loading thread updates while other threads
 * read them. Chunks are built either from a URI string or from an ExoPlayer Chunk. They sort by
 * media type with text first, then by chunk type, then by byte position. getFile maps a chunk to a
 * local file under a root folder, removing the common parent path that getChunksLca computes for a
 * set of chunks.
 */
package com.branovex.sdk.downloader;

import android.net.Uri;

import com.branovex.utils.FileHelper;
import com.branovex.utils.UriUtils;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.source.chunk.Chunk;
import com.google.android.exoplayer2.source.chunk.MediaChunk;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.File;
import java.io.IOException;

/**
 * Download chunk, each piece is downloaded individually.
 */
class DownloadChunk implements Comparable<DownloadChunk> {
    final Uri uri;
    String file;
    volatile boolean started;
    volatile boolean finished;
    volatile boolean cached;
    /**
     * Byte offset of the chunk's start in the resource; both factories set it to 0.
     */
    final long position;
    /**
     * -1 when unknown, as set by the Chunk-based factory.
     */
    long length;
    /**
     * Volatile because the loader thread increments it while other threads read it; it also moves
     * the resume point used by dataSpec.
     */
    volatile long bytesRead;
    final int mediaType;
    final int chunkType;
    long mediaStartUs;
    long mediaEndUs;
    /**
     * Starts at -1 until assigned.
     */
    int trackIndex = -1;
    boolean rangeRequest;
    TrackDownload track;
    int index;

    DownloadChunk(Uri uri, int mediaType, int chunkType,
                  long mediaStartUs, long mediaEndUs, long positions, long length) {
        this.uri = uri;
        this.mediaType = mediaType;
        this.chunkType = chunkType;
        this.mediaStartUs = mediaStartUs;
        this.mediaEndUs = mediaEndUs;
        this.position = positions;
        this.length = length;
    }

    /**
     * With position 0 and bytesRead 4096 the request opens at byte 4096 with length -1, so it
     * reads to the end of the resource.
     */
    DataSpec dataSpec() {
        // resume after the bytes already read, open-ended length
        return new DataSpec(uri, position + bytesRead, -1, null);
    }

    @Override
    public int compareTo(DownloadChunk other) {
        if (mediaType != other.mediaType) {
            if (mediaType == C.TRACK_TYPE_TEXT) {
                // always sort in the track type if it is different
                // And text always goes first
                return -1;
            } else if (other.mediaType == C.TRACK_TYPE_TEXT) {
                return 1;
            }
            // Neither side is text here, so the numeric media type decides the order.
            return mediaType - other.mediaType;
        }
        // we want init chunks to be first
        int chunkTypeDiff = other.chunkType - chunkType;
        if (chunkTypeDiff != 0) {
            return chunkTypeDiff;
        }
        // check positions
        if (position < other.position) {
            return -1;
        } else if (position == other.position) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Compares every descriptive field including bytesRead, so two chunks stop being equal once
     * their progress differs; hashCode uses the same fields.
     */
    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DownloadChunk that = (DownloadChunk) o;

        if (mediaType != that.mediaType) return false;
        if (chunkType != that.chunkType) return false;
        if (mediaStartUs != that.mediaStartUs) return false;
        if (mediaEndUs != that.mediaEndUs) return false;
        if (position != that.position) return false;
        if (length != that.length) return false;
        if (bytesRead != that.bytesRead) return false;
        return uri.equals(that.uri);

    }

    @Override
    public int hashCode() {
        int result = uri.hashCode();
        result = 31 * result + mediaType;
        result = 31 * result + chunkType;
        // Folds the 64-bit value into an int by XOR-ing its high and low halves.
        result = 31 * result + (int) (mediaStartUs ^ (mediaStartUs >>> 32));
        result = 31 * result + (int) (mediaEndUs ^ (mediaEndUs >>> 32));
        result = 31 * result + (int) (position ^ (position >>> 32));
        result = 31 * result + (int) (length ^ (length >>> 32));
        result = 31 * result + (int) (bytesRead ^ (bytesRead >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "DownloadChunk{" +
                "uri=" + uri +
                ", position=" + position +
                ", length=" + length +
                ", mediaType=" + mediaType +
                ", chunkType=" + chunkType +
                '}';
    }

    /**
     * A plain URI chunk starts at byte 0 and has no time span (-1 for start and end).
     */
    static DownloadChunk create(String uri, int mediaType, int chunkType, long length) {
        Uri parse = Uri.parse(uri);
        return new DownloadChunk(parse, mediaType, chunkType, -1, -1, 0, length);
    }

    static DownloadChunk create(int mediaType, Chunk c) {
        long startTimeUs = -1;
        long endTimeUs = -1;
        // Only media chunks carry a time range; other chunks keep -1 for both times.
        if (c instanceof MediaChunk) {
            MediaChunk mc = (MediaChunk) c;
            startTimeUs = mc.startTimeUs;
            endTimeUs = mc.endTimeUs;
        }
        return new DownloadChunk(c.dataSpec.uri, mediaType, c.type, startTimeUs, endTimeUs, 0, -1);
    }

    /**
     * With no common prefix the file is named by the URI's last segment, e.g. ".../a/seg1.m4s"
     * gives "seg1.m4s", or by the URI's hash when there is no segment.
     */
    static File getFile(DownloadChunk chunk, String rootFolder, String lca) {
        if (lca == null) {
            // if lca is not found just use path from uri
            String path = chunk.uri.getLastPathSegment();
            if (path == null || path.isEmpty()) {
                int hashCode = chunk.uri.toString().hashCode();
                path = Integer.toString(hashCode);
            }
            return resolveInRoot(chunk, rootFolder, path);
        }
        String path = FileHelper.convertToLocalFilePath(chunk.uri);
        // An empty prefix leaves the converted path unchanged.
        if (!lca.isEmpty() && path.startsWith(lca)) {
            // extract the path
            path = path.substring(lca.length());
        }
        return resolveInRoot(chunk, rootFolder, path);
    }

    /**
     * Canonicalizes both paths and accepts the file only if it lies inside the root. For example,
     * "../x" would resolve outside the root and gets the hash name instead.
     */
    private static File resolveInRoot(DownloadChunk chunk, String rootFolder, String path) {
        File file = new File(rootFolder, path);
        try {
            String basePath = new File(rootFolder, ".").getCanonicalPath();
            // The trailing separator stops a root "/dl" from matching a sibling such as "/dl2".
            if (!basePath.endsWith(File.separator)) {
                basePath = basePath + File.separator;
            }
            if (file.getCanonicalPath().startsWith(basePath)) {
                return file;
            }
        } catch (IOException ignored) {
            // fall through to the uri based name
        }
        return new File(rootFolder, Integer.toString(chunk.uri.toString().hashCode()));
    }

    static String getChunksLca(DownloadChunk[] chunks) {
        // Fewer than two chunks give null, so getFile falls back to last-segment names.
        if (chunks == null || chunks.length < 2) {
            return null;
        }
        Uri parentUri = UriUtils.parent(chunks[0].uri);
        // Narrows the common ancestor one chunk at a time and stops early once none remains; that
        // case returns "".
        for (int i = 1; i < chunks.length && parentUri != null; i++) {
            Uri uri = chunks[i].uri;
            Uri parent = UriUtils.parent(uri);
            parentUri = UriUtils.getLca(parentUri, parent);
        }
        return parentUri != null ? parentUri.getPath() : "";
    }
}
