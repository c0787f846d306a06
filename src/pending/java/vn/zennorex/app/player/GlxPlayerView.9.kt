package vn.zennorex.app.player

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.android.gms.analytics.HitBuilders
import retrofit2.Response
import timber.log.Timber
import vn.zennorex.a.HomeActivity
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.delegate.DialogDelegate
import vn.zennorex.app.app_new.utils.tracking.TrackingAdjust
import vn.zennorex.app.lite.api.ApiUtils
import vn.zennorex.app.lite.common.ScreenUtils

class GlxPlayerView : Fragment() {

    fun getPlayList(alid: String, from: Int) {
        sendDiscord("getPlayList", mALID, "0")
        // from == 0 marks a fresh load, so the session of the previous playlist is deleted first;
        // failures here are swallowed so loading still proceeds.
        if (from == 0) {
            try {
                if ( mPlayListResponse != null &&  mPlayerManager != null) {
                    mPlayerManager!!.deleteSession(mPlayListResponse!!.sessionPlayId)
                }
            } catch (e: Exception) {
            }
        }
        // Intro plays only for a fresh start: a resume position above zero or a trailer (isTrailer
        // == 1) skips it.
        isPlayIntro = !(mCurrentPlay > 0 ||  isTrailer == 1)
        try {
            // from == 1 forces the main content even when isPlayIntro is true, so the playlist
            // path is opened directly below instead of waiting for the intro.
            if (isPlayIntro && from != 1) {
                playIntro()
            } else {
                SFUtils(requireContext()).getString("short_id")
                if (sfUtils != null && !sfUtils!!.getBoolean("sf_show_tutorila_player")) {
                    showTutorial()
                }
                sendDiscord("getPlayList", alid, "1")
            }
            Timber.i("ALID: $alid")
            isCanceledCountDown = false
            mNextPlay = 0
            ALID = alid
            // The callback must be set before getPlayList is called, otherwise the response
            // arrives with no handler.
            mPlayerManager!!.setmCallBack(
                object : PlayerManager.CallBack {
                    override fun OnSuccess(response: Response<PlayListResponse>) {
                        try {
                            if (response.isSuccessful) {
                                sendDiscord("getPlayList/GetPlayList/SUCCESS", alid, "4")
                                try {
                                    // A missing body or empty link list leaves the snapshot path
                                    // as an empty string instead of failing the whole response.
                                    mSnapshotPath1 = "${response.body()!!.playLinks!![0].thumbnails}"
                                } catch (ex: Exception) {
                                    mSnapshotPath1 = ""
                                }
                                val playListResponse = response.body()
                                mPlayListResponse = playListResponse
                                refreshData()
                                refeshButtonEpisode()

                                if (playListResponse?.playLinks != null && playListResponse.playLinks!!.isNotEmpty()
                                ) {
                                    // mNextPlay was reset to 0 above, so this always takes the
                                    // first play link once the list is non-empty.
                                    path = "${playListResponse.playLinks!![mNextPlay].playlist}"
                                    // Mirrors the intro check above: while the intro plays, the
                                    // path is only stored and opening is left to whatever follows
                                    // the intro.
                                    if (!isPlayIntro || from == 1) {
                                        open(path, 0L, autoPlay = true)
                                    }
                                } else return

                                // Series use "season - Tập episodeNumber" as the title; anything
                                // else falls back to alternateName, with an empty title when that
                                // is null.
                                if (mPlayListResponse?.info?.seasonNameVi != null &&
                                    mPlayListResponse?.info?.seasonNameVi!!.isNotEmpty()
                                ) {
                                    try {
                                        if (binding.tvTitle != null) {
                                            binding.tvTitle.text =
                                                mPlayListResponse?.info?.seasonNameVi + " - Tập " + mPlayListResponse?.info?.episodeNumber
                                        }
                                    } catch (ignore: Exception) {
                                    }

                                    try {
                                        HomeActivity.mTracker!!.send(
                                            HitBuilders.EventBuilder()
                                                .setCategory("Watch")
                                                .setAction("Play")
                                                .setLabel(
                                                    mPlayListResponse?.info?.seasonNameVi + " - " + mPlayListResponse?.info?.episodeNameVi!!
                                                )
                                                .build()
                                        )
                                        val bundle = Bundle()
                                        bundle.putString(
                                            "movie",
                                            mPlayListResponse?.info?.seasonNameVi + " - " + mPlayListResponse?.info?.episodeNameVi!!
                                        )
                                        HomeActivity.firebaseAnalytics.logEvent("play", bundle)
                                    } catch (ignore: Exception) {
                                    }
                                } else if (mPlayListResponse != null && binding.tvTitle != null) {
                                    binding.tvTitle.text =
                                        mPlayListResponse?.info?.alternateName.orEmpty()
                                }

                                try {
                                    try {
                                        val episodeNameVi = checkNull(mPlayListResponse?.info?.episodeNameVi)
                                        // Falls back to the movie id when the response carries no
                                        // episode id, so Adjust always gets some id.
                                        val episodeId = checkNull(mPlayListResponse?.info?.episodeID).ifEmpty { checkNull(mMovieID) }
                                        TrackingAdjust.instance.mediaPlay(
                                            checkNull(mPlayListResponse?.info?.type),
                                            checkNull(episodeId),
                                            checkNull(mPlayListResponse?.info?.alternateName) + if (episodeNameVi.isNotEmpty()) " ( $episodeNameVi )" else "",
                                            checkNull("${mPlayListResponse?.totalDuration}"),
                                            ""
                                        )
                                        // This Watch/Play hit runs for series too, so a series can
                                        // log two Play events: one by season name and one by
                                        // alternateName.
                                        HomeActivity.mTracker!!.send(
                                            HitBuilders.EventBuilder().setCategory("Watch").setAction("Play").setLabel(
                                                mPlayListResponse?.info?.alternateName!!
                                            ).build()
                                        )
                                        val bundle = Bundle()
                                        bundle.putString("movie", mPlayListResponse?.info?.alternateName!!)
                                        HomeActivity.firebaseAnalytics.logEvent("play", bundle)
                                    }catch (ex:Exception){
                                        ex.printStackTrace()
                                    }
                                } catch (ex: java.lang.Exception) {
                                    sendDiscord(
                                        "getPlayList/GetPlayList/SUCCESS/Ex",
                                        alid,
                                        "5ex"
                                    )
                                }
                            } else {
                                // parseError may return null here, so every use of it is
                                // null-guarded.
                                val error = ApiUtils.parseError(response)
                                if (error?.getMessage() != null) {
                                    error.getMessage()?.let { showError(it, -1) }
                                }
                                error?.getMessage()?.let {
                                    sendDiscord(
                                        "getPlayList/GetPlayList/ERROR",
                                        it, "4"
                                    )
                                }
                            }
                        } catch (ex: java.lang.Exception) {
                            sendDiscord("getPlayList/GetPlayList/SUCCESS/Ex", alid, "5ex")
                        }
                    }

                    override fun OnError(response: Response<PlayListResponse>?) {
                        try {
                            val error = ApiUtils.parseError(response)
                            // A 403 skips all code-specific handling and only shows the error with
                            // code -2.
                            if (response == null || response.code() != 403) {
                                val errorCode = error.getErrorCode()
                                // 1011 keeps the player open behind a dialog whose dismissal
                                // leaves; all three timers are stopped so no countdown fires
                                // behind it.
                                if (errorCode == 1011) {
                                    DialogDelegate.showPLayerErrorV2Dialog(
                                        childFragmentManager, error.message,
                                        { onBackPress() }
                                    )
                                    mCountDownTimer?.cancel()
                                    mCountdownNextEpisode?.cancel()
                                    mCountDownUpdateProgress?.cancel()
                                } else if (error.getErrorCode() == 1009) {
                                    try {
                                        onBackPress()
                                        if (!ScreenUtils.isTablet1(context)
                                        ) {
                                            activity?.requestedOrientation =
                                                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                                        }
                                        if (mPlayListResponse?.markers != null) {
                                            mPlayListResponse!!.markers!!.message = error.message
                                        }
                                        // The !! throws when no playlist was loaded before, which
                                        // the catch absorbs, so updateStatus is not called and the
                                        // timers stay running.
                                        mCallBack?.updateStatus(1009, mPlayListResponse!!)
                                        mCountDownTimer?.cancel()
                                        mCountdownNextEpisode?.cancel()
                                        mCountDownUpdateProgress?.cancel()
                                    } catch (ex: Exception) {
                                        ex.printStackTrace()
                                    }
                                } else if (error.getErrorCode() == 1002) {
                                    try {
                                        mCallBack?.onErrorPackageNoPermission(
                                            error.getErrorCode(),
                                            error.getMessage()
                                        )
                                        onBackPress()
                                        if (!ScreenUtils.isTablet1(context)
                                        ) {
                                            activity?.requestedOrientation =
                                                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                                        }
                                        if (mPlayListResponse != null) {
                                            if (mPlayListResponse!!.markers != null) {
                                                mPlayListResponse!!.markers!!.message =
                                                    error.message
                                                // The repeated markers check is always true inside
                                                // this branch; only nextEpisode decides.
                                                if (mPlayListResponse!!.markers != null &&
                                                    mPlayListResponse!!.markers!!.nextEpisode != null
                                                )
                                                    // The next-episode alid is overwritten with the
                                                    // requested alid so the host retries the same item
                                                    // after the package issue.
                                                    mPlayListResponse!!.markers!!.nextEpisode!!.alid =
                                                        alid
                                            }
                                        }
                                        mCallBack?.updateStatus(1002, mPlayListResponse!!)
                                        mCountDownTimer?.cancel()
                                        mCountdownNextEpisode?.cancel()
                                        mCountDownUpdateProgress?.cancel()
                                    } catch (ex: Exception) {
                                        ex.printStackTrace()
                                    }
                                } else {
                                    onBackPress()
                                    showError(error.message, -1)
                                }
                            } else {
                                showError(error.message, -2)
                            }
                        } catch (ex: java.lang.Exception) {
                            // Exceptions from error handling are only reported, never rethrown to
                            // the player manager.
                            sendDiscord("getPlayList/GetPlayList/Ex", "${ex.message}", "0")
                        }
                    }
                }
            )
            mPlayerManager?.getPlayList(alid)
            sendDiscord("getPlayList/GetPlayList", alid, "3")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Host-side listener; onErrorPackageNoPermission has an empty default, so only hosts that need
     * it override it.
     */
    interface CallBack {
        fun updateStatus(status: Int)
        /**
         * status is one of the error codes handled above (1009, 1002), and the object is the
         * current PlayListResponse.
         */
        fun updateStatus(status: Int, `object`: Any?)
        fun onErrorPackageNoPermission(errorCode: Int, message: String) {

        }
    }

    companion object {
        /**
         * Fields are set directly instead of through arguments, so they are not restored if the
         * system recreates the fragment.
         */
        fun newInstance(
            isOffLine: Boolean,
            bundle: Bundle,
            trailer: Int,
            alid: String,
            movieid: String,
            linkAds: String?
        ): GlxPlayerView {
            val fragment = GlxPlayerView()
            fragment.isTrailer = trailer
            fragment.mMovieID = movieid
            fragment.mALID = alid
            fragment.mBundle = bundle
            fragment.offline = isOffLine
            // A null ad link is stored as the result of checkNull rather than null.
            fragment.linkAds = checkNull(linkAds)
            return fragment
        }
    }

    private var mCountDownTimer: GlaCountDownTimer? = null
    var mCountDownUpdateProgress: GlaCountDownTimer? = null
    var mCountdownNextEpisode: GlaCountDownTimer? = null
    var mCallBack: CallBack? = null
    private var isCanceledCountDown = false
    private var mPlayListResponse: PlayListResponse? = null
    /**
     * Resume position; any value above zero disables the intro.
     */
    private var mCurrentPlay: Long = 0
    /**
     * Index into playLinks; reset to 0 on every playlist load.
     */
    private var mNextPlay = 0
    private var mPlayerManager: PlayerManager? = null
    private var isTrailer = 0
    var isPlayIntro = false
        private set
    var mALID: String? = null
    private var ALID: String? = null
    private var sfUtils: SFUtils? = null

}
