/*
 * A small circular progress indicator. It draws a full background ring, a partial arc for the
 * current percentage, and the percentage text in the centre. The constructors all run init, which
 * builds the three Paints from dimension and colour resources. onMeasure fixes a square size and
 * records the centre used by the text drawing, so measurement must run before onDraw. setProgress
 * stores the percentage and triggers a redraw.
 */
package vn.zennorex.app.lite.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import vn.zennorex.app.R
import vn.zennorex.app.lite.api.Utilities
import vn.zennorex.app.lite.common.ScreenUtils

class CircleProgressBar : View {
    /**
     * Percentage shown, expected 0 to 100; the sweep is 360 * mProgress / 100, so 25 gives a 90
     * degree arc.
     */
    private var mProgress: Int = 0
    private var mArcPaintBackground: Paint? = null
    private var mArcPaintPrimary: Paint? = null
    private var mTextPaint: Paint? = null
    private var mWidthArcBG: Int = 0
    private var mWidthAcrPrimary: Int = 0
    private var mTextSizeProgress: Int = 0
    private val mTextBounds = Rect()
    /**
     * Set only in onMeasure; read by drawTextCentred to place the label.
     */
    private var centerX: Int = 0
    private var centerY: Int = 0

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context)
    }

    /**
     * Ignores the incoming measure specs and always takes a square of 31 dp on tablets or 26 dp
     * otherwise. The centre is half that size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (ScreenUtils.isTablet1(context)) {
            val size = Utilities.dpToPixel(context, 31)
            centerX = size / 2
            centerY = centerX
            setMeasuredDimension(size, size)
        } else {
            val size = Utilities.dpToPixel(context, 26)
            centerX = size / 2
            centerY = centerX
            setMeasuredDimension(size, size)
        }

    }

    private fun initPixelSize() {
        mWidthArcBG = resources.getDimensionPixelSize(R.dimen.width_arc_background)
        mWidthAcrPrimary = resources.getDimensionPixelSize(R.dimen.width_arc_primary)
        mTextSizeProgress = resources.getDimensionPixelSize(R.dimen.text_size_progress)
    }

    /**
     * Both arc paints use main_color_1, so the two arcs differ only in stroke width.
     */
    private fun init(ctx: Context) {
        initPixelSize()
        mArcPaintBackground = Paint()
        mArcPaintBackground!!.isDither = true
        mArcPaintBackground!!.style = Paint.Style.STROKE
        mArcPaintBackground!!.color = ContextCompat.getColor(context, R.color.main_color_1)
        mArcPaintBackground!!.strokeWidth = mWidthArcBG.toFloat()
        mArcPaintBackground!!.isAntiAlias = true

        mArcPaintPrimary = Paint()
        mArcPaintPrimary!!.isDither = true
        mArcPaintPrimary!!.style = Paint.Style.STROKE
        mArcPaintPrimary!!.color = ContextCompat.getColor(context, R.color.main_color_1)
        mArcPaintPrimary!!.strokeWidth = mWidthAcrPrimary.toFloat()
        mArcPaintPrimary!!.isAntiAlias = true

        mTextPaint = Paint()
        mTextPaint!!.isAntiAlias = true
        mTextPaint!!.textSize = mTextSizeProgress.toFloat()
        mTextPaint!!.style = Paint.Style.FILL
        mTextPaint!!.color = ContextCompat.getColor(context, R.color.white_80)
        mTextPaint!!.strokeWidth = 2f
    }

    /**
     * requestLayout re-runs onMeasure as well as the redraw, although the measured size does not
     * depend on progress.
     */
    fun setProgress(progress: Int) {
        this.mProgress = progress
        invalidate()
        requestLayout()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Insets the arc 10 px from each canvas edge so the stroke is not clipped at the bounds.
        val rectF = RectF(
            10f,
            10f,
            (canvas.width - 10).toFloat(),
            (canvas.height - 10).toFloat()
        )
        //Draw background
        mArcPaintBackground?.let {
            canvas.drawArc(
                rectF,
                270f,
                360f,
                false,
                mArcPaintBackground!!
            )
        }

        //Draw progress
        mArcPaintPrimary?.let {
            // Starts at 270 degrees (top) and sweeps clockwise; values over 100 sweep past a full
            // circle.
            canvas.drawArc(
                rectF,
                270f,
                360 * (mProgress / 100f),
                false,
                mArcPaintPrimary!!
            )
        }

        //Draw number
        drawTextCentred(canvas)
    }

    /**
     * Shifts the text so its bounds' centre lands on the view centre. Because text is drawn from
     * its baseline, the bounds are negative above it. For example, with centerY 39 and bounds from
     * -20 to 0, exactCenterY is -10, giving y = 49.
     */
    fun drawTextCentred(canvas: Canvas) {
        val text = "$mProgress%"
        mTextPaint!!.getTextBounds(text, 0, text.length, mTextBounds)

        val x: Float = centerX - mTextBounds.exactCenterX()
        val y: Float = centerY - mTextBounds.exactCenterY()
        canvas.drawText(text, x, y, mTextPaint!!)
    }
}
