package vn.zennorex.app.player

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import at.wirecube.additiveanimations.additive_animator.AdditiveAnimator
import com.branovex.android.player.AbstractPlayerListener
import com.branovex.android.player.ExternalSourceSelector
import com.branovex.android.player.PlayerConfig
import com.branovex.android.player.PlayerController
import com.branovex.sdk.thumbs.ThumbnailProvider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import vn.zennorex.a.HomeActivity
import vn.zennorex.app.R
import vn.zennorex.app.app_new.model.CheckShowReactionModel
import vn.zennorex.app.app_new.model.data_api.DataRatingMoviePostAPI
import vn.zennorex.app.app_new.pref.SessionManager
import vn.zennorex.app.app_new.ui.dialog.FilmReviewDialog
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.common.setOutlineSpanText
import vn.zennorex.app.app_new.utils.extension.gone
import vn.zennorex.app.app_new.utils.extension.isGone
import vn.zennorex.app.app_new.utils.extension.isOnConfig
import vn.zennorex.app.lite.model.MovieDetails
import vn.zennorex.app.player.tracking.TrackingManager

class GlxPlayerView : Fragment() {

    private lateinit var mMovieDetails: MovieDetails
    private var mNextPlay: Int = 0
    private var mPlayListResponse: PlayListResponse? = null
    private lateinit var mPlayerListener: AbstractPlayerListener
    private lateinit var mPlayerManager: PlayerManager
    var mBundle: Bundle? = null
    private var mCurrentCurMovieID: String? = null
    var mCountDownUpdateProgress: GlaCountDownTimer? = null
    var mCountdownNextEpisode: GlaCountDownTimer? = null
    var mTimerControl: TimesController? = null
    private var seekbarController: SeekBarController? = null

    private var reactionDialog: FilmReviewDialog? = null
    private lateinit var checkShowReactionModel: CheckShowReactionModel
    var isOffline = false
    private var handlerAgeWarning: Handler? = null

    companion object {
        fun newInstance(
            isOffLine: Boolean,
            bundle: Bundle,
            trailer: Int,
            alid: String,
            movieid: String,
            linkAds: String?,
        ): GlxPlayerView {
            // The fields are set directly on the instance rather than stored in fragment
            // arguments.
            val glxPlayerView = GlxPlayerView()
            glxPlayerView.isTrailer = trailer
            glxPlayerView.mMovieID = movieid
            glxPlayerView.mALID = alid
            glxPlayerView.mBundle = bundle
            glxPlayerView.isOffline = isOffLine
            // A null ad link is stored as a non-null value through checkNull.
            glxPlayerView.linkAds = linkAds.checkNull()
            return glxPlayerView
        }
    }

