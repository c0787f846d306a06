/*
 * Stateless helpers that read the display metrics or configuration of the given context, or of the
 * system when the context is null.
 */
package vn.zennorex.app.lite.common

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.view.View

/**
 * Screen sizes in pixels for the lite views: dp conversion, percentages of the screen, tablet test.
 */
object ScreenUtils {

    private fun metrics(context: Context?) = (context?.resources ?: Resources.getSystem()).displayMetrics

    @JvmStatic
    fun dpToPxInt(context: Context?, dp: Float): Int = (dp * metrics(context).density + 0.5f).toInt()

    @JvmStatic
    fun isTablet1(context: Context?): Boolean =
        (context?.resources ?: Resources.getSystem()).configuration.smallestScreenWidthDp >= 600

    @JvmStatic
    fun getWScreenPercent(context: Context?, percent: Double): Int = (metrics(context).widthPixels * percent / 100).toInt()

    @JvmStatic
    fun getHScreenPercent(context: Context?, percent: Double): Int = (metrics(context).heightPixels * percent / 100).toInt()

    @JvmStatic
    fun getHeightScreen(context: Context?): Int = metrics(context).heightPixels

    @Suppress("DEPRECATION")
    @JvmStatic
    fun hideDefaultControls(activity: Activity) {
        // Sticky immersive mode: swiping from an edge shows the bars briefly without clearing
        // these flags, and the layout flags keep content laid out as if the bars were gone.
        activity.window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }

    @Suppress("DEPRECATION")
    @JvmStatic
    fun showDefaultControls(activity: Activity) {
        // Replaces every flag with LAYOUT_STABLE alone, so the bars come back.
        activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }
}
