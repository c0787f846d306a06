/*
 * Draws everything in onDraw from the current width and height: a rounded border, a circle centred
 * on each side edge at 70% of the height, and a dashed line between them. The two setters only
 * change paint colours and redraw.
 */
package vn.zennorex.app.app_new.ui.views.ticket

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The outline of a ticket: a rounded border with a notch on each side and a dashed divider
 * between them.
 */
class TicketView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private val density = resources.displayMetrics.density
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = density
        color = 0xFF73777A.toInt()
    }
    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = density
        color = 0xFF73777A.toInt()
        pathEffect = DashPathEffect(floatArrayOf(4 * density, 4 * density), 0f)
    }
    private val path = Path()

    fun setBorderColor(color: Int) {
        borderPaint.color = color
        invalidate()
    }

    fun setDividerColor(color: Int) {
        dividerPaint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Half the stroke width keeps the stroked border inside the view, since a stroke straddles
        // its path.
        val inset = borderPaint.strokeWidth / 2
        val radius = 8 * density
        val notch = 8 * density
        // E.g. a 200 px tall view puts the notches and the divider at y = 140.
        val dividerY = height * 0.7f
        path.reset()
        path.addRoundRect(RectF(inset, inset, width - inset, height - inset), radius, radius, Path.Direction.CW)
        canvas.drawPath(path, borderPaint)
        canvas.drawCircle(0f, dividerY, notch, borderPaint)
        canvas.drawCircle(width.toFloat(), dividerY, notch, borderPaint)
        // The divider starts 2 dp past each notch's radius so it does not touch the circles.
        canvas.drawLine(notch + 2 * density, dividerY, width - notch - 2 * density, dividerY, dividerPaint)
    }
}
