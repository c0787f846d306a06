/*
 * On a successful sign-in, sends a "reloadhome" action with a blank ID and name, and only
 * afterwards refetches this title's details with the flag set to true. Other statuses are ignored.
 */
package vn.zennorex.app.lite.customview

import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.lite.model.ActionVO
import vn.zennorex.app.lite.model.MovieDetails

class ReloadHomeSignInCallback(val layout: DetailsFullLayout, val movieDetails: MovieDetails) : LiteSignInUp.CallBack {
    override fun loginStatus(value: Int) {
        if (value == LiteSignInUp.LOGIN_SUCCESS) {
            layout.mCallBack.action(
                ActionVO(
                    "reloadhome", "", "",
                    checkNull(layout.linkAds)
                )
            )
            layout.getMovieDetails(movieDetails.titleID, true)
        }
    }
}
