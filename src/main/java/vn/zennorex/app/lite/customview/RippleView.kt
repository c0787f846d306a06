/*
 * Sets a translucent white RippleDrawable as the foreground, so the ripple draws above the
 * children.
 */
package vn.zennorex.app.lite.customview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * Container that shows a ripple over its children when touched.
 */
open class RippleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {

    init {
        // Being clickable lets the view take the pressed state that starts the ripple. An alpha of
        // 60 out of 255 is about 24% opacity.
        isClickable = true
        foreground = RippleDrawable(ColorStateList.valueOf(Color.argb(60, 255, 255, 255)), null, null)
    }
}
