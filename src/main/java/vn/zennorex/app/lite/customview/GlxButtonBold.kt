/*
 * A button that loads the roboto_bold font resource and centers its content as soon as it is
 * constructed. Callers can later replace the font by passing another font resource id.
 */
package vn.zennorex.app.lite.customview

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.res.ResourcesCompat
import vn.zennorex.app.R

class GlxButtonBold @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    AppCompatButton(context, attrs, defStyle) {
    init {
        typeface = ResourcesCompat.getFont(context, R.font.roboto_bold)
        gravity = Gravity.CENTER
    }

    /**
     * Resolves the font id through ResourcesCompat and assigns the nullable Typeface to the view
     * unchanged.
     */
    fun setCustomFont(font: Int) {
        val tf: Typeface? = ResourcesCompat.getFont(context, font)
        typeface = tf
    }
}
