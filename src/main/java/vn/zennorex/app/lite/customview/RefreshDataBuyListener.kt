/*
 * On a BUY_TVOD_SUCCESS status, fetches the title's full info in a main-scope coroutine and passes
 * it to the layout's refreshData. It then waits 300 ms and clicks one of the layout's buttons.
 * Other statuses do nothing.
 */
package vn.zennorex.app.lite.customview

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import vn.zennorex.app.lite.api.ApiUtils
import vn.zennorex.app.lite.iab.IABClient
import vn.zennorex.app.lite.model.MovieDetails

class RefreshDataBuyListener(val layout: DetailsFullLayout, val movieDetails: MovieDetails) : IABClient.CallBack {
    override fun consumeFailed(code: Int, message: String) {
        super.consumeFailed(code, message)
    }

    override fun buyStatus(value: Int, message: String, errorCode: String, isTrial: Int) {
        if (value == IABClient.BUY_TVOD_SUCCESS) {
            MainScope().launch {
                val mServiceCM = ApiUtils.createCmService(layout.context)
                // A failed fetch ends the coroutine, so the layout is neither refreshed nor
                // clicked.
                val request = try {
                    mServiceCM.getFullInfoMovieSuspen(movieDetails.titleID)
                } catch (e: Exception) {
                    return@launch
                }
                layout.refreshData(request)
                delay(300)
                // With more than one button the second is clicked. For example, three buttons
                // click index 1, while a single button clicks index 0.
                if (layout.binding.llButton.childCount > 1) {
                    layout.binding.llButton.getChildAt(1).performClick()
                } else {
                    layout.binding.llButton.getChildAt(0).performClick()
                }
            }
        }
    }

}
