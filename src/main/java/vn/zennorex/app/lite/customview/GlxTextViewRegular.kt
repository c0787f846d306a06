/*
 * A text view that applies the roboto_regular font resource as it is constructed, with a method to
 * replace the font later by resource id.
 */
package vn.zennorex.app.lite.customview

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import vn.zennorex.app.R

class GlxTextViewRegular @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    AppCompatTextView(context, attrs, defStyle) {
    init {
        typeface = ResourcesCompat.getFont(context, R.font.roboto_regular)
    }

    /**
     * Resolves the font id with ResourcesCompat and sets the nullable Typeface on the view without
     * checks.
     */
    fun setCustomFont(font: Int) {
        val tf: Typeface? = ResourcesCompat.getFont(context, font)
        typeface = tf
    }
}
