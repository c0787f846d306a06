/*
 * Describes one extra file for the downloader, with a helper that chooses its local path.
 */
package com.branovex.android.downloader;

import android.net.Uri;

import java.io.File;

/**
 * One extra file of a download: where it comes from, where it goes, its chunk type and its
 * length (-1 when unknown).
 */
public class DownloadableResource {
    public Uri uri;
    public String target;
    public int type;
    public long length;

    /**
     * The local file for uri: under downloadDir with the uri's path when the source uses relative
     * URLs, else under downloadDir/name with the last path segment.
     */
    public static File createTarget(Uri uri, File downloadDir, String name, boolean relative) {
        // Example: a uri path of "/a/b/s.ts" gives downloadDir/a/b/s.ts when relative, and
        // downloadDir/name/s.ts otherwise. A relative request whose uri has no path falls back to
        // the second form.
        if (relative && uri.getPath() != null) {
            return new File(downloadDir, uri.getPath());
        }
        return new File(new File(downloadDir, name), uri.getLastPathSegment());
    }
}
