/*
 * A button that applies the roboto_regular font resource while it is constructed, whether it is
 * inflated from XML or built in code through the overloaded constructors.
 */
package vn.zennorex.app.lite.customview

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.res.ResourcesCompat
import vn.zennorex.app.R

class GlxButtonRegular @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    AppCompatButton(context, attrs, defStyle) {
    init {
        typeface = ResourcesCompat.getFont(context, R.font.roboto_regular)
    }

    /**
     * Looks up the given font resource id and assigns the resulting nullable Typeface as is.
     */
    fun setCustomFont(font: Int) {
        val tf: Typeface? = ResourcesCompat.getFont(context, font)
        typeface = tf
    }
}
