/*
 * Downloads one subtitle image on a background thread and decodes it into a Bitmap. Back on the
 * main thread, a successful result is stored in the owning ImagePool under the URL, and
 * ImagePool.addImage also clears the URL's pending mark. If the download or decode fails, the
 * error is only logged and nothing is added to the pool.
 */
package com.branovex.sdk.subtitles;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.branovex.utils.Log;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

class ImageDownloadTask extends AsyncTask<String, Void, Bitmap> {
    private static final String TAG = "ImageDownloadTask";
    private ImagePool imagePool;
    /**
     * Set on the background thread and checked in onPostExecute, which runs after doInBackground
     * returns.
     */
    private Exception exception;
    private String url;

    ImageDownloadTask(ImagePool imagePool) {
        this.imagePool = imagePool;
    }

    @Override
    protected Bitmap doInBackground(String... inputs) {
        try {
            // Only the first argument is used; the URL is kept so onPostExecute can use it as the
            // pool key.
            final String uri = inputs[0];
            this.url = uri;
            return loadImageFromUri(uri);
        } catch (Exception e) {
            exception = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (exception == null) {
            if (bitmap != null) {
                imagePool.addImage(url, new ImageEntry(bitmap));
            } else {
                // Reached when the response could not be decoded into an image.
                Log.e(TAG, "Unable to add subtitle image to pool: " + url);
            }
        } else {
            Log.e(TAG, "Unable to load subtitle image from '" + url + "': " + exception.getMessage(), exception);
        }
    }

    private Bitmap loadImageFromUri(String uri) throws IOException {
        URL url = new URL(uri);
        // The connection is wrapped with performance instrumentation before the stream is opened.
        URLConnection urlConnection = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
        InputStream inputStream = urlConnection.getInputStream();
        // decodeStream returns null rather than throwing when the bytes are not a decodable image.
        return BitmapFactory.decodeStream(inputStream);
    }
}
