/*
 * After half a second, reinitialises the view from minInfo and asks the item callback to refresh
 * this movie's rental. It then sends a refreshRental action carrying the title, name, ads link and
 * ALID.
 */
package vn.zennorex.app.lite.customview

import kotlinx.coroutines.delay

import vn.zennorex.app.app_new.model.content_ribbon.ContentRibbonModel
import vn.zennorex.app.lite.callback.ItemClickCallBack
import vn.zennorex.app.lite.common.StringUtils
import vn.zennorex.app.lite.model.ActionVO
import vn.zennorex.app.lite.model.MovieDetails

internal class StartPaymentRefreshTask(private val view :SpotLightView, private val movieDetails :MovieDetails) {

   suspend  fun run() {
        delay(500)
        view.initdata(view.minInfo)
        view.itemClickCallBack.onAction(
            ItemClickCallBack.Action.REFRESH_RENTAL,
            ContentRibbonModel(id = movieDetails.titleID), 0
        )
        val vo = ActionVO(
            "refreshRental",
            movieDetails.titleID,
            movieDetails.alternateName,
            movieDetails.linkAds
        )
        // Here the ALID comes from StringUtils.getALID1 rather than from the movie's rentals.
        vo.alid = StringUtils.getALID1(view.context, movieDetails)
        view.mCallBack.action(vo)
    }
}
