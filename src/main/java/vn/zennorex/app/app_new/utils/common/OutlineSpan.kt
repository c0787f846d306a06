/*
 * Gives a TextView outlined text. setOutlineSpanText wraps the string in a SpannableString
 * carrying an OutlineSpan, whose draw pass strokes the glyphs in the grey colour and then fills
 * them with the paint's own colour.
 */
package vn.zennorex.app.app_new.utils.common

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ReplacementSpan
import android.widget.TextView

import vn.zennorex.app.R
import vn.zennorex.app.app_new.utils.asColor

fun setOutlineSpanText(
    textView: TextView,
    text: String,
    strokeWidth: Float = 3f,
    applyOutline: Boolean = true
) {
    val textAppearance = "$text "
    if(applyOutline) {
        val outlineSpan = OutlineSpan(
            asColor(R.color.colorGrey900, textView.context),
            strokeWidth
        )

        val spannableString = SpannableString(textAppearance)
        // The span stops one character short of the appended space, so "Hi" becomes "Hi " with the
        // span over 0..2 and the space drawn normally.
        spannableString.setSpan(outlineSpan, 0, textAppearance.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = spannableString
    }else{
        textView.text = text
    }
}

/**
 * Draws its text twice: a [strokeWidth] outline in [strokeColor], then the text itself on top.
 */
class OutlineSpan(private val strokeColor: Int, private val strokeWidth: Float) : ReplacementSpan() {

    /**
     * Copies the paint's font metrics into fm so the replaced run keeps its line height, and
     * reports the measured width cut down to an Int.
     */
    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        fm?.let { paint.getFontMetricsInt(it) }
        return paint.measureText(text, start, end).toInt()
    }

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        // The fill colour is saved because the stroke pass overwrites paint.color. Restoring it
        // lets the second pass fill the glyphs in the text's own colour.
        val fillColor = paint.color
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        paint.color = strokeColor
        canvas.drawText(text, start, end, x, y.toFloat(), paint)
        paint.style = Paint.Style.FILL
        paint.color = fillColor
        canvas.drawText(text, start, end, x, y.toFloat(), paint)
    }
}
