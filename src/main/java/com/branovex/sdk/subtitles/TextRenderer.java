/*
 * Holds one fragment's position, text, font context, target canvas, optional user style and scale,
 * and draws it when drawText() is called. Position and sizes are in unscaled units, and all of
 * them are multiplied by scale at draw time.
 */
package com.branovex.sdk.subtitles;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

import com.branovex.android.subtitles.SubtitlesStyle;

/**
 * Draws one text fragment at (x, y) scaled to the canvas: its outline first when the font (or an
 * overriding style) asks for an edge, then the text in the font's colour or the style's.
 */
class TextRenderer {
    private final float x;
    private final float y;
    private final String text;
    private final FontContext font;
    private final Canvas canvas;
    private final SubtitlesStyle overrideStyle;
    private final float scale;

    TextRenderer(float x, float y, String text, FontContext font, Canvas canvas, SubtitlesStyle overrideStyle, float scale) {
        this.x = x;
        this.y = y;
        this.text = text;
        this.font = font;
        this.canvas = canvas;
        this.overrideStyle = overrideStyle;
        this.scale = scale;
    }

    void drawText() {
        // A copy, so the size and colour changes below never touch the font context's own paint.
        TextPaint paint = new TextPaint(font.textPaint);
        float fontScale = overrideStyle != null ? overrideStyle.fontScale : 1f;
        // For example, a 20 px font at scale 1.5 with a style fontScale of 1.2 draws at 36 px;
        // with no style, fontScale is 1.
        paint.setTextSize(font.textPaint.getTextSize() * scale * fontScale);
        // The style's edge type wins only when overrideEdgeType is set; an edge type of 0 means no
        // outline is drawn.
        int edgeType = overrideStyle != null && overrideStyle.overrideEdgeType ? overrideStyle.edgeType : font.edgeType;
        if (edgeType != 0) {
            TextPaint outline = new TextPaint(paint);
            outline.setStyle(Paint.Style.STROKE);
            // The thickness has a floor of 1 before scaling, and is then doubled: thickness 2 at
            // scale 1.5 gives a 6 px stroke, and 0 at scale 1 gives 2 px.
            outline.setStrokeWidth(Math.max(1, font.outlineThicknessPx) * scale * 2);
            outline.setColor(overrideStyle != null && overrideStyle.overrideEdgeType ? overrideStyle.edgeColor : font.outlineColorARGB);
            canvas.drawText(text, x * scale, y * scale, outline);
        }
        if (overrideStyle != null && overrideStyle.overrideForegroundColor) {
            paint.setColor(overrideStyle.foregroundColor);
        }
        // The fill is drawn after the outline, so it covers the inner half of the stroke.
        canvas.drawText(text, x * scale, y * scale, paint);
    }
}
