/*
 * Fixed capability answers for a text renderer: a constant name, the text track type, per-format
 * support by MIME type, and no adaptation.
 */
package com.branovex.sdk.subtitles;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.util.MimeTypes;

/** The subtitle renderer takes every text format, and no other. */
class SubtitlesRendererCapabilities implements RendererCapabilities {
    @Override
    public String getName() {
        return "SubtitlesTrackRenderer";
    }

    @Override
    public int getTrackType() {
        return C.TRACK_TYPE_TEXT;
    }

    @Override
    public int supportsFormat(Format format) {
        // Support is decided by MIME type alone. A format whose sampleMimeType is not a text type,
        // or is null, is reported as an unsupported type.
        return RendererCapabilities.create(MimeTypes.isText(format.sampleMimeType) ? C.FORMAT_HANDLED : C.FORMAT_UNSUPPORTED_TYPE);
    }

    @Override
    public int supportsMixedMimeTypeAdaptation() {
        // Switching between text formats of different MIME types is never offered.
        return ADAPTIVE_NOT_SUPPORTED;
    }
}
