/*
 * Counts the user's stored downloads and, if there are fewer than 10, starts, pauses or resumes
 * the download of the title shown in detailsLayout. Counting runs on one new thread, and the Movie
 * record and playlist request run on a second thread started from it. PlayerManager returns the
 * playlist to a callback. That callback reads the shared static HomeActivity.downloadServiceBinder
 * to find an existing download. With no existing download it calls prepareDownload and saves the
 * Movie through HomeActivity.mMovieReposity, and otherwise it toggles the existing download.
 */
package vn.zennorex.app.lite.customview

import io.reactivex.functions.Consumer
import retrofit2.Response
import vn.zennorex.a.HomeActivity
import vn.zennorex.app.R
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.toast
import vn.zennorex.app.lite.api.ApiUtils
import vn.zennorex.app.lite.common.StringUtils
import vn.zennorex.app.lite.offline.Movie
import vn.zennorex.app.lite.offline.OfflineDB
import vn.zennorex.app.lite.offline.Util
import vn.zennorex.app.player.PlayListResponse
import vn.zennorex.app.player.PlayerManager
import vn.zennorex.app.player.SFUtils

internal class DownloadNowConsumer( private val db:OfflineDB,
                                    private val detailsLayout: DetailsFullLayout,
private val isMobileAlow:Boolean) : Consumer<List<Movie>>
{
    @Throws(Exception::class)
     override fun accept(users: List<Movie>) {
        // Holds the entries that count toward the 10-download limit. A movie always counts, and a
        // tvseries counts only when the episode lookup for its titleId returns exactly one row.
        val listQueue = java.util.ArrayList<Movie>()
        // Moves the DAO queries and all later steps off the thread that called accept.
        Thread(Runnable {
            for(item in users){
                if(item.type.equals("tvseries",false)){
                     // The lookup uses plain let rather than ?.let, so a null result still reaches
                     // the check and yields false.
                     val isCheckExitSeries= db?.mDB?.episodeDAO()?.checkExitByTitleId(item.titleId).let {
                           it!=null && it.size==1
                     }
                    if(isCheckExitSeries){
                        listQueue.add(item)
                    }

                }else{
                    listQueue.add(item)
                }
            }


            // For example, 9 counted entries start the download and 10 show the limit dialog
            // instead.
            if(listQueue.size<10) {
                // Stays 0 unless the title is TVOD with a rental. The callback captures it and
                // passes it to prepareDownload.
                var timeCreate= 0L

                Thread(Runnable {
                    // Stops early if this titleId is already recorded as downloaded.
                    if (db.isMovieDownload(detailsLayout.mCurrentmovieDetails?.titleID.toString())) return@Runnable
                    val movie = Movie()
                    movie.alternateName = detailsLayout.mCurrentmovieDetails?.alternateName
                    movie.priceType = detailsLayout.mCurrentmovieDetails?.priceType
                    movie.titleId = detailsLayout.mCurrentmovieDetails?.titleID.toString()
                    movie.type = detailsLayout.mCurrentmovieDetails?.type
                    movie.isKids= detailsLayout.mCurrentmovieDetails?.isKid
                    movie?.contentRating = detailsLayout.mCurrentmovieDetails?.contentRating.checkNull()
                    movie?.warningContent = detailsLayout.mCurrentmovieDetails?.warningContent?: listOf()
                    if (detailsLayout.mCurrentmovieDetails?.priceType=="TVOD"){
                        if (detailsLayout.mCurrentmovieDetails?.rentals!=null){
                            var expireTimeRental = 0L
                            try {
                                // expireAt is multiplied by 1000, so it is in seconds. If it is
                                // null, !! throws and the catch leaves 0. Then 0 minus now is
                                // negative, so timeCreate becomes 0. A rental ending in 10 hours
                                // keeps its own end time, and one ending in 3 days is capped at
                                // now plus 48 hours.
                                expireTimeRental=detailsLayout.mCurrentmovieDetails?.rentals?.expireAt!! * 1000
                            }catch (exception:Exception){

                            }
                            // A TVOD download expires at the rental end, but no later than 48 hours from now
                            timeCreate = if ((expireTimeRental - System.currentTimeMillis()) > 172_800_000) System.currentTimeMillis() + 172_800_000 else expireTimeRental
                            movie?.timeCreate = timeCreate

                        }else{
                            movie?.timeCreate = System.currentTimeMillis()
                        }
                    }else{
                        movie?.timeCreate = System.currentTimeMillis()
                    }
                    movie?.image = detailsLayout.mCurrentmovieDetails?.image?.backdrop

                    val manager =
                        PlayerManager(detailsLayout.context)
                    // getPlayList below leads to exactly one of these two methods.
                    manager.setmCallBack(object : PlayerManager.CallBack {
                        override fun OnSuccess(response: Response<PlayListResponse>?) {
                            val playListResponse = response?.body()
                            if (playListResponse?.isBlockDownload()!!) {
                                detailsLayout.showMessage(
                                    detailsLayout.resources.getString(
                                        R.string.message_error
                                    )
                                )
                                return
                            }
                            // Without the bound download service nothing is started or toggled,
                            // and no message is shown.
                            if (HomeActivity?.downloadServiceBinder == null) return
                            val path = Util.getDownloadId(movie.titleId)
                             // Stores a true flag under the download id. It is written only when
                             // isMobileAlow is set and is never cleared here.
                             if(isMobileAlow){
                                 SFUtils(detailsLayout.context)?.putBoolean(path,true)
                             }
                            val download = path?.let {
                                HomeActivity.downloadServiceBinder!!.findDownloadById(it)
                            }
                            // For a new download, the Movie row is inserted on its own thread
                            // after prepareDownload. An insert failure is swallowed, so the
                            // download still goes ahead.
                            if (download == null) {
                                if (playListResponse != null) {
                                    detailsLayout.prepareDownload(playListResponse, movie.titleId,timeCreate)
                                    Thread(Runnable {
                                        try {
                                            HomeActivity.mMovieReposity?.movieDAO()?.insertMovie(movie)
                                        } catch (e: java.lang.Exception) {
                                        }
                                    }).start()
                                }
                                return
                            }
                            // Tapping again toggles an existing download: state 0 or 1 pauses it,
                            // state 2 or 4 resumes it, and any other state does nothing.
                            when (download.state) {
                                0, 1 -> HomeActivity.downloadServiceBinder!!.pauseDownload(
                                    path
                                )
                                2, 4 ->
                                    HomeActivity.downloadServiceBinder!!.resumeDownload(path)
                            }
                        }

                        override fun OnError(response: Response<PlayListResponse>?) {
                            try {
                                // Errors raised while parsing or showing the message are
                                // swallowed, so a failed request can end with no feedback.
                                detailsLayout.context.toast(ApiUtils.parseError(response).message)
                            }catch (exception:Exception){

                            }
                        }
                    })
                    manager.getPlayList(
                        StringUtils.getALID(detailsLayout.context, detailsLayout.mCurrentmovieDetails),
                        "1"
                    )

                }).start()
            }else{
                // Runs on the background thread, so showDialog is called off the thread that
                // called accept.
                detailsLayout.showDialog("Tải quá nhiều","Bạn đã tải quá nhiều phim, để tiếp tục tải phim này. Bạn cần xoá bớt phim đã tải xuống.","Đóng","",0)
            }
        }).start()

    }
}
