/*
 * Android view that draws the current thumbnail into a rectangle chosen by the caller. show passes
 * a position to the ThumbnailProvider together with a private callback; when a bitmap arrives, it
 * is stored and the view is invalidated. onDraw clears an offscreen bitmap the size of the view
 * and asks the last Callback for the target rect. It then fits the thumbnail into that rect
 * keeping its aspect ratio, draws an optional rounded border and copies the buffer to the screen.
 * show does nothing until a provider is set, and drawing happens only while a callback from show
 * is held.
 */
package com.branovex.sdk.thumbs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.branovex.utils.Log;

public class DefaultThumbnailView extends View {
    private static final String TAG = "ThumbnailRenderer";

    /**
     * An aspect mismatch below one percent is ignored, and the image is stretched to the full
     * rect.
     */
    private final static float MAX_ASPECT_RATIO_DEFORMATION_FRACTION = 0.01f;

    private final Rect renderRect = new Rect();
    private final ThumbnailInfo thumbnailInfo = new ThumbnailInfo();

    private ThumbnailProvider thumbnailProvider;

    private Bitmap currentThumbnail;
    private long currentRequestedPositionUs, currentThumbnailPositionUs;

    private Callback lastSizeCallback;

    private Bitmap thumbsBitmap;
    private Canvas thumbsCanvas;

    private Rect scaleDestination = new Rect();
    private RectF borderRect = new RectF();
    private boolean isSmallScreen = false;

    private Paint borderPaint;

    public DefaultThumbnailView(Context context) {
        super(context);
        init(context);
    }

    public DefaultThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DefaultThumbnailView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    protected void init(Context context) {
        setBackgroundResource(com.branovex.sdk.R.color.cl_transparent);

        setFocusable(false);
        setFocusableInTouchMode(false);
        setWillNotDraw(false);

        // Computed once here and passed to every getThumbnailRect call.
        isSmallScreen = !isTablet(context);

        // Default border is a black 10-pixel stroke; setBorderPaint can replace it, and a null
        // paint turns the border off.
        int strkWidth = 10;
        borderPaint = new Paint();
        borderPaint.setColor(Color.BLACK);
        borderPaint.setStrokeWidth(strkWidth);
        borderPaint.setStyle(Paint.Style.STROKE);

    }

    public void setBorderPaint(Paint borderPaint) {
        this.borderPaint = borderPaint;
    }

    public void setThumbnailProvider(ThumbnailProvider thumbnailProvider) {
        this.thumbnailProvider = thumbnailProvider;
    }

    public void show(
            long positionUs,
            final Callback callback) {
        show(positionUs, callback, 0);
    }

    public void show(
            long positionUs,
            final Callback callback, int requestId) {
        if (thumbnailProvider == null) {
            Log.w(TAG, "show() called but no ThumbnailProvider is set.");
            return;
        }
        lastSizeCallback = callback;
        // A negative position drops the callback through hide, so nothing is drawn, yet the
        // provider is still asked for that position.
        if (positionUs < 0) {
            hide();
        } else {
            setVisibility(VISIBLE);
        }
        thumbnailProvider.getThumbnail(positionUs, thumbnailCallback, requestId);
    }

    public void hide() {
        // With no callback, onDraw only clears the buffer, so the thumbnail disappears while
        // visibility is left unchanged.
        lastSizeCallback = null;
        invalidate();
    }

