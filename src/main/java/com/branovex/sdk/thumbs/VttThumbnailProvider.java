/*
 * Fills the inherited index by reading the whole WebVTT file through the loader in one call, then
 * scanning it line by line. A timing line sets the pending start time, and the next non-blank line
 * becomes that entry's image reference. Every other line, such as the header or a blank separator,
 * is passed over.
 */
package com.branovex.sdk.thumbs;

import android.net.Uri;

import com.branovex.android.player.PlayerController;
import com.google.android.exoplayer2.util.UriUtil;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Thumbnails listed in a WebVTT file: each cue's start time and its image (relative to the file),
 * with "#xywh=x,y,w,h" for a crop of a sprite image.
 */
public class VttThumbnailProvider extends AbstractThumbnailProvider {

    public VttThumbnailProvider(ThumbnailLoader thumbnailLoader, PlayerController playerController, LoadingStrategy loadingStrategy, Uri url) {
        super(thumbnailLoader, playerController, loadingStrategy, url);
    }

    @Override
    protected void loadIndex() throws Exception {
        // Cleared first, so a repeated load replaces the index instead of adding to it.
        index.clear();
        BufferedReader reader = new BufferedReader(new InputStreamReader(
                new ByteArrayInputStream(loader.load(sourceUri)), StandardCharsets.UTF_8));
        // -1 means no cue is pending. It is reset after each entry, so only the first text line of
        // a cue becomes an image.
        long startUs = -1;
        String line;
        while ((line = reader.readLine()) != null) {
            line = line.trim();
            if (line.contains("-->")) {
                // Only the start time is parsed; the end time after the arrow is ignored.
                startUs = parseTimeUs(line.substring(0, line.indexOf("-->")).trim());
            } else if (startUs >= 0 && !line.isEmpty()) {
                index.add(entry(line, startUs));
                startUs = -1;
            }
        }
    }

    private ThumbnailEntry entry(String image, long startUs) {
        ThumbnailEntry entry = new ThumbnailEntry();
        entry.timestampUs = startUs;
        int hash = image.indexOf("#xywh=");
        if (hash >= 0) {
            // For example, sprite.jpg#xywh=0,90,160,90 gives x 0, y 90, w 160, h 90 and the image
            // reference sprite.jpg.
            String[] xywh = image.substring(hash + 6).split(",");
            entry.x = Integer.parseInt(xywh[0].trim());
            entry.y = Integer.parseInt(xywh[1].trim());
            entry.w = Integer.parseInt(xywh[2].trim());
            entry.h = Integer.parseInt(xywh[3].trim());
            image = image.substring(0, hash);
        }
        // Relative references resolve against the VTT file's own uri, so img/1.jpg beside
        // thumbs/index.vtt becomes thumbs/img/1.jpg.
        entry.imageUri = UriUtil.resolveToUri(sourceUri.toString(), image);
        return entry;
    }

    /** "hh:mm:ss.mmm" or "mm:ss.mmm". */
    private static long parseTimeUs(String time) {
        String[] parts = time.split(":");
        double seconds = 0;
        for (String part : parts) {
            // Each earlier field is worth 60 of the next: 01:02:03.500 gives (1*60+2)*60+3.5 =
            // 3723.5 s.
            seconds = seconds * 60 + Double.parseDouble(part);
        }
        // The cast truncates, so 3723.5 s becomes 3723500000 µs and any fraction of a microsecond
        // is dropped.
        return (long) (seconds * 1000000);
    }
}
