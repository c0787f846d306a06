/*
 * Callback run with a payment result code. On success it builds a play-episode action for the
 * current title from its first video item and saved watching position, hides the player and hands
 * the action to the layout's callback; other result codes are ignored.
 */
package vn.zennorex.app.lite.customview

import vn.zennorex.app.R
import vn.zennorex.app.app_new.pref.PaymentWithVoucherManager
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.lite.model.ActionVO
import vn.zennorex.app.lite.model.EpisodeBean
import vn.zennorex.app.lite.model.MovieDetails

internal class ShowPlaymentSubscriptionPlan(
    private val detailsLayout: DetailsFullLayout,
    private val genreVO: EpisodeBean
) : (Int) -> Unit {
    override fun invoke(result: Int) {
        if (PaymentWithVoucherManager.isPaymentSuccess(result)) {
            try {
                // Any null titleID, alternateName or missing first video item throws here and the
                // catch below tells the viewer the title can't be played.
                val actionVO = ActionVO(
                    "playmovienow_episode",
                    detailsLayout.mCurrentmovieDetails?.titleID!!,
                    detailsLayout.mCurrentmovieDetails?.alternateName!!,
                    detailsLayout.linkAds.checkNull()
                )
                // The cast throws when the first video item is of another type, which the catch
                // also turns into the error message.
                actionVO.alid =
                    (genreVO.video.videoItems.get(0) as MovieDetails.VideoBean.VideoItemsBean).alid
                // Without a saved continueAt position the action starts at 1.
                actionVO.position = genreVO.cntWatching?.continueAt?.toLong() ?: 1L
                detailsLayout.hidePlayerView(true)
                detailsLayout.mCallBack.action(actionVO)
            } catch (e: Exception) {
                detailsLayout.showMessage(detailsLayout.context.getString(R.string.content_error_player))
            }
        }
    }
}
