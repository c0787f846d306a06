/*
 * Copies one named file out of the app's bundled assets into a directory or onto a given file
 * path. copyAsset asks getAllAssets to list the folder that holds the requested name, returning
 * entries as full asset paths. It then picks the first entry equal to the name, ignoring case, and
 * passes it to copyFile, which writes it to disk. Listing and copy failures are logged and never
 * thrown to the caller.
 */
package com.branovex.android.utils;

import android.content.Context;
import android.content.res.AssetManager;

import com.branovex.utils.IOUtils;
import com.branovex.utils.Log;
import com.branovex.utils.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public class AssetsUtils {
    private static final String TAG = AssetsUtils.class.getSimpleName();

    private AssetsUtils() {
    }

    /**
     * The destination is the root of the app-specific external files directory, so an asset
     * "a/b.txt" lands at "<that dir>/a/b.txt".
     */
    public static void copyAssetToExternalFilesDir(Context context, String name) {
        copyAsset(context, name, context.getExternalFilesDir(null));
    }

    public static void copyAsset(Context context, String name, File outputDir) {
        AssetManager assetManager = context.getAssets();

        String[] files = getAllAssets(assetManager, name);

        if (files == null) {
            return;
        }

        for (String file : files) {
            // Case is ignored, so a request for "Data.JSON" still finds "data.json", and the
            // entry's own spelling is what gets opened.
            if (!file.equalsIgnoreCase(name)) {
                continue;
            }
            copyFile(assetManager, outputDir, file);
            // Only the first matching entry is copied.
            break;
        }
    }

    /**
     * For "a/b/c.txt" the parts are [a, b, c.txt], so "a/b" is listed and an entry such as "c.txt"
     * becomes "a/b/c.txt". A single-segment name, or a null or empty name, lists the asset root
     * with no prefix. Returns null after logging when listing fails.
     */
    private static String[] getAllAssets(AssetManager assetManager, String name) {
        try {
            String startPath = "";

            if (name != null && !name.isEmpty()) {
                String[] parts = name.split("/");

                if (parts.length > 1) {
                    startPath = StringUtils.join(Arrays.asList(parts).subList(0, parts.length - 1), "/");
                }
                String[] files = assetManager.list(startPath);

                if (parts.length > 1) {
                    for (int i = 0; i < files.length; i++) {
                        files[i] = startPath + "/" + files[i];
                    }
                }

                return files;
            } else {
                return assetManager.list("");
            }
        } catch (IOException e) {
            Log.e(TAG, "Failed to get asset file list.", e);
            return null;
        }
    }

    /**
     * When outputDir is a directory, the asset's relative path is recreated under it and missing
     * parent folders are made first. Otherwise outputDir itself is the target file, which includes
     * a path that does not exist yet.
     */
    private static void copyFile(AssetManager assetManager, File outputDir, String file) {
        File outFile;
        if (outputDir.isDirectory()) {
            outFile = new File(outputDir, file);
            outFile.getParentFile().mkdirs();
        } else {
            outFile = outputDir;
        }

        try {
            InputStream in = assetManager.open(file);
            FileOutputStream out = new FileOutputStream(outFile);
            IOUtils.copy(in, out);
        } catch (IOException e) {
            Log.e(TAG, "Failed to copy asset file: " + file, e);
        }
    }
}
