package com.branovex.sdk.subtitles;

import com.branovex.android.subtitles.SubtitlesPreviewBuilder;

/** The SDK's subtitle preview builder when the subtitles plugin is registered. */
class BranovexSubtitlesPreviewBuilder implements SubtitlesPreviewBuilder {
}
