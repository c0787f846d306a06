/*
 * Runs after a payment flow reports a result code, and only for a code that the voucher manager
 * counts as success. It then builds a "playmovienow" action for the title, hides the inline player
 * and passes the action to the layout's callback. If any step throws, an error message is shown
 * instead.
 */
package vn.zennorex.app.lite.customview

import vn.zennorex.app.R
import vn.zennorex.app.app_new.pref.PaymentWithVoucherManager
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.lite.common.StringUtils
import vn.zennorex.app.lite.model.ActionVO
import vn.zennorex.app.lite.model.MovieDetails

class PaymentResultHandler(val movieDetails: MovieDetails, val layout: DetailsFullLayout) :
    (Int) -> Unit {
    override fun invoke(value: Int) {
        if (PaymentWithVoucherManager.isPaymentSuccess(value)) {
            // Any exception cancels playback, and the viewer is told the title can't be played.
            try {
                // Series take their alid from getALID1. Every other type uses getALID and also
                // carries the title's priceType.
                if (movieDetails!!.type == "tvseries") {
                    val mActionVO = ActionVO(
                        "playmovienow",
                        movieDetails!!.titleID,
                        movieDetails!!.alternateName,
                        checkNull(layout!!.linkAds)
                    )

                    mActionVO.alid = StringUtils.getALID1(layout!!.context, movieDetails)
                    // Resume position and subtitle are copied only when a watch record exists; a
                    // record with a null subtitle language leaves the subtitle unset.
                    if (movieDetails!!.cntWatching != null) {
                        // The watch record's continueAt becomes the playback start position, e.g.
                        // 125 becomes 125L.
                        mActionVO.position = movieDetails!!.cntWatching!!.continueAt.toLong()
                        movieDetails!!.cntWatching?.subtitleLang?.let { mActionVO.mCurrestSubTitle = it }

                    }
                    // Both branches hide the inline player before the action is sent.
                    layout!!.hidePlayerView(true)
                    layout!!.mCallBack.action(mActionVO)
                } else {
                    val mActionVO = ActionVO(
                        "playmovienow",
                        movieDetails!!.titleID,
                        movieDetails!!.alternateName,
                        checkNull(layout!!.linkAds)
                    )

                    mActionVO.alid = StringUtils.getALID(layout!!.context, movieDetails)
                    mActionVO.priceType = movieDetails!!.priceType
                    if (movieDetails!!.cntWatching != null) {
                        mActionVO.position = movieDetails!!.cntWatching.continueAt.toLong()
                        movieDetails!!.cntWatching?.subtitleLang?.let { mActionVO.mCurrestSubTitle = it }
                    }
                    layout!!.hidePlayerView(true)
                    layout!!.mCallBack.action(mActionVO)
                }
            } catch (e: Exception) {
                // This message appears only after an exception; a result code that isn't a success
                // does nothing at all.
                layout.showMessage(layout.context.getString(R.string.content_error_player))
            }
        }
    }
}
