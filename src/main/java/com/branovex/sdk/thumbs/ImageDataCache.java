/*
 * Keeps raw image bytes per image URI and cuts thumbnails out of them. load fetches bytes through
 * a ThumbnailLoader only when the URI is not stored yet, then marks the entry loaded. get decodes
 * stored bytes into a single cached Bitmap, reuses it while successive entries share that URI, and
 * crops the entry's tile from it.
 */
package com.branovex.sdk.thumbs;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

class ImageDataCache {

    private final Map<Uri, byte[]> imageDataCache = new HashMap<Uri, byte[]>();

    private Uri currentBitmapUrl;
    private Bitmap currentBitmap;
    private final Object currentBitmapLock = new Object();

    boolean contains(ThumbnailEntry entry) {
        if (entry == null) return false;
        synchronized (imageDataCache) {
            return imageDataCache.containsKey(entry.imageUri);
        }
    }

    Bitmap get(ThumbnailEntry entry) throws Exception {
        Bitmap image = null;
        if (entry == null) return image;

        boolean newBitmap;

        Bitmap bitmap;

        synchronized (currentBitmapLock){
            // A new decode is needed only when the entry points at a different image than the last
            // one decoded.
            newBitmap = currentBitmapUrl == null || !currentBitmapUrl.equals(entry.imageUri);
            bitmap = currentBitmap;
        }

        if (newBitmap) {
            byte[] data;
            synchronized (imageDataCache) {
                data = imageDataCache.get(entry.imageUri);
            }
            if (data == null) {
                return null;
            } else {
                synchronized (currentBitmapLock) {
                    currentBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                    currentBitmapUrl = entry.imageUri;

                    // A failed decode clears the URI, so the next call tries again instead of
                    // reusing a null bitmap.
                    if (currentBitmap == null) {
                        currentBitmapUrl = null;
                        return null;
                    }
                    bitmap = currentBitmap;
                }
            }
        }
        synchronized (currentBitmapLock) {

            if (entry.gridSize != null) {
                // The bitmap is split evenly. A 1000x500 image in a 5x5 grid gives 200x100 tiles,
                // so cell x 2, y 1 starts at pixel (400, 100).
                if (entry.gridSize.x > 1 || entry.gridSize.y > 1) {
                    int tileWidth = bitmap.getWidth() / entry.gridSize.x;
                    int tileHeight = bitmap.getHeight() / entry.gridSize.y;

                    image = Bitmap.createBitmap(bitmap, entry.x * tileWidth, entry.y * tileHeight, tileWidth, tileHeight);
                } else {
                    image = bitmap;
                }
            } else {
                // Without a grid, x, y, w and h form a pixel rectangle, and a negative x means the
                // whole image.
                if (entry.x >= 0) {
                    image = Bitmap.createBitmap(bitmap, entry.x, entry.y, entry.w, entry.h);
                } else {
                    image = bitmap;
                }
            }
        }
        return image;
    }

    public void load(ThumbnailEntry entry, ThumbnailLoader loader) throws Exception {
        if (!contains(entry)) {
            byte[] data;
            // Loads share the loader's monitor, so only one fetch per loader runs at a time.
            synchronized (loader) {
                data = loader.load(entry.imageUri);
            }
            // Null data leaves the entry unmarked, so it can be requested again.
            if (data == null) {
                return;
            }
            synchronized (imageDataCache) {
                imageDataCache.put(entry.imageUri, data);
            }
        }
        entry.setDataLoaded(true);
    }

    public boolean delete(ThumbnailEntry entry) {
        synchronized (imageDataCache) {
            return imageDataCache.remove(entry.imageUri) != null;
        }
    }
}
