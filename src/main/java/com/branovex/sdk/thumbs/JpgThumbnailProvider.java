/*
 * Builds the thumbnail index for images fetched from a URL template, where each image holds a grid
 * of thumbnails taken at a fixed interval. loadIndex works out how many images cover the playback
 * duration. It then adds one entry per grid cell, putting the image number, counted from 1, in
 * place of the $index$ placeholder.
 */
package com.branovex.sdk.thumbs;

import android.graphics.Point;
import android.net.Uri;

import com.branovex.android.player.PlayerController;
import com.branovex.utils.Log;

import java.util.concurrent.TimeUnit;

public class JpgThumbnailProvider extends AbstractThumbnailProvider {
    private static final String TAG = "JpgThumbnailProvider";
    private final String urlTemplate;
    private final long thumbnailIntervalMs;
    private final Point gridSize;


    public JpgThumbnailProvider(ThumbnailLoader thumbnailLoader, PlayerController playerController, LoadingStrategy loadingStrategy, String urlTemplate, long thumbnailIntervalMs, Point gridSize) {
        super(thumbnailLoader, playerController, loadingStrategy, null);
        this.gridSize = gridSize;
        this.thumbnailIntervalMs = thumbnailIntervalMs;
        this.urlTemplate = urlTemplate;
    }

    @Override
    protected void loadIndex() throws Exception {
        index.clear();
        long duration = playerController.getDuration();
        if(duration <= 0) {
            Log.w(TAG, "Unable to build thumbnail index for playback duration " + duration);
            return;
        }
        int numLoops = getFileIndex(duration);

        int x, y;
        int thumbIndex = 0;
        for (int i = 1; i <= numLoops; i++) {

            for (y = 0; y < gridSize.y; y++) {
                for (x = 0; x < gridSize.x; x++) {
                    // The interval in ms times 1000 gives microseconds, counted across all images;
                    // a 2000 ms interval puts cells at 0, 2000000, 4000000 and so on.
                    long timeOffsetInMs = (thumbnailIntervalMs * 1000) * (thumbIndex++);
                    String thumbUrl = urlTemplate.replaceAll("\\$index\\$", Integer.toString(i));
                    Uri url = Uri.parse(thumbUrl);

                    ThumbnailEntry entry = new ThumbnailEntry();
                    entry.imageUri = url;
                    entry.timestampUs = timeOffsetInMs;
                    entry.x = x;
                    entry.y = y;
                    entry.w = gridSize.x;
                    entry.h = gridSize.y;
                    entry.gridSize = gridSize;

                    index.add(entry);

                }
            }
        }
    }

    private int getFileIndex(long duration) {
        // Duration goes from microseconds to ms: 95000000 becomes 95000. A 5x5 grid at 2000 ms
        // covers 50000 ms per image, giving floor(1.9) + 1 = 2 images.
        return (int) Math.floor((double) TimeUnit.MILLISECONDS.convert(duration, TimeUnit.MICROSECONDS) / (gridSize.x * gridSize.y * thumbnailIntervalMs)) + 1;
    }
}
