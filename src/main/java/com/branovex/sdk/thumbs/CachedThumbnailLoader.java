/*
 * Wraps another ThumbnailLoader so that each image URI is fetched once and then served from a file
 * in a cache directory. loadStream names the file after a hex MD5 key of the URI and reads an
 * existing file directly. Otherwise it wraps the delegate's stream in CachingInputStream, which
 * copies every byte read into that file. The copy is kept only if the reader reached end of stream
 * before closing, and it is deleted on a read error. Files handed out are recorded so that dispose
 * can remove them when cleanOnDispose is set.
 */
package com.branovex.sdk.thumbs;

import android.net.Uri;

import com.branovex.android.PlayerSDK;
import com.branovex.utils.IOUtils;
import com.branovex.utils.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/**
 * Thumbnail loader that caches loaded data in a file cache directory.
 */
public class CachedThumbnailLoader implements ThumbnailLoader {
    private static final String TAG = "CachedThumbnailLoader";
    /**
     * Each distinct cache file returned by getCacheFile during this instance's life; guarded by
     * its own monitor and walked by dispose.
     */
    private final List<File> cachedData = new ArrayList<>();
    private final boolean cleanOnDispose;
    private final File cacheDir;


    private final ThumbnailLoader delegate;

    public CachedThumbnailLoader(ThumbnailLoader delegate, File cacheDir, boolean cleanOnDispose) {
        if (delegate == null) {
            throw new NullPointerException("NULL delegate not permitted");
        }
        this.delegate = delegate;
        this.cacheDir = cacheDir;
        this.cleanOnDispose = cleanOnDispose;
    }

    public CachedThumbnailLoader(ThumbnailLoader delegate, boolean cleanOnDispose) {
        // Default location is a thumbnail-cache folder inside the application cache directory of
        // the context that PlayerSDK holds.
        this(delegate, new File(PlayerSDK.getContext().getCacheDir(), "thumbnail-cache"), cleanOnDispose);
    }

    @Override
    public boolean isStreamingSupported() {
        return delegate.isStreamingSupported();
    }

    @Override
    public InputStream loadStream(Uri imageUrl) throws Exception {
        // Check cache
        File cacheFile = getCacheFile(imageUrl);
        if(cacheFile.exists()) {
            return new BufferedInputStream(new FileInputStream(cacheFile));
        }

        // On a miss the cache file is written only as the caller reads the returned stream.
        return new CachingInputStream(delegate.loadStream(imageUrl), cacheFile);
    }

    @Override
    public byte[] load(Uri imageUrl) throws Exception {
        InputStream in = loadStream(imageUrl);
        // If toByteArray reads to end of stream, the close in finally keeps the new cache file; an
        // IOException during the read has already deleted it.
        try {
            return IOUtils.toByteArray(in);
        } finally {
            in.close();
        }
    }


    /**
     * Hex MD5 of the URL string's default-charset bytes. Each digest byte adds one or two hex
     * digits without padding, so 0x0a adds "a" and 0xff adds "ff". If MD5 is unavailable, the key
     * is the hex of String.hashCode.
     */
    protected String getCacheKey(String imageUrl) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(imageUrl.getBytes());
            byte[] messageDigest = md5.digest();
            StringBuilder hexString = new StringBuilder();
            for (byte b : messageDigest) {
                hexString.append(Integer.toHexString(0xFF & b));
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            return Integer.toHexString(imageUrl.hashCode());
        }
    }

    private File getCacheFile(Uri imageUrl) {
        String key = getCacheKey(imageUrl.toString());
        // Directory creation and registration share one lock. File equality compares paths, so the
        // same URL is listed once.
        synchronized (cachedData) {
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            File file = new File(cacheDir, key);
            if(!cachedData.contains(file)) cachedData.add(file);
            return file;
        }
    }

    @Override
    public void dispose() {
        delegate.dispose();

        if (cleanOnDispose) {
            synchronized (cachedData) {
                // Only files looked up through this instance are removed; older files in the
                // directory are not in the list.
                for (File f : cachedData) {
                    tryToDeleteFile(f);
                }
            }
        }
    }

    /**
     * Failures are only logged, so dispose and close carry on past a file that cannot be removed.
     */
    private static void tryToDeleteFile(File file) {
        if(!file.exists()) {
            return;
        }
        try {
            if(!file.delete()) {
                Log.w(TAG, "Unable to delete cache file " + file.getAbsolutePath());
            }
        } catch (Exception e) {
            Log.e(TAG, "Error while deleting cache file " + file.getAbsolutePath());
        }
    }

    private static class CachingInputStream extends InputStream {
        private final InputStream input;
        private OutputStream outputStream;
        private final File file;
        private final byte[] buffer = new byte[4096];
        /**
         * Set when any read or skip sees -1; close deletes the file unless this is true.
         */
        private boolean isDelegateEos;

        CachingInputStream(InputStream delegate, File cacheFile) {
            this.input = delegate;
            this.file = cacheFile;
        }

        /**
         * Opens the file lazily, so a delegate that is empty from the first read never creates a
         * file.
         */
        OutputStream out() throws IOException {
            if(outputStream == null) {
                outputStream = new BufferedOutputStream(new FileOutputStream(file));
            }
            return outputStream;
        }

        @Override
        public int read(byte[] b) throws IOException {
            try {
                int ret = input.read(b);
                if(ret != -1) {
                    out().write(b, 0, ret);
                } else {
                    isDelegateEos = true;
                }
                return ret;
            } catch (IOException e) {
                throw handleError(e);
            }
        }

        @Override
        public int read(byte[] b, int off, int len) throws IOException {
            try {
                int ret = input.read(b, off, len);
                if(ret != -1) {
                    out().write(b, off, ret);
                } else {
                    isDelegateEos = true;
                }
                return ret;
            } catch (IOException e) {
                throw handleError(e);
            }
        }

        @Override
        public int read() throws IOException {
            try {
                int ret = input.read();
                if(ret != -1) {
                    out().write(ret);
                } else {
                    isDelegateEos = true;
                }
                return ret;
            } catch (IOException e) {
                throw handleError(e);
            }
        }

        @Override
        public long skip(long n) throws IOException {
            try {
                long skipped = 0;
                // Skipping reads through the data instead of calling skip on the delegate, so
                // skipped bytes still reach the cache file. With n of 10000 and a 4096-byte buffer
                // it reads 4096, 4096, then 1808, and stops at skipped == n.
                int r = input.read(buffer, 0, (int) Math.min(buffer.length, n - skipped));
                while(r != -1) {
                    out().write(buffer, 0, r);
                    skipped += r;
                    if(skipped == n) break;
                    if(skipped > n) throw new IOException("Error while skipping data. Was trying to skip " + n + " but skipped " + skipped);
                    r = input.read(buffer, 0, (int) Math.min(buffer.length, n - skipped));
                }
                if(r == -1) isDelegateEos = true;
                return skipped;
            } catch (IOException e) {
                throw handleError(e);
            }
        }

        /**
         * Removes the partial file so a failed transfer leaves no cache hit; the caller throws the
         * returned exception unchanged.
         */
        private IOException handleError(IOException e) throws IOException {
            IOUtils.closeQuietly(outputStream);
            if(file.exists()) file.delete();
            return e;
        }

        @Override
        public void close() throws IOException {
            super.close();
            input.close();
            IOUtils.closeQuietly(outputStream);
            // A reader that stops before end of stream leaves an incomplete copy, which is deleted
            // here.
            if(!isDelegateEos && file.exists()) {
                tryToDeleteFile(file);
            }
        }
    }
}
