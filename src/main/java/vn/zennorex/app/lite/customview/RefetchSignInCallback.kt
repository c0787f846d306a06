/*
 * After a successful sign-in, reloads this title's details on the layout, then sends a
 * "reloadhome" action with an empty ID and name plus the ad link. Other statuses are ignored.
 */
package vn.zennorex.app.lite.customview

import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.lite.model.ActionVO
import vn.zennorex.app.lite.model.MovieDetails

class RefetchSignInCallback(val layout: DetailsFullLayout, val movieDetails: MovieDetails) : LiteSignInUp.CallBack {
    override fun loginStatus(value: Int) {
        if (value == LiteSignInUp.LOGIN_SUCCESS) {
            layout.getMovieDetails(movieDetails.titleID)
            layout.mCallBack.action(
                ActionVO(
                    "reloadhome", "", "",
                    checkNull(layout.linkAds)
                )
            )
        }
    }
}
