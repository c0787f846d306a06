/*
 * Fetches thumbnail data from a Uri as bytes or, where supported, as a stream.
 */
package com.branovex.sdk.thumbs;

import android.net.Uri;

import java.io.InputStream;

interface ThumbnailLoader {

    void dispose();

    boolean isStreamingSupported();

    InputStream loadStream(final Uri uri) throws Exception;

    byte[] load(final Uri uri) throws Exception;

}
