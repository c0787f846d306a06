/*
 * Caches up to ten subtitle images, keyed by embedded image id or by URL, and draws them onto the
 * canvas set by setCanvas. Embedded data is stored right away and decoded eagerly to report its
 * size. A URL starts an ImageDownloadTask that calls addImage when it finishes. Pool access is
 * guarded by synchronized(this), and URLs with a download in progress are tracked in a concurrent
 * map.
 */
package com.branovex.sdk.subtitles;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;

import com.branovex.utils.Log;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class ImagePool {
    private static final String TAG = "ImagePool";
    private static final int IMAGE_POOL_SIZE = 10;
    /**
     * A single default Paint is shared by every pool.
     */
    private static final Paint IMAGE_PAINT = new Paint();
    private Canvas subtitlesCanvas;

    /**
     * Insertion-ordered, so a get does not refresh an entry. Example: putting an 11th distinct key
     * evicts the first one inserted, while re-putting an existing key keeps its place.
     */
    private final Map<String, ImageEntry> imagePool = new LinkedHashMap<String, ImageEntry>(IMAGE_POOL_SIZE) {
        @Override
        protected boolean removeEldestEntry(Map.Entry eldest) {
            return size() > IMAGE_POOL_SIZE;
        }
    };

    /**
     * Used as a concurrent set of URLs being downloaded; the values only repeat the keys.
     */
    private ConcurrentHashMap<String, String> pendingDownloadURLs = new ConcurrentHashMap<>();


    /**
     * Until a canvas is set, renderImage draws nothing.
     */
    void setCanvas(Canvas canvas) {
        this.subtitlesCanvas = canvas;


    }

    private void drawImageFromURI(String uri, int x, int y, int x2, int y2) {
        ImageEntry entry;
        synchronized (this) {
            // Only the lookup is held under the lock; rendering, which may decode the bitmap, runs
            // outside it.
            entry = imagePool.get(uri);
        }
        if (entry != null) {
            renderImage(x, y, x2, y2, entry);
        }
    }

    private void drawImageFromId(String imageId, int x, int y, int x2, int y2) {
        ImageEntry entry;
        synchronized (this) {
            entry = imagePool.get(imageId);
        }
        if (entry != null) {
            renderImage(x, y, x2, y2, entry);
        }
    }

    private void renderImage(int x, int y, int x2, int y2, ImageEntry entry) {
        // The whole bitmap is scaled into the destination rectangle; getBitmap may decode on first
        // use.
        if (subtitlesCanvas != null && entry != null && entry.getBitmap() != null) {
            final Rect src = new Rect(0, 0, entry.getBitmap().getWidth(), entry.getBitmap().getHeight());
            final Rect dst = new Rect(x, y, x2, y2);

            subtitlesCanvas.drawBitmap(entry.getBitmap(), src, dst, IMAGE_PAINT);
        }
    }

    private Point storeImageFromBase64Data(String imageId, String base64Data) {
        return storeImage(imageId, new ImageEntry(base64Data));
    }

    private Point storeImageFromBinaryData(String imageId, byte[] data) {
        return storeImage(imageId, new ImageEntry(data));
    }

    private Point storeImage(String imageId, ImageEntry newEntry) {
        Point out = null;
        ImageEntry currentEntry;
        synchronized (this) {
            currentEntry = imagePool.get(imageId);
        }
        // Same id with equal content keeps the existing entry and reports its size without
        // replacing it.
        if (currentEntry != null && currentEntry.equals(newEntry)) {
            if (currentEntry.getBitmap() != null) {
                out = new Point(currentEntry.getBitmap().getWidth(), currentEntry.getBitmap().getHeight());
            }
        } else {
            try {
                // The entry is added before it is decoded, so if decoding throws, the error is
                // logged, null is returned, and the undecoded entry stays in the pool.
                addImage(imageId, newEntry);
                if (newEntry.getBitmap() != null) {
                    out = new Point(newEntry.getBitmap().getWidth(), newEntry.getBitmap().getHeight());
                }
            } catch (Exception e) {
                Log.e(TAG, "Error while decoding embedded image " + imageId + ": " + e.getMessage(), e);
            }
        }
        return out;
    }

    private Point storeImageFromURI(String uri) {
        Point out = null;
        ImageEntry entry;
        synchronized (this) {
            entry = imagePool.get(uri);
        }
        if (entry == null) {
            // The first request only starts a download and returns null; a later call returns the
            // size once onPostExecute has added the image.
            addImageFromURI(uri);
        } else {
            final Bitmap bitmap = entry.getBitmap();
            if(bitmap == null)
                return null;
            out = new Point(bitmap.getWidth(), bitmap.getHeight());
        }

        return out;
    }

    private boolean addImageFromURI(String url) {
        synchronized (this) {
            // A URL that is already pending or cached starts no second download; the method
            // returns true in every case.
            if (pendingDownloadURLs.containsKey(url) ||
                    imagePool.containsKey(url)) {
                return true;
            }
        }

        pendingDownloadURLs.put(url, url);

        synchronized (this) {
            ImageDownloadTask task = new ImageDownloadTask(this);
            task.execute(url);
        }

        return true;
    }

    void addImage(String uri, ImageEntry imageEntry) {
        // Clearing the pending mark lets the URL be downloaded again if it is later evicted from
        // the pool.
        pendingDownloadURLs.remove(uri);
        synchronized (this) {
            imagePool.put(uri, imageEntry);
        }


    }

    void clear() {
        synchronized (this) {
            // Pending downloads are not cancelled, so a download that finishes after clear() still
            // adds its image.
            imagePool.clear();
        }
    }
}
