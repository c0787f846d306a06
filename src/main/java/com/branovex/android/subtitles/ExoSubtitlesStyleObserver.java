/*
 * Pushes a SubtitlesStyle into ExoPlayer's SubtitleView. It sets whether embedded file styles
 * apply, builds the caption style from the colours, edge and typeface, and scales the default text
 * size; a null style restores the user's system caption defaults.
 */
package com.branovex.android.subtitles;

import com.google.android.exoplayer2.ui.CaptionStyleCompat;
import com.google.android.exoplayer2.ui.SubtitleView;

/**
 * Applies a SubtitlesStyle to ExoPlayer's SubtitleView.
 */
public class ExoSubtitlesStyleObserver implements SubtitlesStyleObserver {
    private final SubtitleView view;

    public ExoSubtitlesStyleObserver(SubtitleView view) {
        this.view = view;
    }

    @Override
    public void onStyleChange(SubtitlesStyle style) {
        // Null means the system caption settings for both the style and the text size.
        if (style == null) {
            view.setUserDefaultStyle();
            view.setUserDefaultTextSize();
            return;
        }
        // Embedded styles stay on only while neither the foreground colour nor the edge type is
        // forced; forcing either one turns off all styling from the subtitle file.
        view.setApplyEmbeddedStyles(!style.overrideForegroundColor && !style.overrideEdgeType);
        view.setStyle(new CaptionStyleCompat(style.foregroundColor, style.backgroundColor, 0,
                style.edgeType, style.edgeColor, style.typeface));
        // fontScale multiplies ExoPlayer's default fraction of the view height; e.g. 1.5 draws
        // text 1.5 times the default size.
        view.setFractionalTextSize(SubtitleView.DEFAULT_TEXT_SIZE_FRACTION * style.fontScale);
    }
}
