/*
 * Handles the buttons of a confirmation dialog shown over the spotlight view. Exit only dismisses
 * it. Ok also dismisses it, and when the view's isReloadDetails flag is set it clears the flag
 * and, on a main-thread scope, later clicks the first action button of the bottom bar. Any
 * exception is logged, not rethrown.
 */
package vn.zennorex.app.lite.customview

import android.view.ViewGroup
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import vn.zennorex.app.app_new.utils.printLog
import vn.zennorex.app.lite.common.ScreenUtils
import vn.zennorex.app.lite.fragment.ConfirmDialog

class SpotLightViewBuySuccessCallBack internal constructor(
    private val confirmDialog: ConfirmDialog,
    private val spotLightView: SpotLightView
) : ConfirmDialog.CallBack {

    override fun exit() {
        confirmDialog.dismiss()
    }

    override fun ok() {
        try {
            // The flag is cleared before the delayed click, so a second ok during the wait only
            // dismisses the dialog.
            if (spotLightView.isReloadDetails) {
                spotLightView.isReloadDetails = false
                confirmDialog.dismiss()
                MainScope().launch {
                    // After a short wait, click the first action button of the bottom bar
                    delay(1000L)
                    val isTablet = ScreenUtils.isTablet1(spotLightView.context)
                    if (isTablet) {
                        // Tablets click the bar's first child directly.
                        spotLightView.binding.llBotton.getChildAt(0).performClick()
                    } else {
                        try {
                            val llBotton = spotLightView.binding.llBotton
                            // Other devices search that child's children for the first
                            // GLXButtonHorizontalLight. The casts throw if either view is not a
                            // ViewGroup, and the inner catch then logs it with no click.
                            val childAt = (llBotton as ViewGroup).getChildAt(0) as ViewGroup
                            val childCount = childAt.childCount
                            for (i in 0 until childCount) {
                                val child = childAt.getChildAt(i)
                                if (child is GLXButtonHorizontalLight) {
                                    child.performClick()
                                    break
                                }
                            }
                        } catch (e: Exception) {
                            printLog(e)
                        }
                    }
                }
            } else {
                confirmDialog.dismiss()
            }
        } catch (e: Exception) {
            printLog(e)
        }
    }
}
