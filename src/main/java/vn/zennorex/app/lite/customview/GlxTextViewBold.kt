/*
 * A text view that starts in the roboto_bold font resource and offers two changes after
 * construction: replacing the font by resource id, or tinting the view's background with a color
 * given as text.
 */
package vn.zennorex.app.lite.customview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import vn.zennorex.app.R

class GlxTextViewBold @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    AppCompatTextView(context, attrs, defStyle) {
    init {
        typeface = ResourcesCompat.getFont(context, R.font.roboto_bold)
    }

    fun setCustomFont(font: Int) {
        val tf: Typeface? = ResourcesCompat.getFont(context, font)
        typeface = tf
    }

    /**
     * Parses the string with Color.parseColor, for example "#FF0000" for red, and applies it as a
     * single-color background tint, not a text color. A string it cannot parse throws
     * IllegalArgumentException.
     */
    fun setTint(theColor: String) {
        val defaultColorInUse = ColorStateList.valueOf(Color.parseColor(theColor))
        ViewCompat.setBackgroundTintList(this, defaultColorInUse)
    }
}
