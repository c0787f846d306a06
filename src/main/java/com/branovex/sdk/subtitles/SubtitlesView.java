/*
 * Package code wires the view by setting the parser helper and the image pool, then calls update()
 * as playback moves. Both fields are volatile and are read once into a local, so a concurrent swap
 * can't split one call between two helpers. Until a helper is set, update() and onDraw() do
 * nothing beyond the base view's drawing.
 */
package com.branovex.sdk.subtitles;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import com.branovex.android.subtitles.SubtitlesStyle;
import com.branovex.android.subtitles.SubtitlesStyleObserver;

/**
 * Draws the subtitles the parser holds for the playback position: update() moves the parser's
 * render model to a position, onDraw() lets the parser render it through a SubtitlesRenderContext
 * onto this view's canvas.
 */
public class SubtitlesView extends View implements SubtitlesStyleObserver {
    /**
     * One render context per view, reused on every draw; it holds the canvas only for the length
     * of a render call.
     */
    private final SubtitlesRenderContext renderContext;
    private volatile SubtitleParserHelper helper;
    private volatile ImagePool imagePool;

    public SubtitlesView(Context context) {
        super(context);
        renderContext = new SubtitlesRenderContext(context);
    }

    void setJNIHelper(SubtitleParserHelper helper) {
        this.helper = helper;
    }

    void setImagePool(ImagePool imagePool) {
        this.imagePool = imagePool;
    }

    void setMeasuredVideoDimensions(int width, int height) {
        renderContext.setMeasuredVideoDimensions(width, height);
    }

    /** Redraws when the subtitles to show at positionUs changed. */
    void update(long positionUs) {
        SubtitleParserHelper h = helper;
        if (h != null && h.updateRenderModel(positionUs)) {
            // postInvalidate can be called from any thread, so update() need not run on the UI
            // thread; the redraw happens later in onDraw.
            postInvalidate();
        }
    }

    @Override
    public void onStyleChange(SubtitlesStyle style) {
        // A style change always triggers a redraw, even before a helper is set.
        renderContext.onStyleChange(style);
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        SubtitleParserHelper h = helper;
        if (h != null) {
            renderContext.setCanvas(canvas);
            h.render(renderContext, imagePool);
            // Cleared after rendering so the context does not keep the canvas past this draw.
            renderContext.setCanvas(null);
        }
    }
}
