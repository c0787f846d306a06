/*
 * Every getter and apply method goes through font, which returns null for a null context or a font
 * that can't be loaded; the apply methods then leave the typeface unchanged.
 */
package vn.zennorex.app.app_new.utils

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import vn.zennorex.app.R

/**
 * The app's two faces, regular and bold, applied to text views and paints.
 */
object FontUtils {

    fun getTypefaceRegular(context: Context?): Typeface? = font(context, R.font.roboto_regular)

    fun getTypefaceBold(context: Context?): Typeface? = font(context, R.font.roboto_bold)

    /**
     * The bold-italic face is derived from the bold font with a BOLD_ITALIC style, so it is null
     * whenever bold is.
     */
    fun getTypefaceBoldItalic(context: Context?): Typeface? =
        getTypefaceBold(context)?.let { Typeface.create(it, Typeface.BOLD_ITALIC) }

    fun applyRegular(context: Context?, textView: TextView) {
        getTypefaceRegular(context)?.let { textView.typeface = it }
    }

    fun applyBold(context: Context?, textView: TextView) {
        getTypefaceBold(context)?.let { textView.typeface = it }
    }

    fun applyRegular(context: Context?, paint: Paint) {
        getTypefaceRegular(context)?.let { paint.typeface = it }
    }

    fun applyBold(context: Context?, paint: Paint) {
        getTypefaceBold(context)?.let { paint.typeface = it }
    }

    /**
     * runCatching turns any exception from ResourcesCompat.getFont, such as a missing resource,
     * into null.
     */
    private fun font(context: Context?, id: Int): Typeface? =
        context?.let { runCatching { ResourcesCompat.getFont(it, id) }.getOrNull() }
}
