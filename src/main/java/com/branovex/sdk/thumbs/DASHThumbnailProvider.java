/*
 * Builds the thumbnail index for DASH playback from the player's thumbnail tracks. For each track
 * it derives the duration of one thumbnail from the template duration and grid, and decides how
 * many tiled images to list. It then adds one ThumbnailEntry per grid cell, holding the segment
 * URL, the cell position and a timestamp. Without a positive player duration the index is left
 * empty.
 */
package com.branovex.sdk.thumbs;

import android.graphics.Point;
import android.net.Uri;

import com.branovex.android.player.PlayerController;
import com.branovex.android.player.models.ThumbnailDataTrack;
import com.branovex.utils.Log;
import com.branovex.utils.TimeUtils;

class DASHThumbnailProvider extends AbstractThumbnailProvider {
    private static final String TAG = "DASHThumbnailProvider";


    DASHThumbnailProvider(ThumbnailLoader thumbnailLoader, PlayerController playerController, LoadingStrategy loadingStrategy) {
        super(thumbnailLoader, playerController, loadingStrategy, null);
    }

    @Override
    protected void loadIndex() throws Exception {
        index.clear();

        long duration = playerController.getDuration();
        if(duration <= 0) {
            Log.w(TAG, "Unable to build thumbnail index for playback duration " + duration);
            return;
        }
        for(ThumbnailDataTrack thumbnailTrack: playerController.getThumbnailTracks()) {
            // A template duration of 10 with a 5x5 grid gives 10 * 1000 / 25 = 400 per thumbnail.
            long thumbDuration = (thumbnailTrack.getTemplateDuration() * 1000L) / (thumbnailTrack.getGridHeight() * thumbnailTrack.getGridWidth());
            int numLoops = getFileIndex(thumbnailTrack, thumbDuration);

            int startSegNumber = (int) thumbnailTrack.getStartSegmentNumber();
            // When the position within the period differs from the overall position, the first
            // segment is shifted by that gap measured in segment durations.
            int forwardSeekOffset = (int) (TimeUtils.us2ms(playerController.getPositionInPeriod() - playerController.getPosition()) / (thumbDuration * thumbnailTrack.getGridHeight() * thumbnailTrack.getGridWidth()));
            int firstSegmentLoaded = startSegNumber + forwardSeekOffset;
            int minSegmentNumber = (int) thumbnailTrack.getMinSegment();
            int maxSegmentNumber = (int) thumbnailTrack.getMaxSegment();
            // -1 means no segment range. Otherwise the count is the inclusive range, so min 3 and
            // max 8 gives 6 images, and URLs are numbered from min instead of the shifted first
            // segment.
            if(maxSegmentNumber != -1) {
                numLoops = maxSegmentNumber - minSegmentNumber + 1;
            }

            int x;
            int y;
            // Counts cells across all images of one track, so timestamps keep rising from image to
            // image; it restarts for each track.
            int thumbIndex = 0;
            for (int i = 0; i < numLoops; i++) {
                for (y = 0; y < thumbnailTrack.getGridHeight(); y++) {
                    for (x = 0; x < thumbnailTrack.getGridWidth(); x++) {
                        // With a step of 400, cells land at period start plus 0, 400000, 800000
                        // and so on.
                        long timeOffsetInMs = thumbnailTrack.getPeriodStartMs() * 1000L + (thumbDuration * 1000 * thumbIndex++);
                        int segNumber = firstSegmentLoaded + i;
                        if(maxSegmentNumber != -1) {
                            segNumber = minSegmentNumber + i;
                        }
                        Uri url = thumbnailTrack.getSegmentUrl(segNumber);

                        ThumbnailEntry entry = new ThumbnailEntry();
                        entry.imageUri = url;
                        entry.timestampUs = timeOffsetInMs;
                        entry.x = x;
                        entry.y = y;
                        entry.w = thumbnailTrack.getGridWidth();
                        entry.h = thumbnailTrack.getGridHeight();
                        entry.gridSize = new Point(thumbnailTrack.getGridWidth(), thumbnailTrack.getGridHeight());

                        index.add(entry);
                    }
                }
            }
        }

    }

    private int getFileIndex(ThumbnailDataTrack thumbnailTrack, long thumbDuration) {
        // Images needed to cover the period, plus one: a 60000 ms period with 25 cells of 400
        // gives floor(60000 / 10000) + 1 = 7.
        return (int) Math.floor((double) thumbnailTrack.getPeriodDurationMs() / (thumbnailTrack.getGridWidth() * thumbnailTrack.getGridHeight() * thumbDuration)) + 1;
    }
}
