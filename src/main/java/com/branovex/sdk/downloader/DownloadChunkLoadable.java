/*
 * Downloads one DownloadChunk to its target file as an ExoPlayer Loader.Loadable. If the target
 * file already exists, load marks the chunk cached. Otherwise it streams from the DataSource into
 * a ".tmp" file, starting at the chunk's resume offset, then renames the file to the target unless
 * the load was cancelled. Progress is added to chunk.bytesRead, and for range requests also to the
 * track's counter, and is reported to DownloadHandler in batches. cancelLoad may run on another
 * thread. It sets the flag and closes the input and file to unblock the read, and the instance
 * monitor orders it against the rename and the final close. Text chunks also get a DownloadInfo
 * written beside their data.
 */
package com.branovex.sdk.downloader;

import com.branovex.android.downloader.DownloadInfo;
import com.branovex.android.player.models.SubtitleTrack;
import com.branovex.android.player.models.Track;
import com.branovex.utils.IOUtils;
import com.branovex.utils.Log;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.Loader;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.LinkedList;
import java.util.List;

class DownloadChunkLoadable implements Loader.Loadable {

    /**
     * Each read pulls at most 4 KB.
     */
    private static final int BUFFER_SIZE = 1024 * 4;

    private static final String TAG = "ChunkLoadable";

    /**
     * Static, so it is shared by every loadable; concurrent downloads then never race on creating
     * the same folder.
     */
    private static final Object FILE_LOCK = new Object();

    private final DataSource dataSource;
    private final String downloadId;
    private final DownloadChunk chunk;
    private final File target;
    private final DownloadHandler downloadHandler;
    private final Download download;
    /**
     * Volatile so that cancelLoad, on another thread, sees the stream currently in use.
     */
    private volatile RandomAccessFile raf;
    private volatile boolean isCanceled;
    private volatile DataSourceInputStream input;

    DownloadChunkLoadable(final DataSource dataSource,
                          final Download download,
                          final DownloadChunk chunk,
                          final DownloadHandler downloadHandler) {
        this.dataSource = dataSource;
        this.downloadId = download.getId();
        this.download = download;
        this.chunk = chunk;
        // The target path is fixed here, so chunk.file must be set before construction; new
        // File(null) throws NullPointerException.
        this.target = new File(chunk.file);
        this.downloadHandler = downloadHandler;
    }

    public DownloadChunk getChunk() {
        return chunk;
    }

    public boolean isLoadCanceled() {
        return isCanceled;
    }

    public String getDownloadId() {
        return this.downloadId;
    }

    /**
     * Closing the streams while the read loop waits on them makes a blocked read fail promptly;
     * the finished file is then deleted as well.
     */
    @Override
    public void cancelLoad() {
        // Shares the monitor with the rename block. Either the rename finishes first and the
        // delete below removes the target, or the flag is set first and the rename is skipped.
        synchronized (this) {
            isCanceled = true;
            IOUtils.closeQuietly(input);
            IOUtils.closeQuietly(raf);
        }
        // Only the final target is deleted here; a leftover ".tmp" file is not touched.
        if (target.exists() && !target.delete()) {
            Log.e(TAG, "Cannot delete the chunk upon cancel: " + target.toString());
        }
    }

    @Override
    public void load() throws IOException {
        // Stock ExoPlayer 2.14's Loadable.load() throws only IOException: a cancelled download
        // surfaces as InterruptedIOException.
        try {
            loadChunk();
        } catch (InterruptedException e) {
            throw new java.io.InterruptedIOException("Chunk download cancelled");
        }
    }

