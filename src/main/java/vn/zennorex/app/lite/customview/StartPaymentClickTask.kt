/*
 * After a one-second wait, clears the view's reload flag and clicks a control in the bottom bar.
 */
package vn.zennorex.app.lite.customview

import android.view.ViewGroup

import kotlinx.coroutines.delay

import vn.zennorex.app.app_new.utils.printLog
import vn.zennorex.app.lite.common.ScreenUtils

internal class StartPaymentClickTask(val view :SpotLightView) {
suspend fun run() {
    delay(1000)
    view.isReloadDetails = false
    // On tablets the bar's first child is clicked directly. Elsewhere that child must be a
    // ViewGroup, and only its first GLXButtonHorizontalLight is clicked; a failed cast is just
    // logged.
    if (ScreenUtils.isTablet1(view.context)) {
        view.binding.llBotton.getChildAt(0).performClick()
    } else {
        try {
            val linearLayout = view.binding.llBotton.getChildAt(0) as ViewGroup
            var i = 0
            val n = linearLayout.childCount
            while (i < n) {
                val current = linearLayout.getChildAt(i)
                if (current is GLXButtonHorizontalLight) {
                    current.performClick()
                    break
                }
                i++
            }
        } catch (ex: Exception) {
              printLog(ex)
        }
    }
}
}
