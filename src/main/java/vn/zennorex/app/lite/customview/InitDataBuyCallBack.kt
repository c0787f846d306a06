/*
 * Handles purchase results for one movie. When a rental purchase succeeds, it locks the view and
 * refetches the movie's full details in MainScope. It then loads those details into the view and
 * asks the view's callback to play the movie.
 */
package vn.zennorex.app.lite.customview

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import vn.zennorex.app.app_new.utils.printLog
import vn.zennorex.app.lite.api.ApiUtils
import vn.zennorex.app.lite.iab.IABClient
import vn.zennorex.app.lite.model.ActionVO
import vn.zennorex.app.lite.model.MovieDetails

internal class InitDataBuyCallBack(private val view: SpotLightView, private val movieDetails: MovieDetails) :
    IABClient.CallBack {
    override fun consumeFailed(responseCode: Int, purchaseToken: String) {
        super.consumeFailed(responseCode, purchaseToken)
    }

    /**
     * Any value other than BUY_TVOD_SUCCESS is ignored, and message, errorCode and isTrial are
     * never read.
     */
    override fun buyStatus(value: Int, message: String, errorCode: String, isTrial: Int) {
        if (value == IABClient.BUY_TVOD_SUCCESS) {
            try {
                view.startLock()
                MainScope().launch {
                    val details: MovieDetails
                    val cmService = ApiUtils.createCmService(view.context)
                    // Only the titleID of the constructor's movie is used here, so everything
                    // below works on the refetched details.
                    details = cmService.getFullInfoMovieSuspen(movieDetails.titleID)
                    view.initDataDetails(details)
                    delay(300)
                    val vo = ActionVO(
                        "playmovienow",
                        details.titleID,
                        details.alternateName,
                        details.linkAds
                    )
                    // Playback is requested only when rentals is present; if cntWatching is
                    // missing, position is left unset.
                    if (details?.rentals != null) {
                        vo.alid = details.rentals.alid
                        if (details?.cntWatching != null)
                            vo.position = details.cntWatching.continueAt.toLong()
                        view.mCallBack.action(vo)
                    }

                }
            } catch (ex: Exception) {
                printLog(ex)
            }
        }
    }
}
