/*
 * Holds the paint and outline settings for one run of subtitle text. The constructor configures a
 * TextPaint from the color, size, decorations and a typeface; the render context's override
 * typeface wins over the requested face name. Layout code reads ascent, descent and text widths
 * from this paint, and the outline fields are stored unchanged for the renderer.
 */
package com.branovex.sdk.subtitles;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.branovex.android.subtitles.SubtitleFonts;

class FontContext {
    private static final String TAG = "FontContext";

    final TextPaint textPaint;

    /**
     * Stored as given; nothing in this class reads them.
     */
    final int outlineThicknessPx;
    final int outlineBlurRadiusPx;
    final int outlineColorARGB;
    final int edgeType;

    private final SubtitlesRenderContext renderContext;


    public FontContext(SubtitlesRenderContext renderContext, int subTitleColor, String faceName, float fontSize, boolean underlined, boolean struckThrough, boolean edged, boolean bold,
                       boolean italic, boolean oblique, int outlineThicknessPx, int outlineBlurRadiusPx, int outlineColorARGB, int edgeType) {
        this.renderContext = renderContext;

        this.outlineThicknessPx = outlineThicknessPx;
        this.outlineBlurRadiusPx = outlineBlurRadiusPx;
        this.outlineColorARGB = outlineColorARGB;
        this.edgeType = edgeType;

        // Left alignment makes the x passed to drawing the start of the fragment, which matches
        // measureTextWidth.
        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
        this.textPaint.setUnderlineText(underlined);
        this.textPaint.setStrikeThruText(struckThrough);
        this.textPaint.setTypeface(getTypeFace(faceName, bold, italic, oblique));
        this.textPaint.setTextSize(fontSize);
        this.textPaint.setColor(subTitleColor);
        this.textPaint.setTextAlign(Paint.Align.LEFT);
    }

    float ascent() {
        // Paint.ascent() is negative because it lies above the baseline; negating it gives a
        // positive height.
        return -textPaint.ascent();
    }

    float descent() {
        return textPaint.descent();
    }

    float measureTextWidth(final String text) {
        // Null or empty text gives 0 without asking the paint to measure.
        return (text != null && text.isEmpty() == false) ? textPaint.measureText(text) : 0;
    }

    private Typeface getTypeFace(final String faceName, final boolean bold, final boolean italic, final boolean oblique) {
        final int fontStyle = getFontStyle(bold, italic, oblique);

        // When the override style carries a typeface, faceName is ignored and only the bold or
        // italic variant is applied.
        if (renderContext.overrideStyle != null && renderContext.overrideStyle.hasTypeface) {
            return SubtitleFonts.getVariant(renderContext.overrideStyle.typeface, fontStyle);
        } else {
            final Typeface typeface = SubtitleFonts.get(faceName, renderContext.context);
            return SubtitleFonts.getVariant(typeface, fontStyle);
        }
    }

    private static int getFontStyle(boolean bold, boolean italic, boolean oblique) {
        // BOLD is 1 and ITALIC is 2, so adding them gives BOLD_ITALIC (3). Example: bold with
        // oblique gives 1 + 2 = 3; oblique is treated the same as italic.
        int fontStyle = bold ? Typeface.BOLD : Typeface.NORMAL;
        if (italic || oblique) {
            fontStyle += Typeface.ITALIC;
        }
        return fontStyle;
    }

}
