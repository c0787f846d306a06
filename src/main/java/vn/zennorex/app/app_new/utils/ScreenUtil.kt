/*
 * Every method works with a null context, because metrics then falls back to the system display
 * metrics.
 */
package vn.zennorex.app.app_new.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.util.TypedValue
import android.view.WindowManager

/**
 * Conversions between dp and pixels, and the screen's size.
 */
object ScreenUtil {

    fun dpToPx(context: Context?, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics(context))

    fun dpToPx(context: Context?, dp: Int): Float = dpToPx(context, dp.toFloat())

    /**
     * E.g. 300 px at density 2.0 is 150 dp; dpToPx goes the other way through TypedValue, so 16 dp
     * at 2.0 is 32 px.
     */
    fun pxToDp(context: Context?, px: Float): Float = px / metrics(context).density

    fun pxToDp(context: Context?, px: Int): Float = pxToDp(context, px.toFloat())

    /** The whole display in pixels, system bars included. */
    fun getRealScreenSize(context: Context?): Point {
        val size = Point()
        // Without a window manager the size comes from the display metrics instead of getRealSize.
        val windowManager = context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
        if (windowManager != null) {
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getRealSize(size)
        } else {
            size.set(metrics(context).widthPixels, metrics(context).heightPixels)
        }
        return size
    }

    private fun metrics(context: Context?) = (context?.resources ?: Resources.getSystem()).displayMetrics
}
