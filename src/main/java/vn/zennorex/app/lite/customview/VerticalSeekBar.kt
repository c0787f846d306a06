/*
 * Turns the stock seek bar upright by swapping width and height during measurement and size
 * changes, then rotating the canvas before drawing. Touch positions are mapped from the vertical
 * axis, and both touch handling and setProgress re-run the swapped size callback so the thumb
 * follows the new value.
 */
package vn.zennorex.app.lite.customview

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar

/** SeekBar drawn bottom to top: dragging up raises the value. */
class VerticalSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = androidx.appcompat.R.attr.seekBarStyle
) : AppCompatSeekBar(context, attrs, defStyle) {

    /**
     * Passing h and w swapped makes the parent lay out its track along the view's height.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) = super.onSizeChanged(h, w, oldh, oldw)

    @Synchronized
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        // super measured with the specs swapped, so swapping its results back yields a tall,
        // narrow view.
        setMeasuredDimension(measuredHeight, measuredWidth)
    }

    override fun onDraw(c: Canvas) {
        // Rotating by -90 turns the horizontal track upward, and translating by -height brings it
        // back into bounds, which puts the minimum at the bottom.
        c.rotate(-90f)
        c.translate(-height.toFloat(), 0f)
        super.onDraw(c)
    }

    @Synchronized
    override fun setProgress(progress: Int) {
        super.setProgress(progress)
        // Re-runs sizing so the thumb is repositioned for the new value.
        onSizeChanged(width, height, 0, 0)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                // y is measured from the top. With max 100 and height 200, a touch at y 50 gives
                // 100 - 25 = 75, and a touch at y 200 gives 0.
                progress = max - (max * event.y / height).toInt()
                onSizeChanged(width, height, 0, 0)
            }
        }
        // Every event is consumed, including non-matching actions, so the stock horizontal touch
        // handling never runs.
        return true
    }
}