    private void loadChunk() throws IOException, InterruptedException {
        // An existing target counts as a finished cached chunk and is never fetched again.
        if (target.exists()) {
            // already downloaded, take the size from the file
            this.chunk.bytesRead = this.target.length();
            this.chunk.started = false;
            this.chunk.finished = true;
            this.chunk.cached = true;
        } else {
            // load to tmp file
            final File tmpFile = new File(this.chunk.file + ".tmp");
            // Used only in the rename failure message.
            final long tmpFileCreation = System.currentTimeMillis();

            // download
            try {
                this.loadFromSocket(tmpFile);
            } catch (IOException | InterruptedException e) {
                // make sure to close the data source on failure
                try {
                    // Closes the connection before rethrowing; a failure while closing is only
                    // logged, so the original exception still propagates.
                    this.dataSource.close();
                } catch (IOException closeException) {
                    Log.e(TAG, "Error while trying to safely close data source: " + closeException.getMessage());
                }
                throw e;
            }

            // check cancel
            synchronized (this) {
                if (!isCanceled) {
                    // rename tmp file
                    if (!tmpFile.renameTo(this.target)) {
                        // try to gather more information about this before
                        // throwing an error
                        StringBuilder sb = new StringBuilder();
                        // Gathers the state of both files and of the chunk so that a failed rename
                        // can be diagnosed from the log.
                        sb.append("Cannot rename ").append(tmpFile.getAbsolutePath()).append(" to ").append(target.getAbsolutePath());
                        sb.append(", source: ")
                                .append("exists = ").append(tmpFile.exists())
                                .append(" canonical path = ").append(tmpFile.getCanonicalPath())
                                .append(" length = ").append(tmpFile.length())
                                .append(" modified = ").append(tmpFile.lastModified());
                        sb.append(", target: ")
                                .append("exists = ").append(this.target.exists())
                                .append(" canonical path = ").append(this.target.getCanonicalPath())
                                .append(" length = ").append(this.target.length())
                                .append(" modified ms = ").append(this.target.lastModified())
                                .append(", now ms = ").append(System.currentTimeMillis());
                        sb.append(" chunk: ")
                                .append("started = ").append(chunk.started)
                                .append(", bytes read = ").append(chunk.bytesRead)
                                .append(", finished = ").append(chunk.finished)
                                .append(", cached = ").append(chunk.cached)
                                .append(", created ms = ").append(tmpFileCreation)
                                .append(", length = ").append(chunk.length);
                        throw new IOException(sb.toString());
                    }
                } else {
                    Log.d(TAG, "Chunk download is canceled, dropping tmp file");
                }
            }
        }
    }

