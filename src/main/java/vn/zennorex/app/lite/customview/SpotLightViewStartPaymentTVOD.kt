/*
 * Refreshes a SpotLightView after a TVOD payment: it waits one second, reloads its data, tells
 * both callbacks to refresh the rental for the paid title, then reloads the button.
 */
package vn.zennorex.app.lite.customview

import kotlinx.coroutines.delay
import vn.zennorex.app.app_new.model.content_ribbon.ContentRibbonModel
import vn.zennorex.app.lite.callback.ItemClickCallBack
import vn.zennorex.app.lite.common.StringUtils
import vn.zennorex.app.lite.model.ActionVO
import vn.zennorex.app.lite.model.MovieDetails

internal suspend fun SpotLightView.refreshAfterTvodPayment(
    movieDetails: MovieDetails,
) {
    // Suspends rather than blocks, so callers must run this inside a coroutine.
    delay(1_000)
    initdata(minInfo)

    itemClickCallBack.onAction(
        ItemClickCallBack.Action.REFRESH_RENTAL,
        ContentRibbonModel(titleId = movieDetails.titleID),
        0,
    )

    // The same title ID that went to the item callback is sent here under the refreshRental
    // action.
    mCallBack.action(
        ActionVO(
            "refreshRental",
            movieDetails.titleID,
            movieDetails.alternateName,
            movieDetails.linkAds,
        ).apply {
            ALID = StringUtils.getALID1(context, movieDetails)
        },
    )
    reloadButton(movieDetails.titleID)
}
