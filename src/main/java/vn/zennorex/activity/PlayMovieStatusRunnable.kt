/*
 * Refreshes HomeActivity after a play action unless it is finishing. It reloads the title's
 * details on the layout and refreshes lists, including rentals only for "TVOD" prices. The
 * spotlight reload has its own try, so it still runs after earlier failures.
 */
package vn.zennorex.activity

import vn.zennorex.a.HomeActivity
import vn.zennorex.app.lite.customview.DetailsFullLayout
import vn.zennorex.app.lite.model.ActionVO

internal class PlayMovieStatusRunnable(
    private val homeActivity: HomeActivity,
    private val detailsFullLayout: Any?,
    private val actionVO: ActionVO?
) : Runnable {

    override fun run() {
        if (!homeActivity.isFinishing) {
            try {
                // A non-DetailsFullLayout object throws on this cast, which also skips
                // refreshCnlist.
                val view = detailsFullLayout as DetailsFullLayout?
                view?.getMovieDetails(actionVO!!.titleIdid)
                homeActivity.refreshCnlist()
            } catch (e: Exception) {
            }
            if (actionVO?.priceType?.equals("TVOD") == true) {
                homeActivity.refreshRentallist()
            }
            try {
                homeActivity.reloadDataSpotlight(actionVO!!.titleIdid)
            } catch (e: Exception) {
            }
        }
    }
}
