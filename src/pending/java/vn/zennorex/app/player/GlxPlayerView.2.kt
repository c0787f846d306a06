package vn.zennorex.app.player

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.branovex.android.player.AbstractPlayerListener
import com.branovex.android.player.PlayerController
import com.branovex.android.player.exceptions.BranovexPlayerException
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import vn.zennorex.a.HomeActivity
import vn.zennorex.app.app_new.model.CheckShowReactionModel
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.printLog
import vn.zennorex.app.databinding.PlayerActivityBinding
import vn.zennorex.app.lite.model.MovieDetails

class GlxPlayerView : Fragment() {
    lateinit var binding: PlayerActivityBinding
    var isOffline = false
    var mBundle: Bundle? = null
    var mEndCurrentPlay: Long = 0
    internal var mPlayListResponse: PlayListResponse? = null
    var sfUtils: SFUtils? = null
    private val getContentRatingMovieVM by viewModel<SpecialViewModel>()
    private var mMovieID = ""
    private var mALID = ""
    var mMovieDetails: MovieDetails? = MovieDetails()
    private var mUserId = ""
    private var subLan = "vi"
    private var mCurrentSub = -1
    private var linkAds = ""
    private var mMaxBrightness: Int = 255
    var phone = ""
    private var mCurrentSpeed = 1.0
    private var mCurrentTitleSpeed = ""
    private var mPlayerListener: AbstractPlayerListener =
        object : AbstractPlayerListener() {
            var isMakerNextMovie = false
            var isMakerRating = false
            var mIsMaker = true
            override fun onError(error: BranovexPlayerException) {
                super.onError(error)
                // Failures while reporting the error are swallowed so the retry logic below still
                // runs.
                try {
                    if (error.severity == BranovexPlayerException.SEVERITY_ERROR) {
                        buildTrackingError(error)
                        error.message?.let {
                            sendDiscord(
                                "PlayError/SEVERITY_ERROR",
                                it,
                                "mTypeDrm/$mTypeDRM/" + error.severity
                            )
                        }
                    } else {
                        error.message?.let {
                            sendDiscord(
                                "PlayError/NO_SEVERITY_ERROR",
                                it,
                                "mTypeDrm/$mTypeDRM/" + error.severity
                            )
                        }
                    }
                } catch (_: Exception) {

                }
                // Offline playback is reported above but never retried, since the retry reopens
                // the streaming path.
                if (isOffline) return
                var mCallApi = false
                try {
                    if (error.severity == BranovexPlayerException.SEVERITY_ERROR) {
                        mCountPlay++
                        mCurrentPlay = mEndCurrentPlay
                        // Retries are capped at four: the counter is incremented first, so the
                        // branch for 5 can never run inside this check, and from the fifth severe
                        // error on the error screen is shown instead of reopening.
                        if (mCountPlay < 5) {
                            when (mCountPlay) {
                                1 -> {
                                    setForDRM(true)
                                }

                                2 -> {
                                    setForDRM(false)
                                }

                                3 -> {
                                    setForDRM(true)

                                }

                                4 -> {
                                    setForDRM(false)
                                }

                                5 -> {
                                    setForDRM(true)
                                }
                            }
                            // On the third and fourth retries mTypeDRM is forced to 1 before
                            // reopening; the other retries keep the current type. Every retry
                            // resumes from the last reported position, not from the start.
                            if (mCountPlay == 4 || mCountPlay == 5) {
                                mTypeDRM = 1
                                open(path, mCurrentPlay, true)
                            } else {
                                open(path, mCurrentPlay, true)
                            }
                            mCallApi = true
                        } else {
                            showPlayerError(
                                error.type.toString(),
                                checkNull(error.message)
                            )
                        }
                    } else {
                        try {
                            val params = Bundle()
                            params.putString(FirebaseAnalytics.Param.ITEM_ID, mCurrentCurMovieID)
                            params.putString(
                                FirebaseAnalytics.Param.CONTENT_TYPE,
                                "NON_SEVERITY_ERROR" + error.type
                            )
                            params.putString(
                                FirebaseAnalytics.Param.ITEM_NAME,
                                mMovieDetails?.alternateName
                            )
                            HomeActivity.firebaseAnalytics?.logEvent(
                                "player_error_" + error.type,
                                params
                            )
                        } catch (_: Exception) {
                        }
                        // Non-severe errors are only logged to analytics and do not count toward
                        // the retry limit.
                        return
                    }
                } catch (e: Exception) {
                    e.message?.let { sendDiscord("onError/Ex", it, "02221") }
                    return
                }
                // When a retry was started the reopened path is reported; otherwise the severe
                // error that exhausted the retries is logged with the account and device details.
                try {
                    if (mCallApi) {
                        sendDiscord(
                            "PlayError/onError",
                            path,
                            "mTypeDrm/$mTypeDRM/" + error.severity
                        )
                    } else {
                        val params = Bundle()
                        params.putString(FirebaseAnalytics.Param.ITEM_ID, mCurrentCurMovieID)
                        params.putString(
                            FirebaseAnalytics.Param.CONTENT_TYPE,
                            "SEVERITY_ERROR" + error.type
                        )
                        // Account or device lookup failures are caught here so the event is still
                        // logged with the movie id and url.
                        try {
                            params.putString(
                                "userId",
                                AccountManager.getUserInfo(context).id
                            )
                            params.putString(
                                "phone",
                                AccountManager.getUserInfo(context).phone
                            )
                            params.putString(
                                "model",
                                Build.MODEL
                            )
                            params.putString(
                                "deviceName",
                                DeviceInfo.getDeviceName()
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        params.putString(
                            FirebaseAnalytics.Param.ITEM_NAME,
                            mMovieDetails?.alternateName
                        )
                        params.putString(
                            "url",
                            path
                        )
                        HomeActivity.firebaseAnalytics?.logEvent("mobile_player_error_idle", params)

                    }
                } catch (e: Exception) {
                }
                try {
                    val params = Bundle()
                    params.putString(FirebaseAnalytics.Param.ITEM_ID, mCurrentCurMovieID)
                    params.putString(
                        FirebaseAnalytics.Param.CONTENT_TYPE,
                        "SEVERITY_ERROR" + error.type
                    )
                    params.putString(
                        FirebaseAnalytics.Param.ITEM_NAME,
                        mMovieDetails?.alternateName
                    )
                    HomeActivity.firebaseAnalytics?.logEvent("player_error_" + error.type, params)

                } catch (e: Exception) {
                }
            }

            override fun onStateChanged(state: PlayerController.State) {
                super.onStateChanged(state)
                // The play time is read on every state change, before the tracking and loading
                // updates.
                getTimePlay()
                try {
                    updateLoadding(state)
                    buildTrackingData(state)
                } catch (_: Exception) {
                }

                // Failures in the state-driven UI updates are logged and do not reach the player.
                try {
                    when (state) {
                        PlayerController.State.Preparing -> {
                            showAgeWarning(false)
                        }
                        PlayerController.State.Playing -> {
                            refreshLogo()
                            // The age warning is not shown while an ad is playing, only during the
                            // main content.
                            if (!binding.playerView.playerController.adInterface.isPlaying) {
                                showAgeWarning()
                            }
                        }
                        PlayerController.State.Finished -> {
                            showAgeWarning(false)
                        }
                        else -> {

                        }
                    }
                } catch (e: Exception) {
                    printLog(e)
                }
            }

            override fun onPlaybackPositionChanged(playbackPositionMs: Long) {
                super.onPlaybackPositionChanged(playbackPositionMs)
                try {
                    // playbackPositionMs is in microseconds despite its name: 1000 * p / 1,000,000
                    // gives whole seconds, so 95,400,000 becomes 95. mEndCurrentPlay and the
                    // marker start/end values are compared in seconds.
                    mEndCurrentPlay = 1000 * playbackPositionMs / (1000 * 1000)
                    val second = playbackPositionMs / (1000)
                    if (isOffline) {
                        try {
                            // Offline progress is stored per download id. Up to 85 percent the
                            // percent and resume second are saved; past that both are reset to 0
                            // so the title restarts next time. A zero duration throws and is
                            // swallowed, leaving the stored values as they were.
                            val percent =
                                (binding.playerView.playerController.position * 100) / binding.playerView.playerController.duration
                            if (percent <= 85) {
                                Timber.i("$percent")
                                sfUtils?.putInt(mBundle?.getString("id") + "percent", percent.toInt())
                                sfUtils?.putLong(mBundle?.getString("id"), mEndCurrentPlay)
                            } else {
                                sfUtils?.putInt(mBundle?.getString("id") + "percent", 0)
                                sfUtils?.putLong(mBundle?.getString("id"), 0)
                            }
                        } catch (e: Exception) {
                        }
                    }
                    if (!isOffline) {
                        // The skip button shows only strictly after the intro start and before its
                        // end, both in seconds.
                        if (mPlayListResponse!!.markers != null && mPlayListResponse?.markers?.skipIntro != null) {
                            if (mEndCurrentPlay > mPlayListResponse?.markers?.skipIntro?.start!! && mEndCurrentPlay >= 0 && mEndCurrentPlay < mPlayListResponse?.markers?.skipIntro?.end!!) {
                                binding.btnSkipIntro!!.visibility = View.VISIBLE
                                binding.btnSkipIntro?.setOnClickButton {
                                    binding.btnSkipIntro?.visibility = View.GONE
                                    // The skip-intro end marker is in seconds; multiplying by 1000
                                    // * 1000 turns it back into the microseconds seekTo expects,
                                    // so end = 90 seeks to 90,000,000.
                                    binding.playerView.playerController.seekTo(mPlayListResponse?.markers?.skipIntro?.end!!.toLong() * 1000 * 1000)
                                }
                            } else {
                                binding.btnSkipIntro!!.visibility = View.GONE
                            }
                        } else {
                            binding.btnSkipIntro!!.visibility = View.GONE
                        }
                        // Next-episode card fires on the exact second matching the marker start; a
                        // skipped-over second means it is not shown.
                        if (mPlayListResponse?.markers?.nextEpisode != null && mIsMaker && binding.playerView.playerController.isPlaying) {
                            val startInt =
                                mPlayListResponse?.markers?.nextEpisode?.start
                            val currentInt = (playbackPositionMs / (1000)).toInt()
                            try {
                                if (startInt != null && startInt == currentInt && binding.playerView.playerController.isPlaying)
                                    showNextEpisode(0)
                            } catch (_: Exception) {

                            }
                        }
                        if (mPlayListResponse?.markers?.nextMovie != null) {
                            val temp = mPlayListResponse?.markers?.nextMovie?.movies?.size!!
                            if (temp > 0 && mIsMaker && binding.playerView.playerController.isPlaying) {
                                val startInt =
                                    mPlayListResponse?.markers?.nextMovie?.start?.toInt()
                                val endInt = mPlayListResponse?.markers?.nextMovie?.end
                                val currentInt = (playbackPositionMs / (1000)).toInt()
                                var booo = false
                                try {
                                    // The next-movie card is started once per entry into the
                                    // (start, end) window; isMakerNextMovie resets when playback
                                    // leaves the window, so seeking back in shows it again.
                                    if (currentInt > startInt!! && currentInt < endInt!! && binding.playerView.playerController.isPlaying) {
                                        booo = true
                                        if (!isMakerNextMovie) {
                                            isMakerNextMovie = true
                                            initNextMovie()
                                        }
                                    }
                                    if (!booo) {
                                        isMakerNextMovie = false
                                        if (binding.cmNextMovie.isVisible) {
                                            binding.cmNextMovie.visibility = View.GONE
                                        }
                                    }
                                } catch (_: Exception) {

                                }
                            }
                        }
                        // Autoplay card is triggered the same way as the next-episode card, on an
                        // exact second match with the marker start.
                        if (mPlayListResponse?.markers?.movieAutoPlay != null && mPlayListResponse?.markers?.movieAutoPlay?.movies != null) {
                            if (mPlayListResponse?.markers?.movieAutoPlay?.movies?.size!! > 0 && mIsMaker && binding.playerView.playerController.isPlaying) {
                                val movieAutoPlayKey =
                                    mPlayListResponse?.markers?.movieAutoPlay?.start?.toInt()
                                val currentInt = (playbackPositionMs / (1000)).toInt()
                                try {
                                    if (movieAutoPlayKey != null && movieAutoPlayKey == currentInt && binding.playerView.playerController.isPlaying)
                                        showNextEpisode(1)
                                } catch (_: Exception) {

                                }
                            }
                        }
                        if (mPlayListResponse?.markers?.reaction != null) {
                            val currentInt = (playbackPositionMs / (1000)).toInt()
                            try {
                                // The reaction prompt is shown at most once per listener, because
                                // isMakerRating is never reset here.
                                if (currentInt > (mPlayListResponse?.markers?.reaction?.start!!) && currentInt < (mPlayListResponse?.markers?.reaction?.end!!) && binding.playerView.playerController.isPlaying) {
                                    if (!isMakerRating) {
                                        isMakerRating = true
                                        showReaction()
                                    }

                                }
                            } catch (_: Exception) {

                            }
                        }
                    }
                } catch (_: Exception) {

                }
            }
        }
    private var checkShowReactionModel = CheckShowReactionModel()
    var mTypeControl: Int? =
        0// 0: none | 1: hide and play when the timer ends | 2, 3: hide the main control when the timer ends
    private var isHideBrightness = true
    private val TAG = "PlayerActivity"
    private var ALID = ""
    var path = ""
    private var mSnapshotPath1 = ""

    internal var idRequestAds = ""

    private var drmPath = "https://lic.drmtoday.com"

    var mCountPlay: Int = 0 // So lan player dc play trong cung 1 phim.


    /**
     * Three-second timer with a one-second tick; on finish the action depends on mTypeControl, and
     * types 2 and 3 reset it to 0 so the control hide happens only once.
     */
    private var glaCountDownTimer: GlaCountDownTimer =
        object : GlaCountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                when (mTypeControl) {
                    1 -> hideAndPlay()

                    2 -> {
                        showMainControl(false)
                        mTypeControl = 0
                    }

                    3 -> {
                        showMainControl(false)
                        mTypeControl = 0
                    }
                }
            }
        }

    //SubTitle
    private var subEnable = true
    /**
     * Every subtitle size is reduced by the same offset, e.g. normal is 0.9 - 0.2 = 0.7.
     */
    private val tempSub = 0.2f
    private val nomal = 0.9f - tempSub
    private val small = 0.7f - tempSub
    private val large = 1.3f - tempSub

    //CAST
    var mCurrentCurMovieID = ""
    private val mSessionManagerListener: SessionManagerListener<CastSession> =
        MySessionManagerListener()


    /**
     * Handler bound to the thread that creates the fragment; the runnable reads the play time when
     * posted.
     */
    private val handler = Handler()
    private val runnable = Runnable { getTimePlay() }


    private var errorCodePlayerSaved = ""

}
