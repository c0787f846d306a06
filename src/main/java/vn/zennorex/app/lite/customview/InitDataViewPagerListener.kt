/*
 * Handles taps from the movie detail list fragment for one title. A trailer tap records a tracking
 * event, builds a "playetrailer" action with the title ID, alternate name and ad link, hides the
 * inline player on the given layout and passes the action to that layout's callback. Related-movie
 * taps fall back to the interface's default.
 */
package vn.zennorex.app.lite.customview

import vn.zennorex.app.app_new.model.movie_pass_detail.related.RelatedRibbonModel
import vn.zennorex.app.app_new.ui.fragment.other_screen.ListMovieDetailsMovieFragment
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.tracking.TrackingAppManager
import vn.zennorex.app.lite.model.ActionVO
import vn.zennorex.app.lite.model.EpisodeBean
import vn.zennorex.app.lite.model.MovieDetails
import vn.zennorex.tracking.utils.ScreenIDUtils

class InitDataViewPagerListener(val movieDetails: MovieDetails, val layout: DetailsFullLayout) :
    ListMovieDetailsMovieFragment.EventFragment {
    override fun onClickItemMovieRelated(model: RelatedRibbonModel, position: Int) {
        super.onClickItemMovieRelated(model, position)
    }

    override fun onClickItemMovieTrailer(data: EpisodeBean, position: Int) {
        // Any exception, such as from an empty video item list, ends the handler with no action
        // sent to the layout.
        try {
            TrackingAppManager.homeSurf.addTrackingClickPlayTrailer(
                ScreenIDUtils.getFromScreen(),
                movieDetails.titleID,
                movieDetails.alternateName
            )

            val mActionVO = ActionVO(
                "playetrailer",
                movieDetails.titleID,
                movieDetails.alternateName,
                checkNull(layout.linkAds)
            )
            mActionVO.alid = (data.video.videoItems.get(0) as MovieDetails.VideoBean.VideoItemsBean).alid
            layout.hidePlayerView(true)
            layout.mCallBack.action(mActionVO )
        } catch (e: Exception) {
        }
    }

}
