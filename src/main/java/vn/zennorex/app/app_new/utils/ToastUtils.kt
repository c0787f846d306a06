/*
 * showToast returns without showing anything for a null context or a null or empty message, and
 * otherwise shows a plain Toast through the application context.
 */
package vn.zennorex.app.app_new.utils

import android.content.Context
import android.widget.Toast

/**
 * Short messages at the bottom of the screen: success, error or information.
 */
object ToastUtils {

    enum class Type { Success, Error, Information }

    /**
     * Each Duration carries the Toast length constant passed to makeText.
     */
    enum class Duration(val length: Int) {
        LengthShort(Toast.LENGTH_SHORT),
        LengthLong(Toast.LENGTH_LONG)
    }

    fun showToast(
        context: Context?,
        message: String?,
        type: Type,
        showIcon: Boolean = false,
        duration: Duration = Duration.LengthShort,
    ) {
        if (context == null || message.isNullOrEmpty()) return
        Toast.makeText(context.applicationContext, message, duration.length).show()
    }

    /** The light-themed variant of [showToast]. */
    fun showToastLight(
        context: Context?,
        message: String?,
        type: Type,
        showIcon: Boolean = false,
        duration: Duration = Duration.LengthShort,
    ) = showToast(context, message, type, showIcon, duration)
}
