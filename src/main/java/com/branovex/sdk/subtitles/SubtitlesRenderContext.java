/*
 * Carries the RendererContext drawing calls onto an Android Canvas that the owner supplies through
 * setCanvas, along with the measured video size and an optional override style. Every drawing
 * method returns without effect while no canvas is set, and the canvas size reads as zero then.
 * Text goes to a new TextRenderer per fragment, scaled by canvas width over video width. Lines and
 * rectangles reuse two Paint objects whose colour, alpha and style are set again on each call.
 */
package com.branovex.sdk.subtitles;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;

import com.branovex.android.subtitles.SubtitlesStyle;

class SubtitlesRenderContext implements RendererContext {

    /**
     * Stroke style is set once in the constructor; colour and alpha are set on each drawLine call.
     */
    private final Paint linePaint;
    /**
     * Shared by the rectangle calls; its style is set on every call because the fill flag varies.
     */
    private final Paint rectPaint;
    /**
     * Null until setCanvas is called; the width and height getters read it on each call.
     */
    private Canvas subtitlesCanvas;
    /**
     * Measured video size, zero until setMeasuredVideoDimensions; the width sets the text scale.
     */
    private int videoWidth = 0;
    private int videoHeight = 0;

    final android.content.Context context;
    /**
     * Style from the latest onStyleChange, passed to every TextRenderer; null until one arrives.
     */
    SubtitlesStyle overrideStyle;

    SubtitlesRenderContext(Context context) {
        this.context = context;
        this.linePaint = new Paint();
        this.linePaint.setStyle(Paint.Style.STROKE);
        this.rectPaint = new Paint();
    }

    void setCanvas(Canvas subtitlesCanvas) {
        this.subtitlesCanvas = subtitlesCanvas;
    }


    void onStyleChange(SubtitlesStyle subtitleStyle) {
        this.overrideStyle = subtitleStyle;
    }

    void setMeasuredVideoDimensions(int videoWidth, int videoHeight) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
    }

    @Override
    public int getCanvasWidth() {
        return subtitlesCanvas != null ? subtitlesCanvas.getWidth() : 0;

    }

    @Override
    public int getCanvasHeight() {
        return subtitlesCanvas != null ? subtitlesCanvas.getHeight() : 0;

    }

    @Override
    public int getVideoWidth() {
        return videoWidth;
    }

    @Override
    public int getVideoHeight() {
        return videoHeight;
    }

    @Override
    public void save() {
        if (subtitlesCanvas == null) {
            return;
        }
        subtitlesCanvas.save();
    }

    @Override
    public void restore() {
        if (subtitlesCanvas == null) {
            return;
        }
        subtitlesCanvas.restore();
    }

    @Override
    public void translate(int dx, int dy) {
        if (subtitlesCanvas == null) {
            return;
        }
        subtitlesCanvas.translate(dx, dy);
    }

    @Override
    public void scale(float sx, float sy) {
        if (subtitlesCanvas == null) {
            return;
        }
        subtitlesCanvas.scale(sx, sy);
    }

    @Override
    public void clipRect(int left, int top, int right, int bottom) {
        if (subtitlesCanvas == null) {
            return;
        }
        subtitlesCanvas.clipRect(left, top, right, bottom);
    }

    @Override
    public void drawTextFragment(float x, float y, String text, FontContext font) {
        if (subtitlesCanvas == null) {
            return;
        }
        TextRenderer r;
        // The scale is canvas width over video width, e.g. 1920 / 1280 = 1.5; with no measured
        // video width it stays 1, which avoids dividing by zero.
        r = new TextRenderer(x, y, text, font, subtitlesCanvas, overrideStyle, videoWidth == 0 ? 1 : (float) getCanvasWidth() / videoWidth);
        r.drawText();

    }

    @Override
    public void drawLine(int x1, int y1, int x2, int y2, int color, float alpha) {

        // A zero colour or non-positive alpha draws nothing, so fully transparent lines cost no
        // canvas call.
        if (subtitlesCanvas == null || color == 0 || alpha <= 0) {
            return;
        }
        linePaint.setColor(color);
        // Alpha in 0..1 maps to 0..255 with rounding, e.g. 0.5 gives Math.round(127.5) = 128;
        // setAlpha must follow setColor because setColor also replaces the alpha.
        linePaint.setAlpha(Math.round(255 * alpha));
        subtitlesCanvas.drawLine(x1, y1, x2, y2, linePaint);
    }

    private void drawRectImpl(int left, int top, int right, int bottom, int color, float alpha, boolean fill) {

        if (subtitlesCanvas == null || color == 0 || alpha <= 0) {
            return;
        }

        rectPaint.setColor(color);
        rectPaint.setStyle(fill ? Paint.Style.FILL : Paint.Style.STROKE);
        rectPaint.setAlpha(Math.round(255 * alpha));
        subtitlesCanvas.drawRect(left, top, right, bottom, rectPaint);
    }

    @Override
    public void drawRect(int left, int top, int right, int bottom, int color, float alpha, boolean fill) {
        // Same skip rule as drawLine; the fill flag chooses FILL or STROKE for this call only.
        if (subtitlesCanvas == null || color == 0 || alpha <= 0) {
            return;
        }

        rectPaint.setColor(color);
        rectPaint.setStyle(fill ? Paint.Style.FILL : Paint.Style.STROKE);
        rectPaint.setAlpha(Math.round(255 * alpha));
        subtitlesCanvas.drawRect(left, top, right, bottom, rectPaint);
    }

    @Override
    public void eraseRect(int left, int top, int right, int bottom) {
        if (subtitlesCanvas == null) {
            return;
        }
        // The Rect is built from left, top, right and bottom, so the clip is the region from
        // (left, top) up to (right, bottom).
        Rect rect = new Rect(left, top, right, bottom);
        // Save and restore limit the clip to this erase, so later drawing is not confined to the
        // rectangle; CLEAR mode turns the clipped pixels transparent.
        subtitlesCanvas.save();
        subtitlesCanvas.clipRect(rect);
        subtitlesCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        subtitlesCanvas.restore();
    }

}
