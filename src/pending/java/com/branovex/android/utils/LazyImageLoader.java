/*
 * Fills ImageViews from URLs in the background, backed by an in-memory map and a folder of
 * downloaded files. loadImage shows a memory-cached bitmap at once. Otherwise it sets the
 * placeholder and queues an AsyncTask on a thread pool, cancelling any earlier task for the same
 * view. The task decodes the file named after the URL's hash, downloading it first if it is
 * absent, and scales it to the requested width. onPostExecute then stores the bitmap in memory and
 * sets it on the view.
 */
package com.branovex.android.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.ImageView;

import com.branovex.utils.HashUtils;
import com.branovex.utils.IOUtils;
import com.branovex.utils.Log;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class LazyImageLoader {
    private static final String TAG = "LazyImageLoader";
    /**
     * Core pool size equals the CPU count and the maximum is at least 5; 2 cores gives 2 and 5,
     * while 8 cores gives 8 and 8.
     */
    private static final int MIN_POOL_SIZE = Runtime.getRuntime().availableProcessors();
    private static final int MAX_POOL_SIZE = Math.max(5, MIN_POOL_SIZE);
    /**
     * Seconds an idle thread above the core count is kept alive.
     */
    private static final int KEEP_ALIVE_TIME = 5;
    private final File cacheDir;
    private final Map<ImageView, ImageLoaderTask> tasks = new HashMap<>();
    private final ExecutorService executor;
    /**
     * Only clearCache removes entries; bitmaps otherwise stay in memory for the loader's lifetime.
     */
    private final Map<String, Bitmap> cache = new HashMap<>();
    /**
     * A value of -1 means no placeholder is shown.
     */
    private final int stubId;

    public LazyImageLoader(Context context) {
        this(context, -1);
    }

    public LazyImageLoader(Context context, int stubId) {
        this(context, null, stubId);
    }

    /**
     * External storage is used only when a folder name is given and media is mounted; otherwise
     * the app's internal cache dir is used. Failing to create the folder is only logged.
     */
    public LazyImageLoader(Context context, String dir, int stubId) {
        this.stubId = stubId;

        if (dir != null && isMediaMounted()) {
            cacheDir = new File(Environment.getExternalStorageDirectory(), dir);
        } else {
            cacheDir = context.getCacheDir();
        }

        executor = new ThreadPoolExecutor(MIN_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_TIME, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());

        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            Log.w(TAG, "Unable to create cache dir " + cacheDir.getAbsolutePath());
        }
    }

    private boolean isMediaMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public void loadImage(String url, ImageView imageView, int widthToScale) {
        // A memory hit sets the bitmap synchronously and starts no task.
        if (cache.containsKey(url)) {
            imageView.setImageBitmap(cache.get(url));
        } else {
            if (stubId != -1)
                imageView.setImageResource(stubId);
            queuePhoto(url, url, imageView, widthToScale);
        }
    }

    public void loadImage(String url, String name, ImageView imageView, int widthToScale) {
        // The memory cache is looked up under the caller-supplied name here.
        if (cache.containsKey(name)) {
            imageView.setImageBitmap(cache.get(name));
        } else {
            if (stubId != -1)
                imageView.setImageResource(stubId);
            queuePhoto(url, name, imageView, widthToScale);
        }
    }

    public void setPlaceHolder(ImageView imageView) {
        if (stubId != -1)
            imageView.setImageResource(stubId);
    }

    /**
     * cancel(true) interrupts the earlier task for this view, and a cancelled AsyncTask never
     * reaches onPostExecute. This keeps an older download from overwriting a newer image.
     */
    private void queuePhoto(String url, String name, ImageView imageView, int widthToScale) {
        ImageLoaderTask old = tasks.get(imageView);

        if (old != null) {
            old.cancel(true);
        }

        PhotoToLoad p = new PhotoToLoad(url, imageView, widthToScale);
        ImageLoaderTask task = new ImageLoaderTask(p);
        tasks.put(imageView, task);
        task.executeOnExecutor(executor);
    }

    /**
     * The cached file is tried first; only when it is missing or does not decode is the URL
     * downloaded over it and decoded again.
     */
    private Bitmap getBitmap(String url, String fileName, int widthToScale) throws IOException {
        File imageFile = new File(cacheDir, fileName);

        Bitmap b = decodeFile(imageFile, widthToScale);
        if (b != null)
            return b;

        Log.i(TAG, "Downloading image " + url);
        InputStream is = null;
        FileOutputStream os = null;

        try {
            is = FirebasePerfUrlConnection.openStream(new URL(url));
            os = new FileOutputStream(imageFile);
            IOUtils.copy(is, os);

            return decodeFile(imageFile, widthToScale);
        } finally {
            IOUtils.closeQuietly(is);
            IOUtils.closeQuietly(os);

        }
    }

    /**
     * Reads the whole file into memory before scaling it to the target width. Returns null for a
     * missing file, undecodable data or a bitmap with zero height.
     */
    private Bitmap decodeFile(File f, int widthToScale) throws IOException {
        if (f == null || !f.exists())
            return null;

        FileInputStream fis = null;

        try {
            fis = new FileInputStream(f);
            byte[] array = IOUtils.toByteArray(fis);
            Bitmap bitmap = ImageUtils.downsizeBitmap(array, widthToScale);

            if (bitmap == null) {
                return null;
            } else if (bitmap.getHeight() > 0) {
                return bitmap;
            } else {
                return null;
            }
        } finally {
            IOUtils.closeQuietly(fis);
        }
    }

    /**
     * Running tasks are interrupted and queued ones are dropped.
     */
    public void shutdown() {
        executor.shutdownNow();
    }

    /**
     * Clears the memory map, then deletes every entry directly inside cacheDir, logging each one
     * that cannot be removed. When the app cache dir is in use, that covers every file in it.
     */
    public void clearCache() {
        cache.clear();

        if (cacheDir == null) {
            return;
        }

        File[] files = cacheDir.listFiles();
        if (files == null) {
            return;
        }

        for (File f : files) {
            boolean deleted = f.delete();

            if (!deleted) {
                Log.w(TAG, "Unable to delete cache file " + f.getAbsolutePath());
            }
        }
    }

    private final class PhotoToLoad {
        final String url;
        final String name;
        final ImageView imageView;
        final int widthToScale;

        PhotoToLoad(String url, ImageView i, int widthToScale) {
            this.url = url;
            // This hash of the URL serves as both the disk file name and the key under which the
            // decoded bitmap is cached in memory.
            this.name = HashUtils.md5(url);
            this.imageView = i;
            this.widthToScale = widthToScale;
        }
    }

    private final class ImageLoaderTask extends AsyncTask<Void, Void, Bitmap> {
        final PhotoToLoad source;

        ImageLoaderTask(PhotoToLoad photoToLoad) {
            source = photoToLoad;
        }

        @Override
        protected Bitmap doInBackground(Void... unused) {
            try {
                // Runs on a pool thread; an IOException is logged and yields null.
                return getBitmap(source.url, source.name, source.widthToScale);
            } catch (IOException e) {
                Log.e(TAG, "Error while loading image from " + source.url + ": " + e.getMessage());
            }

            return null;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // A null result leaves the placeholder, or any earlier image, in place.
            if (bitmap != null) {
                cache.put(source.name, bitmap);
                source.imageView.setImageBitmap(bitmap);
            }
        }
    }
}
