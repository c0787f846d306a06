/*
 * Two static helpers for downloads: one maps a remote uri to a relative file path, and the other
 * deletes a file tree depth-first.
 */
package com.branovex.utils;

import android.net.Uri;

import java.io.File;

/**
 * File helpers of the downloader.
 */
public final class FileHelper {
    private FileHelper() {
    }

    /**
     * A relative local path for a remote uri: its host and path, with characters that can't be in
     * file names replaced by '_'.
     */
    public static String convertToLocalFilePath(Uri uri) {
        String path = (uri.getHost() == null ? "" : uri.getHost()) + (uri.getPath() == null ? "" : uri.getPath());
        // Slashes are kept, so path segments become folders, while scheme, port and query are
        // dropped: host h with path /a b/c.mp4 gives h/a_b/c.mp4.
        return path.replaceAll("[^A-Za-z0-9._/-]", "_");
    }

    /**
     * Deletes a file, or a folder with everything in it.
     */
    public static boolean deleteRecursive(File file) {
        // This is null for a plain file, in which case only the delete below runs.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursive(child);
            }
        }
        // Children are deleted first because a folder must be empty to delete. The result reports
        // only this final delete, not the children's.
        return file.delete();
    }
}