    private void loadFromSocket(final File tmp) throws IOException, InterruptedException {
        // Cleared so that the finally block closes only the streams this attempt opened.
        this.raf = null;
        this.input = null;
        try {
            // ensure folder exist
            this.maybeCreateParent();

            // Opens at position + bytesRead, so a retried load continues where the last one
            // stopped.
            final DataSpec dataSpec = this.chunk.dataSpec();
            try {
                this.dataSource.open(dataSpec);
            } catch (IOException e) {
                Log.e(TAG, "Error while opening " + dataSpec + ": " + e.getMessage());
                throw e;
            }
            this.input = new DataSourceInputStream(this.dataSource);

            // write to file by buffer
            final byte[] buffer = new byte[BUFFER_SIZE];
            int n;

            // Writes land at the same offset in the tmp file. For example, with position 0 and
            // bytesRead 8192, writing resumes at byte 8192, and "rw" mode keeps the bytes already
            // there.
            final long offset = dataSpec.position;
            this.raf = new RandomAccessFile(tmp, "rw");
            this.raf.seek(offset);

            int sinceFlush = 0;
            int sinceDiskSpaceCheck = 0;

            // The loop ends when read returns 0 or less, i.e. at end of input.
            do {
                try {
                    // read without the lock, so cancelLoad can close the input while it waits
                    n = this.input.read(buffer);

                    if (n > 0) {
                        this.raf.write(buffer, 0, n);
                        sinceFlush += n;
                        sinceDiskSpaceCheck += n;
                        this.chunk.bytesRead += n;
                        // also add live tracking of the progress if enabled
                        if (this.chunk.rangeRequest && this.chunk.track != null) {
                            this.chunk.track.bytesRead += n;
                        }
                    }
                } catch (IOException e) {
                    // Reports the unflushed bytes as final before the error propagates.
                    if (this.chunk.rangeRequest && sinceFlush > 0) {
                        this.downloadHandler.reportProgress(this.downloadId, sinceFlush, true);
                    }
                    throw e;
                }

                // report range request change every 512 KB
                if (this.chunk.rangeRequest && sinceFlush >= 512 * 1024) {
                    this.downloadHandler.reportProgress(this.downloadId, sinceFlush, false);
                    sinceFlush = 0; // consume everything
                }

                // check cancel
                if (this.isCanceled) {
                    if (this.chunk.rangeRequest && sinceFlush > 0) {
                        this.downloadHandler.reportProgress(this.downloadId, sinceFlush, true);
                    }
                    throw new InterruptedException();
                }

                // check interruption
                try {
                    this.maybeStopDueToInterruption();
                } catch (InterruptedException e) {
                    if (this.chunk.rangeRequest && sinceFlush > 0) {
                        this.downloadHandler.reportProgress(this.downloadId, sinceFlush, true);
                    }
                    throw e;
                }

                // check disk space every 5 MB
                if (sinceDiskSpaceCheck >= 5 * 1024 * 1024) {
                    if (!DiskSpaceUtils.isEnoughDiskSpaceAvailable(tmp.getParentFile())) {
                        if (this.chunk.rangeRequest && sinceFlush > 0) {
                            this.downloadHandler.reportProgress(this.downloadId, sinceFlush, true);
                        }
                        throw new IOException(DiskSpaceUtils.NOT_ENOUGH_DISK_SPACE_MESSAGE);
                    }
                    sinceDiskSpaceCheck = 0;
                }

            } while (n > 0);

            // it's finished
            this.chunk.finished = true;

            // report any remaining progress on non initialization range
            if (this.chunk.rangeRequest && sinceFlush > 0) {
                this.downloadHandler.reportProgress(this.downloadId, sinceFlush, true);
            }

            // DownloadInfo is written to the tmp path, so it exists before the rename to the
            // target.
            if (this.chunk.mediaType == C.TRACK_TYPE_TEXT) {
                // write the download info for text chunks
                Track[] subtitles = this.download.getSelectedSubtitleTracksOriginal();
                Track[] sideLoaded = null;
                // Entries that are not SubtitleTrack are dropped; the rest are split by their
                // sideloaded flag. A null or empty selection passes through unchanged, with
                // sideLoaded left null.
                if (subtitles != null && subtitles.length > 0) {
                    List<Track> local = new LinkedList<>();
                    List<Track> sidely = new LinkedList<>();
                    for (int i = 0, subtitlesLength = subtitles.length; i < subtitlesLength; i++) {
                        Track t = subtitles[i];
                        if (t instanceof SubtitleTrack) {
                            if (!((SubtitleTrack) t).getSideloaded()) {
                                local.add(t);
                            } else {
                                sidely.add(t);
                            }
                        }
                    }
                    subtitles = new Track[local.size()];
                    local.toArray(subtitles);
                    sideLoaded = new Track[sidely.size()];
                    sidely.toArray(sideLoaded);
                }
                // select track
                int selectedTrack = this.download.getSelectedVideoTrackQualityOriginal();
                int[] selectedVideo = null;
                // -1 means no video quality is selected, so null is passed instead of an array.
                if (selectedTrack != -1) {
                    selectedVideo = new int[]{
                            selectedTrack
                    };
                }
                DownloadInfo.write(
                        tmp.getAbsolutePath(),
                        selectedVideo,
                        this.download.getSelectedAudioTracksOriginal(), subtitles, sideLoaded);
            }
        } finally {
            // Runs on every exit, including errors and cancellation.
            this.chunk.started = false;
            // make sure not to step on interrupted filesystem
            synchronized (this) {
                IOUtils.closeQuietly(this.raf);
                IOUtils.closeQuietly(this.input);
            }
        }
    }

    private void maybeStopDueToInterruption() throws InterruptedException {
        // Thread.interrupted clears the interrupt flag while testing it.
        if (Thread.interrupted()) {
            if (this.chunk != null) {
                this.chunk.started = false;
            }
            throw new InterruptedException();
        }
    }

    private void maybeCreateParent() throws IOException {
        final File parent = this.target.getParentFile();
        // guard with lock and check
        synchronized (FILE_LOCK) {
            // The check and mkdirs share one lock because mkdirs returns false when the folder
            // already exists, which would turn a concurrent creation into a spurious error.
            if (!parent.exists()) {
                // synchronized since multiple downloads may create the same folder
                final boolean createdFolders = parent.mkdirs();
                if (!createdFolders) {
                    throw new IOException("Unable to create folder: " + parent.getAbsolutePath());
                }
            }
        }
    }

    @Override
    public String toString() {
        return this.downloadId + "::" + this.chunk.uri;
    }
}
