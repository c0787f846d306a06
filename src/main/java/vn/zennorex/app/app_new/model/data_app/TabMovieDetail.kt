/*
 * Builds the ordered tabs of a movie detail screen, each wrapping a list fragment for episodes,
 * related titles or trailers. createMenuTabs picks which tabs exist from the movie's type and
 * trailer list, and makes one fragment per tab through getListMovieDetailFragment. It then
 * renumbers the tabs so that each index equals its list position. Item clicks inside any fragment
 * are forwarded to the one TabMovieDetailCallback passed in. The list extensions let callers
 * toggle episode and trailer visibility and find a tab, or its index, by subclass.
 */
package vn.zennorex.app.app_new.model.data_app

import androidx.fragment.app.Fragment

import vn.zennorex.app.app_new.model.movie_pass_detail.related.RelatedRibbonModel
import vn.zennorex.app.app_new.ui.fragment.other_screen.ListMovieDetailsMovieFragment
import vn.zennorex.app.app_new.utils.TypeTabMovieDetail
import vn.zennorex.app.lite.adapter.EpisodeAdapter
import vn.zennorex.app.lite.customview.GLXButtonDownload
import vn.zennorex.app.lite.model.EpisodeBean
import vn.zennorex.app.lite.model.MovieDetails

/**
 * index stays 0 until refreshIndex sets it to the tab's position in the list.
 */
sealed class TabMovieDetail(val index: Int = 0, val fragment: Fragment) {
    /**
     * Chooses the list content to build; getListMovieDetailFragment maps each value to the
     * matching TypeTabMovieDetail.
     */
    enum class Type { EPISODE, RELATED, TRAILER }
    class Episode(index: Int = 0, fragment: Fragment) : TabMovieDetail(index, fragment)
    class Related(index: Int = 0, fragment: Fragment) : TabMovieDetail(index, fragment)
    class Trailer(index: Int = 0, fragment: Fragment) : TabMovieDetail(index, fragment)

    /**
     * Receives item clicks from every tab fragment built in the same createMenuTabs call.
     */
    interface TabMovieDetailCallback {
        fun onClickItemMovieRelated(data: RelatedRibbonModel, position: Int)
        fun onClickItemMovieTrailer(data: EpisodeBean, position: Int)
    }

    /**
     * Rebuilds the same subclass with new field values; refreshIndex needs it because index is a
     * read-only val.
     */
    private fun copy(index: Int = this.index, fragment: Fragment = this.fragment): TabMovieDetail {
        return when (this) {
            is Episode -> Episode(index, fragment)
            is Related -> Related(index, fragment)
            is Trailer -> Trailer(index, fragment)
        }
    }

    companion object {
        fun createMenuTabs(
            movieDetails: MovieDetails, episodeCallBack: EpisodeAdapter.CallBack,
            callBackStatus: GLXButtonDownload.CallBackStatus,
            callback: TabMovieDetailCallback
        ): List<TabMovieDetail> {
            val data = mutableListOf<TabMovieDetail>()
            // Only this type gets an Episode tab; for any other type Related comes first and ends
            // up with index 0.
            if (movieDetails.type == "tvseries") {
                val episodeFragment = getListMovieDetailFragment(
                    movieDetails, Type.EPISODE,
                    episodeCallBack,
                    callBackStatus,
                    callback
                )
                data.add(Episode(fragment = episodeFragment))
            }
            val relatedFragment =
                getListMovieDetailFragment(
                    movieDetails,
                    Type.RELATED,
                    episodeCallBack,
                    callBackStatus,
                    callback,
                )
            data.add(Related(fragment = relatedFragment))
            // A null or empty trailer list leaves out the Trailer tab.
            if (movieDetails.trailer?.isNotEmpty() == true) {
                val trailerFragment =
                    getListMovieDetailFragment(
                        movieDetails,
                        Type.TRAILER,
                        episodeCallBack,
                        callBackStatus,
                        callback,
                    )
                data.add(Trailer(fragment = trailerFragment))
            }

            // Example: a tvseries with trailers gives Episode 0, Related 1, Trailer 2; a movie of
            // another type without trailers gives only Related 0.
            return data.refreshIndex()
        }

        private fun getListMovieDetailFragment(
            movieDetails: MovieDetails,
            type: Type,
            episodeCallBack: EpisodeAdapter.CallBack,
            callBackStatus: GLXButtonDownload.CallBackStatus,
            callback: TabMovieDetailCallback
        ): ListMovieDetailsMovieFragment {
            return ListMovieDetailsMovieFragment.newInstance(
                dataMovieDetails = movieDetails, episodeCallBack = episodeCallBack, callBackStatus = callBackStatus,
                typeListMovieDetail = when (type) {
                    Type.EPISODE -> TypeTabMovieDetail.Episode
                    Type.RELATED -> TypeTabMovieDetail.Related
                    Type.TRAILER -> TypeTabMovieDetail.Trailer
                },
                listener = object : ListMovieDetailsMovieFragment.EventFragment {
                    override fun onClickItemMovieRelated(data: RelatedRibbonModel, position: Int) {
                        callback.onClickItemMovieRelated(data, position)
                    }

                    override fun onClickItemMovieTrailer(data: EpisodeBean, position: Int) {
                        callback.onClickItemMovieTrailer(data, position)
                    }
                })
        }

        /**
         * Copies keep the same fragment and change only index.
         */
        private fun List<TabMovieDetail>.refreshIndex(): List<TabMovieDetail> =
            mapIndexed { index, tab ->
                tab.copy(index = index)
            }

        /**
         * Calls each callback once with whether the list holds a tab of that kind; Related has no
         * callback.
         */
        fun List<TabMovieDetail>.checkShowTabs(
            onShowEpisode: (Boolean) -> Unit,
            onShowTrailer: (Boolean) -> Unit,
        ) {
            onShowEpisode.invoke(firstOrNull { it is Episode } != null)
            onShowTrailer.invoke(firstOrNull { it is Trailer } != null)
        }

        /**
         * reified lets the is-check use the caller's type argument. Returns the stored index of
         * the first match, or null if there is none; in the tvseries example,
         * getIndexTab<Trailer>() is 2.
         */
        inline fun <reified T> List<TabMovieDetail>.getIndexTab(): Int? =
            firstOrNull { it is T }?.index

        /**
         * Same lookup as getIndexTab, but returns the tab itself so the caller can reach its
         * fragment.
         */
        inline fun <reified T> List<TabMovieDetail>.getTabAction(): TabMovieDetail? =
            firstOrNull { it is T }
    }
}
