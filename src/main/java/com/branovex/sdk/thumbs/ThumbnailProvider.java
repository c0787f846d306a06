/*
 * Thumbnail source contract: getThumbnail answers through Callback with both the requested and
 * matched time, and getDownloadableResources lists files for offline download.
 */
package com.branovex.sdk.thumbs;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.branovex.android.downloader.DownloadableResource;

import java.io.File;

public interface ThumbnailProvider {

    interface Callback {
        void onThumbnailLoaded(long requestedTimeUs, long resultTimeUs, Bitmap bitmap);
    }

    void destroy();

    void getThumbnail(final long timeUs, final Callback callback, int flags);

    DownloadableResource[] getDownloadableResources(String contentUri, File destination, Bundle parameters);

}