    private fun showAgeWarning(isShow: Boolean, skipText: Boolean) {
        // The movie details take priority; the bundle value is used only when the details give an
        // empty rating.
        var ageWarning: String = mMovieDetails.contentRating.checkNull()
        if (ageWarning.isEmpty()) ageWarning = mBundle?.getString("contentRating", "").checkNull()
        // The warning is shown only when the config flag is on and a rating was found; otherwise
        // the layout stays hidden.
        if (isOnConfig(SessionManager.instance.sessionConfigApp.playerMovieClassify) && ageWarning.isNotEmpty()) {
            binding.layoutRootAgeWarning.tvAgeWarning.setOutlineSpanText(ageWarning, 5F, false)

            var contentWarning: List<String> = mMovieDetails.warningContent.checkNull()
            // The bundle holds the warnings as a JSON string array; a parse failure leaves the
            // list empty and the extra warning text is not shown.
            if (contentWarning.isEmpty())
                try {
                    val warningJson = mBundle?.getString("warningContent", "").checkNull()
                    val typeListString: Type = object : TypeToken<List<String>>() {}.type
                    contentWarning = Gson().fromJson(
                        warningJson,
                        typeListString
                    )
                } catch (e: Exception) {
                }
            if (contentWarning.isNotEmpty()) {
                binding.layoutRootAgeWarning.tvContentWarning.setOutlineSpanText(
                    contentWarning.joinToString(" • "),
                    0F
                )
                binding.layoutRootAgeWarning.tvNoteWarning.setOutlineSpanText(
                    context?.getString(R.string.str_considerations_before_viewing).checkNull(),
                    0F
                )
            }
            if (isShow) {
                // The fade-in runs only when the layout is hidden, so repeated calls while it is
                // showing do nothing.
                if (binding.layoutAgeWarning.isGone()) {
                    AdditiveAnimator.animate(binding.layoutAgeWarning)
                        .fadeVisibility(View.VISIBLE).start()
                    // The text fade-in and its 10 second auto-hide run once per handler; while a
                    // handler exists, later calls show only the outer layout.
                    if (contentWarning.isNotEmpty() && !skipText && handlerAgeWarning == null) {
                        AdditiveAnimator.animate(
                            binding.layoutRootAgeWarning.tvContentWarning,
                            binding.layoutRootAgeWarning.tvNoteWarning
                        ).fadeVisibility(
                            View.VISIBLE
                        ).start()
                        // The handler is kept so that hiding the warning can cancel the pending
                        // fade-out.
                        handlerAgeWarning = Handler(Looper.getMainLooper())
                        handlerAgeWarning?.postDelayed({
                            AdditiveAnimator.animate(
                                binding.layoutRootAgeWarning.tvNoteWarning,
                                binding.layoutRootAgeWarning.tvContentWarning,
                            ).fadeVisibility(View.GONE).start()
                        }, 10_000L)
                    }
                }
            } else {
                // Pending fade-outs are cancelled first so they cannot run after the views have
                // already been hidden.
                handlerAgeWarning?.removeCallbacksAndMessages(null)
                binding.layoutAgeWarning.gone()
                binding.layoutRootAgeWarning.tvContentWarning.gone()
                binding.layoutRootAgeWarning.tvNoteWarning.gone()
            }
        } else {
            binding.layoutAgeWarning.gone()
        }
    }

