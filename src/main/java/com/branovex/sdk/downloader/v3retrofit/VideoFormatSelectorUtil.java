/*
 * Filters a list of video formats down to the indices of the ones kept, in list order, for callers
 * that select tracks by index. Each format passes three gates in turn: the HD cap, a size cap
 * against the display, and a decoder lookup. The first gate that fails skips the format, so a
 * rejected format never reaches the costlier decoder query.
 */
package com.branovex.sdk.downloader.v3retrofit;

import android.content.Context;
import android.graphics.Point;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * Chooses the video formats worth downloading for this device's display: those the device can
 * decode, at most the display size (or the given size), and not HD (more than 1280x720) when
 * HD is filtered. A format whose decoder query fails is left out.
 */
public final class VideoFormatSelectorUtil {
    private VideoFormatSelectorUtil() {
    }

    public static int[] selectVideoFormatsForDefaultDisplay(Context context, List<Format> formats, Point maxSize,
                                                            boolean filterHdFormats) {
        Point display = maxSize != null ? maxSize : Util.getCurrentDisplayModeSize(context);
        // The bounds ignore orientation: the longer display side caps a format's longer side, and
        // the shorter side caps the shorter. So a 1080x1920 portrait display still admits a
        // 1920x1080 format.
        int maxWidth = Math.max(display.x, display.y);
        int maxHeight = Math.min(display.x, display.y);
        List<Integer> selected = new ArrayList<>();
        for (int i = 0; i < formats.size(); i++) {
            Format f = formats.get(i);
            if (filterHdFormats && (f.width > 1280 || f.height > 720)) {
                continue;
            }
            // A format of unknown size (width or height of 0 or less) skips this size check
            // instead of being rejected.
            if (f.width > 0 && f.height > 0 && (Math.max(f.width, f.height) > maxWidth || Math.min(f.width, f.height) > maxHeight)) {
                continue;
            }
            // With no sample MIME type, the type is derived from the codec string; if that is null
            // too, the decoder check is skipped and the format is kept.
            String mime = f.sampleMimeType != null ? f.sampleMimeType : MimeTypes.getVideoMediaMimeType(f.codecs);
            try {
                if (mime != null && MediaCodecUtil.getDecoderInfo(mime, false, false) == null) {
                    continue;
                }
            } catch (MediaCodecUtil.DecoderQueryException e) {
                continue;
            }
            selected.add(i);
        }
        // Unboxed into a primitive array; it is empty when nothing passes.
        int[] result = new int[selected.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = selected.get(i);
        }
        return result;
    }
}
