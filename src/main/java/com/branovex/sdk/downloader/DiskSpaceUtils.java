/*
 * Disk-space helpers for the downloader. isCausedByNoDiskSpace recognises an out-of-space failure
 * either by the sentinel message or by an ENOSPC errno on the direct cause.
 * isEnoughDiskSpaceAvailable compares the free bytes on the target's file system with a threshold
 * that REGISTERED_PLUGIN derives from total capacity. That static must be set before the check.
 */
package com.branovex.sdk.downloader;

import android.os.Environment;
import android.os.StatFs;
import android.system.ErrnoException;
import android.system.OsConstants;

import com.branovex.utils.Log;
import com.branovex.utils.StringUtils;

import java.io.File;

class DiskSpaceUtils {
    private static final String TAG = "DiskSpace";

    /**
     * Only one level of cause is examined. An ErrnoException wrapped deeper in the chain is not
     * detected unless the top-level message equals the sentinel.
     */
    static boolean isCausedByNoDiskSpace(final Exception error) {
        if (error == null) {
            return false;
        }

        if (error.getMessage() != null && error.getMessage().equals(DiskSpaceUtils.NOT_ENOUGH_DISK_SPACE_MESSAGE)) {
            return true;
        }

        Throwable cause = error.getCause();

        return cause != null && cause instanceof ErrnoException && ((ErrnoException) cause).errno == OsConstants.ENOSPC;
    }

    /**
     * Sentinel message that marks an out-of-space error; compared by exact string equality.
     */
    static String NOT_ENOUGH_DISK_SPACE_MESSAGE = "NOT_ENOUGH_DISK_SPACE_MESSAGE";
    static DownloaderPlugin REGISTERED_PLUGIN;

    /**
     * Returns false only when available bytes fall below the plugin threshold. For example, a 500
     * MB threshold with 300 MB free gives false. Any exception is caught and logged, including the
     * one for a missing plugin, and the result is then true. The result is also true when
     * getExternalStorageDirectory returns null.
     */
    static boolean isEnoughDiskSpaceAvailable(File targetFolder) {
        try {
            if (Environment.getExternalStorageDirectory() != null) {
                // StatFs needs an existing path, so the walk climbs to the nearest existing
                // ancestor of a folder that has not been created yet.
                while (!targetFolder.exists()) {
                    targetFolder = targetFolder.getParentFile();
                }
                StatFs stat = new StatFs(targetFolder.getAbsolutePath());
                long totalSpace = stat.getTotalBytes();
                long availableSpace = stat.getAvailableBytes();
                if (REGISTERED_PLUGIN == null) {
                    Log.e(TAG, "Downloader Plugin is not registered! Please call PlayerSDK.register(new DownloaderPlugin()) before you initialize the SDK");
                    throw new RuntimeException("Downloader Plugin is not registered! Please call PlayerSDK.register(new DownloaderPlugin()) before you initialize the SDK");
                }
                long lowAvailableSpace = REGISTERED_PLUGIN.getStorageLowThreshold(totalSpace);
                if (availableSpace < lowAvailableSpace) {
                    Log.w(TAG, "Not enough disk space to start downloads (" + StringUtils.stringForComputerSize(availableSpace) + "/" + StringUtils.stringForComputerSize(lowAvailableSpace) + ")");
                    return false;
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Error while checking available disk space: " + e.getMessage(), e);
        }
        return true;
    }

}
