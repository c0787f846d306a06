/*
 * An indeterminate spinner whose drawable is tinted black with a MULTIPLY colour filter.
 */
package vn.zennorex.app.lite.customview

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.widget.ProgressBar

class CustomProgressBarLight : ProgressBar {

    /**
     * Only this constructor forces indeterminate mode. The XML constructor relies on attributes
     * for that and tints the drawable already in place.
     */
    constructor(context: Context) : super(context) {
        isIndeterminate = true
        indeterminateDrawable.setColorFilter(Color.BLACK, PorterDuff.Mode.MULTIPLY)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        indeterminateDrawable.setColorFilter(Color.BLACK, PorterDuff.Mode.MULTIPLY)
    }

    /**
     * Applies no tint, so this path shows the style's default spinner colour.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

}
