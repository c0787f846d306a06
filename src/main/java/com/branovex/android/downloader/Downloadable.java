/*
 * Lets a plugin list the extra files to fetch for a resource into outDir, based on the given
 * params.
 */
package com.branovex.android.downloader;

import android.os.Bundle;

import java.io.File;

/**
 * A plugin adding its own files (thumbnails, ...) to a download.
 */
public interface Downloadable {
    DownloadableResource[] getResources(String resourceId, File outDir, Bundle params);
}
