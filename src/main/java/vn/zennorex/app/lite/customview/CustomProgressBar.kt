/*
 * Always indeterminate from construction; setColor tints the spinner's drawable in place.
 */
package vn.zennorex.app.lite.customview

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * Indeterminate spinner whose colour the buttons set to match their own.
 */
class CustomProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ProgressBar(context, attrs, defStyle) {

    init {
        isIndeterminate = true
    }

    fun setColor(color: Int) {
        // SRC_IN keeps the drawable's shape and alpha but replaces its colour; with no drawable,
        // nothing happens.
        indeterminateDrawable?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }
}
