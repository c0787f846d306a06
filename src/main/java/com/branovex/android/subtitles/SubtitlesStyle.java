/*
 * Holds an immutable set of subtitle drawing settings, built only through Builder. Builder.create
 * starts from fixed defaults or, when asked, from the device's caption settings. The setters then
 * override single values, and get() freezes the result. The override flags travel with their
 * values so ExoSubtitlesStyleObserver can decide whether the subtitle file's own styling still
 * applies.
 */
package com.branovex.android.subtitles;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.accessibility.CaptioningManager;

/**
 * How subtitles are drawn: font scale, colours and edge (with whether each overrides the style of
 * the subtitle file), typeface, and whether text may be drawn outside the video area.
 */
public class SubtitlesStyle {
    public final float fontScale;
    public final int foregroundColor;
    public final boolean overrideForegroundColor;
    public final int backgroundColor;
    public final int edgeType;
    public final boolean overrideEdgeType;
    public final int edgeColor;
    public final boolean hasTypeface;
    public final Typeface typeface;
    public final boolean drawBeyondVideoArea;

    SubtitlesStyle(Builder b) {
        fontScale = b.fontScale;
        foregroundColor = b.foregroundColor;
        overrideForegroundColor = b.overrideForegroundColor;
        backgroundColor = b.backgroundColor;
        edgeType = b.edgeType;
        overrideEdgeType = b.overrideEdgeType;
        edgeColor = b.edgeColor;
        typeface = b.typeface;
        // Derived rather than set: a style has a typeface exactly when the builder's typeface is
        // non-null.
        hasTypeface = b.typeface != null;
        drawBeyondVideoArea = b.drawBeyondVideoArea;
    }

    public static class Builder {
        /**
         * The defaults give scale 1, white text on a transparent background, edge type 0 and a
         * black edge colour, with no overrides and no typeface.
         */
        private float fontScale = 1f;
        private int foregroundColor = Color.WHITE;
        private boolean overrideForegroundColor;
        private int backgroundColor = Color.TRANSPARENT;
        private int edgeType;
        private boolean overrideEdgeType;
        private int edgeColor = Color.BLACK;
        private Typeface typeface;
        private boolean drawBeyondVideoArea;

        /**
         * A builder starting from the defaults, or from the device's caption settings when
         * fromSystemSettings is true.
         */
        public static Builder create(Context context, boolean fromSystemSettings) {
            Builder b = new Builder();
            // System settings are read only when asked for and a context is given; otherwise the
            // plain defaults are returned.
            if (fromSystemSettings && context != null) {
                CaptioningManager manager = (CaptioningManager) context.getSystemService(Context.CAPTIONING_SERVICE);
                // When captions are disabled in the system settings, their style is ignored and
                // the defaults stay.
                if (manager != null && manager.isEnabled()) {
                    CaptioningManager.CaptionStyle style = manager.getUserStyle();
                    // System values never set the override flags, so file styling still applies
                    // unless foregroundColor or edgeType is later called with override true.
                    b.fontScale = manager.getFontScale();
                    b.foregroundColor = style.foregroundColor;
                    b.backgroundColor = style.backgroundColor;
                    b.edgeType = style.edgeType;
                    b.edgeColor = style.edgeColor;
                    // The typeface may be null here, and hasTypeface is then false.
                    b.typeface = style.getTypeface();
                }
            }
            return b;
        }

        public Builder fontScale(float fontScale) {
            this.fontScale = fontScale;
            return this;
        }

        public Builder foregroundColor(int color, boolean override) {
            this.foregroundColor = color;
            this.overrideForegroundColor = override;
            return this;
        }

        public Builder edgeType(int edgeType, boolean override) {
            this.edgeType = edgeType;
            this.overrideEdgeType = override;
            return this;
        }

        public Builder drawBeyondVideoArea(boolean drawBeyondVideoArea) {
            this.drawBeyondVideoArea = drawBeyondVideoArea;
            return this;
        }

        public SubtitlesStyle get() {
            // Each call makes a new SubtitlesStyle from the builder's current values, so the
            // builder can be reused.
            return new SubtitlesStyle(this);
        }
    }
}