    private fun initFisrtData() {
        // Every setup step runs inside one try block, so a failure partway through silently skips
        // the steps after it.
        try {
            HomeActivity.setTrackingManager(TrackingManager(activity))
            initCountDown()
            initCountDownLostInternet()
            mPlayerManager = PlayerManager(activity)
            if (binding.playerView != null)
                binding.playerView?.playerController?.addPlayerListener(mPlayerListener)
            // Both sides of this test are the same, so the fallback selector is installed only for
            // online playback.
            if (!isOffline || (!isOffline)) {
                binding.playerView.playerController
                    .setExternalSourceSelector(object : ExternalSourceSelector {
                        // On a source error, switch to the next play link if one is left
                        override fun onError(p0: String, p1: java.lang.Exception): SourceData? {
                            // The play list response is dereferenced with !! here, so a source
                            // error before it is set ends in an exception rather than a null
                            // return.
                            if (mPlayListResponse!!.playLinks != null) {
                                try {
                                    // Each call advances past the link that just failed; once the
                                    // index passes the last link, null is returned and no further
                                    // fallback is offered.
                                    mNextPlay++
                                    if (mNextPlay <= mPlayListResponse!!.playLinks!!.size - 1) {
                                        path =
                                            mPlayListResponse!!.playLinks?.get(mNextPlay)?.playlist.toString()
                                        return SourceData(
                                            path
                                        )
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                            return null
                        }

                        override fun onRestart(
                            p0: String,
                            p1: PlayerConfig,
                        ): PlayerConfig? {
                            return null
                        }

                    })

            }
            mTimerControl =
                TimesController(binding.timeCurrent, binding.timeTotal)
            // The seekbar updates the time labels and the thumbnail preview while the user drags.
            seekbarController = object : SeekBarController(binding.seekBar) {}.also {
                it.setSeekBarListener(object : SeekBarController.CustomSeekBarListener() {
                    override fun onSeekingByUser(seekbar: SeekBar?, progress: Long) {
                        //update thời gian dựa trên thanh seekbar
                        try {
                            val currentTime = getTimeFromProgress(progress)
                            showMainControl(true)
                            mTimerControl!!.setCurrentTime(currentTime)
                        } catch (e: Exception) {
                        }
                        try {
                            if (binding.thubm.visibility == View.GONE)
                                binding.thubm.visibility = View.VISIBLE
                            val playerController: PlayerController =
                                binding.playerView.playerController
                            // Playback is paused while the user drags, and resumed only in
                            // onSeekingEnd.
                            playerController.pause()
                            val duration: Long = playerController.duration
                            if (duration > 0) {
                                // The thumbnail time is the seekbar's fraction times the duration,
                                // e.g. progress 250 of max 1000 on a 3,600,000 ms video gives
                                // 900,000 ms.
                                val thumbTime: Long =
                                    if (duration < 0) 0 else (progress.toDouble() / seekbar?.max!!
                                        .toDouble() * duration).toLong()
                                getThumb(thumbTime)
                            }
                        } catch (e: Exception) {
                        }
                    }

                    override fun onSeekingStart() {

                    }

                    override fun onSeekingEnd() {
                        try {
                            binding.thubm.visibility = View.GONE
                            binding.playerView.playerController.play()
                        } catch (_: Exception) {
                        }
                    }

                })
            }
            // Both controllers are bound to the player controller only after their listeners have
            // been set up.
            mTimerControl!!.init(binding.playerView.playerController)
            (seekbarController as SeekBarController).init(binding.playerView.playerController)
            if (isOffline) {
                binding.tvTitle.text = mBundle?.getString("titlename", "")
            }
        } catch (_: Exception) {
        }
    }

    /**
     * The bitmap is shown only when the provider returns one, so the previous thumbnail stays in
     * place on a miss.
     */
    fun getThumb(pos: Long) {
        try {
            val thumbnailProvider = binding.playerView.playerController.getComponent(
                ThumbnailProvider::class.java
            )!!
            thumbnailProvider.getThumbnail(pos, { time, positionMs, thumb ->
                if (thumb != null) binding.thubm?.setImageBitmap(thumb)
            }, 0)
        } catch (_: Exception) {
        }
    }

    fun showReaction() {
        if (isOnConfig(SessionManager.instance.sessionConfigApp.playerLikeMarker)) {
            // Any dialog still open is dismissed before a new rating request can be made.
            reactionDialog?.dismiss()
            // Series are tracked per season and episode, other titles per title ID only; a
            // reaction value of 1 skips the request in both cases.
            if (mMovieDetails.type == "tvseries" && mMovieDetails.reaction != 1) {
                // The season and episode IDs are dereferenced with !!, so a missing play list info
                // throws here.
                if (!checkShowReactionModel.isShowReaction(
                        mCurrentCurMovieID,
                        mPlayListResponse?.info?.seasonID!!,
                        mPlayListResponse?.info?.episodeID!!,
                    )
                ) {
                    getContentRatingMovieVM.callAPI(DataRatingMoviePostAPI().also {
                        it.titleID = mCurrentCurMovieID
                        it.seasonID = mPlayListResponse?.info?.seasonID!!
                        it.episodeID = mPlayListResponse?.info?.episodeID!!
                    })
                }
            } else {
                if (mMovieDetails.reaction != 1) {
                    if (!checkShowReactionModel.isShowReaction(
                            mCurrentCurMovieID
                        )
                    ) {
                        getContentRatingMovieVM.callAPI(DataRatingMoviePostAPI().also {
                            it.titleID = mCurrentCurMovieID
                        })
                    }
                } else {
                    Log.d("ContentRatingMovie", "Phim đã được đánh giá - mMovieDetails.reaction")
                }
            }
        }
    }
}
