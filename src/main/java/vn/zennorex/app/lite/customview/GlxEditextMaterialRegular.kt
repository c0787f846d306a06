/*
 * A Material TextInputEditText that applies the lato_regular font resource in its initializer.
 * Every instance, whether inflated from XML or built in code through the overloaded constructors,
 * starts with that typeface.
 */
package vn.zennorex.app.lite.customview

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.textfield.TextInputEditText
import vn.zennorex.app.R

class GlxEditextMaterialRegular @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : TextInputEditText(context, attrs, defStyle) {
    init {
        typeface = ResourcesCompat.getFont(context, R.font.lato_regular)
    }

    fun setCustomFont(font: Int) {
        typeface = typeface
    }
}