    public void clear() {
        // Drops the bitmap but keeps the callback, the reverse of hide.
        currentThumbnail = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        updateBufferBitmap(getWidth(), getHeight());
        // The buffer is cleared every frame, so a hidden or missing thumbnail leaves the view
        // transparent.
        thumbsCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        if (currentThumbnail != null && lastSizeCallback != null) {
            thumbnailInfo.width = currentThumbnail.getWidth();
            thumbnailInfo.height = currentThumbnail.getHeight();
            thumbnailInfo.requestedTime = currentRequestedPositionUs;
            thumbnailInfo.actualTime = currentThumbnailPositionUs;
            if (thumbnailInfo.width == 0 || thumbnailInfo.height == 0) {
                Log.w(TAG, "Can't draw thumbnail with dimensions " + thumbnailInfo.width + "x" + thumbnailInfo.height);
                return;
            }
            // The callback fills renderRect in place and may use the thumbnail size, the two times
            // and the screen flag to place it.
            lastSizeCallback.getThumbnailRect(renderRect, thumbnailInfo, isSmallScreen);
            int fitWidth = renderRect.width();
            int fitHeight = renderRect.height();
            if (fitWidth == 0 || fitHeight == 0) {
                Log.w(TAG, "Can't draw thumbnail on rect with dimensions " + fitWidth + "x" + fitHeight);
                return;
            }
            float imageAspectRatio = (float) thumbnailInfo.width / thumbnailInfo.height;
            if (imageAspectRatio > 0) {
                float canvasAspectRatio = (float) fitWidth / fitHeight;
                // Ratio of the two aspect ratios minus one. A 160x90 image (1.78) in a 200x200
                // rect gives 0.78, which is positive and above the tolerance. The height becomes
                // 200 / 1.78 = 112, so the image is drawn 200x112 at the rect's top-left.
                float deformation = imageAspectRatio / canvasAspectRatio - 1;
                if (Math.abs(deformation) > MAX_ASPECT_RATIO_DEFORMATION_FRACTION) {
                    if (deformation > 0) { // image aspect ratio > canvas aspect ratio
                        fitHeight = (int) (fitWidth / imageAspectRatio);
                    } else { // image aspect ratio < canvas aspect ratio
                        fitWidth = (int) (fitHeight * imageAspectRatio);
                    }
                }
                scaleDestination.set(renderRect.left, renderRect.top,
                        renderRect.left + fitWidth, renderRect.top + fitHeight);
                thumbsCanvas.drawBitmap(currentThumbnail, null, scaleDestination, null);
                if (borderPaint != null) {
                    // The border follows the full rect from the callback, not the fitted image, so
                    // any letterboxed space stays inside it.
                    borderRect.set(renderRect.left, renderRect.top,
                            renderRect.right, renderRect.bottom);
                    thumbsCanvas.drawRoundRect(borderRect, 10, 10, borderPaint);
                }
            }
        }
        canvas.drawBitmap(thumbsBitmap, 0, 0, null);
    }

    private void updateBufferBitmap(int width, int height) {
        // The buffer is reallocated only when the view size changes, and the old one is recycled
        // first.
        if (thumbsBitmap == null || thumbsBitmap.getWidth() != width || thumbsBitmap.getHeight() != height) {
            if (thumbsBitmap != null) {
                thumbsBitmap.recycle();
            }
            thumbsBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            thumbsCanvas = new Canvas(thumbsBitmap);
        }
    }

    private static boolean isTablet(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Converts pixel counts and dpi into inches. A diagonal of 6.5 inches or more counts as a
        // tablet, and anything smaller is flagged as a small screen.
        float screenHeight = dm.heightPixels / dm.ydpi;
        float screenWidth = dm.widthPixels / dm.xdpi;
        double diagonalInches = Math.sqrt(Math.pow(screenWidth, 2) + Math.pow(screenHeight, 2));
        return diagonalInches >= 6.5;
    }

    /**
     * Contains the size and positioning information of a thumbnail. Passed to
     * {@link Callback#getThumbnailRect(Rect, ThumbnailInfo, boolean)}.
     */
    public static final class ThumbnailInfo {

        /**
         * One instance is reused for every draw; the times are the requested and delivered
         * positions in microseconds.
         */
        private int width;
        private int height;
        private long requestedTime;
        private long actualTime;

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public long getRequestedTimeUs() {
            return requestedTime;
        }

        public long getActualTimeUs() {
            return actualTime;
        }
    }

    public interface Callback {

        /**
         * Must set thumbnailRect to the view-relative area for the thumbnail; a rect with zero
         * width or height skips drawing.
         */
        void getThumbnailRect(Rect thumbnailRect, ThumbnailInfo thumbnailInfo,
                              boolean smallScreen);
    }

    private ThumbnailProvider.Callback thumbnailCallback = new ThumbnailProvider.Callback() {

        @Override
        public void onThumbnailLoaded(long requestedPositionUs, long actualPositionUs, Bitmap bitmap) {
            // The next onDraw reports both positions through ThumbnailInfo.
            currentRequestedPositionUs = requestedPositionUs;
            currentThumbnailPositionUs = actualPositionUs;
            currentThumbnail = bitmap;
            invalidate();
        }
    };

}
