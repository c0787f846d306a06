package com.branovex.android.subtitles;

/**
 * Builds the subtitle preview views of the subtitle settings (PlayerSDK.SUBTITLE_PREVIEW_BUILDER).
 */
public interface SubtitlesPreviewBuilder {
}
