/*
 * A plain EditText that starts in the lato_regular font resource, set during construction. Another
 * font can be swapped in later by resource id.
 */
package vn.zennorex.app.lite.customview

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.EditText
import androidx.core.content.res.ResourcesCompat
import vn.zennorex.app.R

class GlxEditextRegular @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    EditText(context, attrs, defStyle) {
    init {
        typeface = ResourcesCompat.getFont(context, R.font.lato_regular)
    }

    /**
     * Loads the font for the given resource id with ResourcesCompat and assigns the nullable
     * result directly.
     */
    fun setCustomFont(font: Int) {
        val tf: Typeface? = ResourcesCompat.getFont(context, font)
        typeface = tf
    }
}
