/*
 * Static helpers for the UI. They measure the system bars, show a styled snackbar on the home
 * screen, and check whether a Context's Activity is still alive. Callers typically use the
 * liveness checks before starting image loads or other UI work.
 */
package vn.zennorex.app.lite.common

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.snackbar.Snackbar

import vn.zennorex.a.HomeActivity
import vn.zennorex.app.R

class GlxUtils {

    companion object {

        /**
         * Takes the full physical display height minus the usable height, for example 2340 - 2214
         * = 126 px. It returns 0 when the window manager or display is null.
         */
        fun getNavigationBarHeight(activity: Activity): Int {
            val display = activity.windowManager?.defaultDisplay
            return display?.let {
                val realMetrics = DisplayMetrics()
                display.getRealMetrics(realMetrics)
                val metrics = DisplayMetrics()
                display.getMetrics(metrics)
                realMetrics.heightPixels - metrics.heightPixels
            } ?: 0
        }

        fun showSnackBar(message: String, type: Int) {
            // Relies on HomeActivity.mActivity being set and its layout containing clHome; the !!
            // throws NullPointerException otherwise.
            val activity: AppCompatActivity? = HomeActivity.mActivity
            val snack = Snackbar.make(activity?.findViewById<View>(R.id.clHome)!!, message, Snackbar.LENGTH_LONG)
            snack.duration = 3000
            val view = snack.view
            val tx = view.findViewById<View>(R.id.snackbar_text) as TextView
            tx.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_info, 0, 0, 0)
            // Type 1 gets a red background with white text; any other type keeps the default
            // snackbar colours.
            if (type == 1) {
                view.setBackgroundColor(Color.RED)
                tx.setTextColor(Color.WHITE)
            }
            tx.compoundDrawablePadding = 100
            tx.gravity = Gravity.CENTER_VERTICAL
            snack.show()
        }

        fun getStatusBarHeight(context: Context): Int {
            var result = 0
            try {
                // Looks up the platform's status_bar_height dimension by name; if it is missing or
                // the lookup throws, the result stays 0.
                val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
                if (resourceId > 0) {
                    result = context.resources.getDimensionPixelSize(resourceId)
                }
            } catch (e: Exception) {
            }
            return result
        }

        /**
         * Returns false for null or for an Activity that is finishing or destroyed. Any other
         * Context counts as valid, as does an Activity whose check throws.
         */
        fun isValidContextForGlide(context: Context?): Boolean {
            if (context == null) {
                return false
            }
            try {
                if (context is Activity) {
                    if (context.isDestroyed || context.isFinishing) {
                        return false
                    }
                }
            } catch (e: Exception) {
            }
            return true
        }

        /**
         * Returns true for null or for a finishing or destroyed Activity. A non-Activity Context,
         * or an exception during the check, gives false.
         */
        fun isDestroyed(context: Context?): Boolean {
            if (context == null) {
                return true
            }
            try {
                if (context is Activity) {
                    if (context.isFinishing || context.isDestroyed) {
                        return true
                    }
                } else {
                    return false
                }
            } catch (e: Exception) {
            }
            return false
        }
    }

}
