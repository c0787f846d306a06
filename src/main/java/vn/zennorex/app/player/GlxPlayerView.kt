/*
 * Runs a full-screen video player as a Fragment, built on the Branovex player controller.
 * getPlayList fetches a play list through PlayerManager and open() loads its link, with an
 * optional intro clip first and an optional DRM configuration. Position callbacks in
 * mPlayerListener drive the skip-intro button and the next-episode, next-movie, auto-play and
 * rating offers. Severe errors reopen the link up to four times, switching DRM on and off, and
 * source errors move on to the next play link. Results reach the host through
 * CallBack.updateStatus codes. Most setup waits for a 500 ms delayed block in onViewCreated, and
 * the buttons stay inert until the first Playing state.
 */
package vn.zennorex.app.player

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.graphics.Color
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import at.wirecube.additiveanimations.additive_animator.AdditiveAnimator
import com.branovex.android.adverts.Ad
import com.branovex.android.adverts.AdInterface
import com.branovex.android.drm.Drm
import com.branovex.android.drm.DrmTodayConfiguration
import com.branovex.android.player.AbstractPlayerListener
import com.branovex.android.player.ConfigurationProvider
import com.branovex.android.player.ExternalSourceSelector
import com.branovex.android.player.ExternalSourceSelector.SourceData
import com.branovex.android.player.PlayerConfig
import com.branovex.android.player.PlayerController
import com.branovex.android.player.PlayerView
import com.branovex.android.player.exceptions.BranovexPlayerException
import com.branovex.android.player.models.AudioTrack
import com.branovex.android.player.models.SubtitleTrack
import com.branovex.android.subtitles.SubtitlesStyle
import com.branovex.sdk.thumbs.ThumbnailProvider
import com.facebook.FacebookSdk
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.material.chip.Chip
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.androidx.viewmodel.ext.android.viewModel
import retrofit2.Response
import timber.log.Timber
import vn.zennorex.a.HomeActivity
import vn.zennorex.app.R
import vn.zennorex.app.app_new.model.CheckShowReactionModel
import vn.zennorex.app.app_new.model.data_api.DataRatingMoviePostAPI
import vn.zennorex.app.app_new.pref.SessionManager
import vn.zennorex.app.app_new.ui.dialog.ConfirmReportDialog
import vn.zennorex.app.app_new.ui.dialog.FilmReviewDialog
import vn.zennorex.app.app_new.ui.dialog.PlayerErrorDialog
import vn.zennorex.app.app_new.ui.view_model.content.GetContentRatingMovieVM
import vn.zennorex.app.app_new.utils.SoftInputUtils
import vn.zennorex.app.app_new.utils.asDimensionPixel
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.common.setOutlineSpanText
import vn.zennorex.app.app_new.pref.delegate.DialogDelegate
import vn.zennorex.app.app_new.utils.dpToPixel
import vn.zennorex.app.app_new.utils.extension.gone
import vn.zennorex.app.app_new.utils.extension.invisible
import vn.zennorex.app.app_new.utils.extension.isGone
import vn.zennorex.app.app_new.utils.extension.isOnConfig
import vn.zennorex.app.app_new.utils.extension.isVisible
import vn.zennorex.app.app_new.utils.printLog
import vn.zennorex.app.app_new.utils.tracking.TrackingAdjust
import vn.zennorex.app.app_new.utils.tracking.TrackingAppManager
import vn.zennorex.app.databinding.PlayerActivityBinding
import vn.zennorex.app.lite.api.ApiUtils
import vn.zennorex.app.lite.api.Utilities
import vn.zennorex.app.lite.common.ScreenUtils
import vn.zennorex.app.lite.customview.LiteSeasonEpisode
import vn.zennorex.app.lite.fragment.SubAudioFragment
import vn.zennorex.app.lite.adapter.NextMovieAdapter
import vn.zennorex.app.lite.model.SubSize
import vn.zennorex.app.ui.activities.PlayerActivity
import vn.zennorex.tracking.main.SDKTrackingManager
import androidx.recyclerview.widget.LinearLayoutManager
import vn.zennorex.app.lite.model.MovieDetails
import vn.zennorex.app.lite.model.SubscriptionVO
import vn.zennorex.app.player.tracking.DiscordVO
import vn.zennorex.app.player.tracking.TrackingManager
import vn.zennorex.app.utils.hideKeyboard
import vn.zennorex.app.utils.hideKeyboardFrom
import vn.zennorex.tracking.utils.ScreenIDUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

/**
 * Built through newInstance, which assigns the fields directly. The host must also call
 * setMCallBack, because every mCallBack use is null-safe and quietly does nothing while it is
 * unset.
 */
class GlxPlayerView : Fragment() {
    /**
     * The codes sent here are: 0 when leaving online play, 3 when the controls hide, 4 when
     * leaving offline play, 5 with a title to open, 1002 and 1009 with the play list, and -1 or -2
     * from showError. onErrorPackageNoPermission has an empty default, so a host may skip it.
     */
    interface CallBack {
        fun updateStatus(status: Int, message: Any?)
        fun updateStatus(status: Int)
        fun onErrorPackageNoPermission(code: Int, message: String) {}
    }

    /**
     * Requests started by showReaction come back through the observers that initAPI registers on
     * this view model.
     */
    private val getContentRatingMovieVM by viewModels<GetContentRatingMovieVM>()

    /**
     * Assigned in onCreateView. Every callback and timer below touches it, so none of them may run
     * before the view is inflated.
     */
    lateinit var binding: PlayerActivityBinding

    private var mCastContext: CastContext? = null

    lateinit var mMediaInfo: MediaInfo

    private var mCastSession: CastSession? = null

    private var mCastStateListener: CastStateListener? = null

    /*Dialog */
    private var reactionDialog: FilmReviewDialog? = null

    private var confirmReportDialog: ConfirmReportDialog? = null

    private var playerErrorDialog: PlayerErrorDialog? = null

    /**
     * Set only on tablets, in onViewCreated. initControls and showMainControl read it only behind
     * the same tablet check.
     */
    var audioManager: AudioManager? = null

    /** Notify when finish activity  */
    var isFinishing = false
        private set

    /** Seekbar and Time Controller  */
    var seekbarController: SeekBarController? = null

    var mTimerControl: TimesController? = null

    var mMovieID: String = ""

    /**
     * The play list id passed to getPlayList with from 0 when the screen first opens.
     */
    var mALID: String = ""

    /** for DRM */
    var forDRM = false

    /**
     * open() chooses PlayReady when this is 1 and Widevine otherwise. The fourth severe-error
     * retry sets it to 1, and moving on to the next episode sets it back to 0.
     */
    var mTypeDRM = 0

    /**
     * Created in the delayed block of onViewCreated. Readers that run earlier get null through
     * their safe calls. The subtitle switch read there uses !!, so it needs this to be set by
     * then.
     */
    var sfUtils: SFUtils? = null

    /**
     * The current play list. Each getPlayList success replaces it, and moving on to the next
     * episode replaces it with the next-episode marker. The position listener dereferences it with
     * !!, so online playback expects it to be set.
     */
    var mPlayListResponse: PlayListResponse? = null

    private var liteSeasonView: LiteSeasonEpisode? = null

    /**
     * Zero-based index of the current episode, taken from the play list's episode number minus
     * one.
     */
    private var curentEpisode: Int = 0

    private var startTime: Long = 0

    /**
     * Checked by the five-second hide timer. getPlayList sets it back to false for every new
     * request.
     */
    private var isCanceledCountDown: Boolean = false

    /**
     * Counts severe-error retries. Counts 1 to 4 reopen the link and the fifth shows the error
     * dialog. Try-again and every next-episode hand-off set it back to 0.
     */
    var mCountPlay: Int = 0 // So lan player dc play trong cung 1 phim.

    var mMovieDetails: MovieDetails = MovieDetails()

    /**
     * Filled in the delayed block from the stored account, or left empty when there is none.
     * open() passes it as the DRM user.
     */
    var mUserId: String = ""

    /** Sub Audio  */
    var subLan: String = ""

    private var isSetSub: Boolean = false

    private var isSetAudio: Boolean = false

    private var mCallBack: CallBack? = null

    var mCurrentSub = 0

    private var mCurrentSeason: Int = 0

    /**
     * Set by newInstance; a null argument is stored as an empty string through checkNull.
     */
    private var linkAds = ""

    private var isAdPlayingOnPause: Boolean = false

    /** Age warning dialog handler  */
    private var handlerAgeWarning: Handler? = null

    /** phone  */
    var phone = ""

    /**
     * Rebuilt on every showNextEpisode call with the marker's own countdown length. finish,
     * onDestroyView, onFinishPlayer and the refusal paths cancel it.
     */
    var mCountdownNextEpisode: GlaCountDownTimer? = null

    /**
     * The five-second timer from initCountDown. Each Playing state starts it, and when it ends the
     * controls hide if they are still shown.
     */
    private var mCountDownTimer: GlaCountDownTimer? = null

    /**
     * Whether the main controls are meant to be on screen. showMainControl sets it only while the
     * fragment is added. The touch listener reads it to decide between opening and closing.
     */
    var isShow = false

    /**
     * Index into playLinks of the link in use. getPlayList sets it back to 0, and the external
     * source selector moves it forward when a link fails.
     */
    private var mNextPlay = 0

    /** Orientation  */
    private var isLockScreen = false // true is lock

    /**
     * The chosen playback rate. An ad start forces 1.0 and showAdComplete puts this value back.
     */
    var mCurrentSpeed = 1.0

    /**
     * The label for rate 1.0. updateView replaces it with the comma form for the other rates.
     */
    var mCurrentTitleSpeed = "Bình thường"

    var subAudioFragment: SubAudioFragment? = null

    var mFromUser = false

    /**
     * The resume position that retries hand to open(), copied from mEndCurrentPlay. In
     * getPlayList, any value above 0 also skips the intro.
     */
    var mCurrentPlay = 0L

    /**
     * The last reported playback position, in whole seconds. The retry and try-again paths read
     * it, and so does watch tracking as its position field.
     */
    var mEndCurrentPlay: Long = 0

    /**
     * Stays -1 until the sub/audio dialog reports a non-null audio pick, which stores that track's
     * list position here.
     */
    var mCurrentAdio = -1

    /**
     * Added to the controller in initFisrtData. It holds the whole retry policy and all of the
     * position-marker logic.
     */
    private var mPlayerListener: AbstractPlayerListener =
        object : AbstractPlayerListener() {
            // Guards that make the next-movie row and the rating request fire once per entry into
            // their windows. mIsMaker gates every marker action and is only ever read here.
            var isMakerNextMovie = false
            var isMakerRating = false
            var mIsMaker = true
            // Reports the error first. Offline play stops after the report; online play then
            // either retries or gives up.
            override fun onError(error: BranovexPlayerException) {
                super.onError(error)
                try {
                    // Severe errors also reach the tracking SDK. Both branches send the message to
                    // sendDiscord together with the DRM type and the severity.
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
                // Offline errors end here, so they get neither a retry nor any analytics.
                if (isOffline) return
                var mCallApi = false
                try {
                    if (error.severity == BranovexPlayerException.SEVERITY_ERROR) {
                        // Each severe error counts one retry, and the next open resumes from the
                        // last reported second.
                        mCountPlay++
                        mCurrentPlay = mEndCurrentPlay
                        // Retries 1 and 3 reopen with DRM and retries 2 and 4 reopen without it,
                        // so a stream that fails in one mode is tried in the other. For example, a
                        // first failure at second 95 reopens with DRM at 95, and a second failure
                        // reopens there without DRM. Once the count reaches 5 the error dialog
                        // shows instead.
                        if (mCountPlay < 5) {
                            when (mCountPlay) {
                                1 -> {
                                    forDRM = true
                                }

                                2 -> {
                                    forDRM = false
                                }

                                3 -> {
                                    forDRM = true

                                }

                                4 -> {
                                    forDRM = false
                                }

                                5 -> {
                                    forDRM = true
                                }
                            }
                            // From the fourth retry on mTypeDRM is 1, so any later DRM
                            // configuration built by open() asks for PlayReady.
                            if (mCountPlay == 4 || mCountPlay == 5) {
                                mTypeDRM = 1
                                open(path, mCurrentPlay, true)
                            } else {
                                open(path, mCurrentPlay, true)
                            }
                            // Records that a retry went out, so the report below sends the path
                            // instead of logging an idle-error event.
                            mCallApi = true
                        } else {
                            showPlayerError(
                                error.type.toString(),
                                checkNull(error.message)
                            )
                        }
                    } else {
                        // Non-severe errors are only logged to analytics. The return keeps them
                        // away from the retry report and the generic event at the end.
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
                        return
                    }
                } catch (e: Exception) {
                    // A failure inside the retry logic is reported and ends the handling, so no
                    // analytics event follows.
                    e.message?.let { sendDiscord("onError/Ex", it, "02221") }
                    return
                }
                try {
                    // When a retry went out, the failing link goes to sendDiscord. When the dialog
                    // was shown instead, an analytics event with the user, the device and the url
                    // is logged.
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
                        // User and device fields are best effort: if the account lookup throws
                        // they are left out, but the event is still logged.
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
                // Every severe error that gets this far also logs an event named after its error
                // type.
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

            // Every state change feeds the loading UI and watch tracking. Their failures are
            // swallowed, so the age-warning handling below still runs.
            override fun onStateChanged(state: PlayerController.State) {
                super.onStateChanged(state)
                getTimePlay()
                try {
                    updateLoadding(state)
                    buildTrackingData(state)
                } catch (_: Exception) {
                }

                try {
                    when (state) {
                        PlayerController.State.Preparing -> {
                            // The age warning hides while preparing and at the end, and shows once
                            // content plays. During an ad it waits for showAdComplete.
                            showAgeWarning(false)
                        }
                        PlayerController.State.Playing -> {
                            refreshLogo()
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

            // Called on every position update. Offline it stores resume data. Online it drives the
            // skip-intro button and the next-episode, next-movie, auto-play and rating markers,
            // all compared in whole seconds.
            override fun onPlaybackPositionChanged(playbackPositionMs: Long) {
                super.onPlaybackPositionChanged(playbackPositionMs)
                try {
                    // playbackPositionMs is in milliseconds, as its name says (the controller
                    // reports ExoPlayer's content position): 1000 * p / 1,000,000 gives whole
                    // seconds, so 95,400 becomes 95. mEndCurrentPlay and the marker start/end
                    // values are compared in seconds.
                    mEndCurrentPlay = 1000 * playbackPositionMs / (1000 * 1000)
                    val second = playbackPositionMs / (1000)
                    // Offline resume data is keyed by the bundle id. Up to 85% watched, the
                    // percent and the second are stored; past 85% both are stored as 0, so the
                    // title starts over next time. For example, 40 of 100 stores 40, and 90 of 100
                    // stores 0.
                    if (isOffline) {
                        try {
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
                        // The button shows only strictly after the intro start and before its end.
                        // A tap hides it and seeks to the end in microseconds, so an end of 90
                        // seeks to 90,000,000.
                        if (mPlayListResponse!!.markers != null && mPlayListResponse?.markers?.skipIntro != null) {
                            if (mEndCurrentPlay > mPlayListResponse?.markers?.skipIntro?.start!! && mEndCurrentPlay >= 0 && mEndCurrentPlay < mPlayListResponse?.markers?.skipIntro?.end!!) {
                                binding.btnSkipIntro!!.visibility = View.VISIBLE
                                binding.btnSkipIntro?.setOnClickButton {
                                    binding.btnSkipIntro?.visibility = View.GONE
                                    binding.playerView.playerController.setPosition(mPlayListResponse?.markers?.skipIntro?.end!!.toLong() * 1000 * 1000)
                                }
                            } else {
                                binding.btnSkipIntro!!.visibility = View.GONE
                            }
                        } else {
                            binding.btnSkipIntro!!.visibility = View.GONE
                        }
                        // The next-episode marker fires when the whole second equals its start
                        // exactly, and only while playing. showNextEpisode(0) then opens the
                        // countdown.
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
                        // The next-movie row appears on entering the window start < t < end and
                        // hides on leaving it. The flag keeps initNextMovie from rebuilding the
                        // row on every update inside the window, and resetting it on leaving lets
                        // a later entry show the row again.
                        if (mPlayListResponse?.markers?.nextMovie != null) {
                            val nextMovieCount = mPlayListResponse?.markers?.nextMovie?.movies?.size!!
                            if (nextMovieCount > 0 && mIsMaker && binding.playerView.playerController.isPlaying) {
                                val startInt =
                                    mPlayListResponse?.markers?.nextMovie?.start?.toInt()
                                val endInt = mPlayListResponse?.markers?.nextMovie?.end
                                val currentInt = (playbackPositionMs / (1000)).toInt()
                                var inNextMovieWindow = false
                                try {
                                    if (currentInt > startInt!! && currentInt < endInt!! && binding.playerView.playerController.isPlaying) {
                                        inNextMovieWindow = true
                                        if (!isMakerNextMovie) {
                                            isMakerNextMovie = true
                                            initNextMovie()
                                        }
                                    }
                                    if (!inNextMovieWindow) {
                                        isMakerNextMovie = false
                                        if (binding.cmNextMovie.isVisible) {
                                            binding.cmNextMovie.visibility = View.GONE
                                        }
                                    }
                                } catch (_: Exception) {

                                }
                            }
                        }
                        // The auto-play marker fires on an exact second match, just as the
                        // next-episode marker does, and opens the type-1 countdown.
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
                        // The rating request fires the first time playback is inside the reaction
                        // window. isMakerRating is never cleared in this listener, so it fires at
                        // most once per fragment.
                        if (mPlayListResponse?.markers?.reaction != null) {
                            val currentInt = (playbackPositionMs / (1000)).toInt()
                            try {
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

    /**
     * While it is non-null, the touch listener in onViewCreated swallows every tap on the player.
     */
    private var videoView: PlayerView? = null

    /**
     * Created in initFisrtData. It fetches play lists and deletes watch sessions, and getPlayList
     * dereferences it with !!.
     */
    private var mPlayerManager: PlayerManager? = null

    /**
     * Remembers which titles and episodes already showed the rating dialog. init creates a fresh
     * one for every new screen.
     */
    private var checkShowReactionModel = CheckShowReactionModel()

    /**
     * Records who opened the controls: 0 hidden, 1 shown by a tap, 3 the brightness panel. The
     * hide timer handles 2 the same way as 3.
     */
    private var mTypeControl: Int? = 0

    private var mCurrentBrightness = 255//brightness 0->255

    private var mCurrentBrightnessFraction = 1f

    /**
     * initEvent replaces this with the platform's BRIGHTNESS_ON value when reflection can read it.
     * It is the scale for the brightness bar and for window brightness fractions.
     */
    var mMaxBrightness = 255

    /**
     * When false, hiding the controls leaves the brightness panel on screen.
     */
    private var isHideBrightness = true

    val TAG: String = GlxPlayerView::class.java.simpleName

    var ALID: String = ""

    /**
     * The play link in use. The play list sets it, the source selector moves it on, retries reopen
     * it, and playIntro opens it after the intro.
     */
    var path = ""

    var mSnapshotPath: String = ""

    internal var idRequestAds = ""

    /**
     * The fallback licence server, used when the play list gives none.
     */
    private var drmPath = "https://lic.drmtoday.com"

    /**
     * Offline, this bundle is handed to the controller as is. It also carries the contentRating,
     * warningContent and titlename fallbacks read elsewhere.
     */
    var mBundle: Bundle? = null

    /**
     * The 30-second lost-connection timer from initCountDownLostInternet, restarted while
     * buffering with a network.
     */
    private var mCountInternet: GlaCountDownTimer? = null

    /**
     * Three-second hide timer, restarted by startCountHideControl. When it ends, it acts according
     * to who opened the controls.
     */
    private var glaCountDownTimer: GlaCountDownTimer =
        object : GlaCountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                // Type 1 (a tap) hides through hideAndPlay. Types 2 and 3 hide and also clear the
                // type, so the next tap opens the controls again.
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

    private var isPause: Boolean = false

    private var isPlayIntro = false

    /**
     * Chooses between opening the saved bundle and fetching a play list, and turns off markers and
     * retries.
     */
    var isOffline = false

    //SubTitle
    private var subEnable = true

    /**
     * Every subtitle scale is lowered by this amount, so normal 0.9 becomes about 0.7, small about
     * 0.5 and large about 1.1.
     */
    private val tempSub = 0.2f

    private val nomal = 0.9f - tempSub

    private val small = 0.7f - tempSub

    private val large = 1.3f - tempSub

    private var isAddEpisode = false

    /**
     * Buttons ignore taps until the first Playing state sets this. The shown code only ever sets
     * it to true.
     */
    var isCanClick = false

    //CAST
    var mCurrentCurMovieID = ""

    var mCountDownUpdateProgress: GlaCountDownTimer? = null

    private val mSessionManagerListener: SessionManagerListener<CastSession?>? = null

    /**
     * 1 marks a trailer: no intro, no logo, no episode buttons and no cast button setup.
     */
    private var isTrailer = 0

    private var trailer = 0

    private val handler = Handler()

    private val runnable: Runnable = Runnable {
        // Reschedule the Runnable to run again after 1 second
        handler.postDelayed(runnable, 1000)
    }

    /**
     * The code of the last player error dialog. init clears it for every new screen.
     */
    private var errorCodePlayerSaved = ""

    /**
     * HomeActivity sets the screen's callback through this setter.
     */
    fun setMCallBack(callBack: CallBack?) {
        mCallBack = callBack
    }

    /**
     * Opens the title at path from positionMs: the player bundle carries the url, the start
     * position (in microseconds) and whether to play at once. A DRM stream (forDRM) also gets a
     * DRMtoday configuration: the play list's licence server (else drmPath), the user, the watch
     * session and merchant of the play list, the title as asset, PlayReady when mTypeDRM is 1 and
     * Widevine otherwise. The controller is released first, as it opens one title at a time.
     */
    private fun open(path: String, positionMs: Long, autoPlay: Boolean) {
        val bundle = Bundle()
        bundle.putString("INTENT_URL", path)
        // The stored start position is positionMs times 1000, so open(path, 95, true) stores
        // 95,000.
        bundle.putLong("INTENT_POSITION_TO_PLAY", positionMs * 1000)
        bundle.putBoolean("INTENT_START_PLAYING", autoPlay)
        if (forDRM) {
            // A missing or empty licence server in the play list falls back to drmPath.
            val licenseServer = mPlayListResponse?.licenseServer
            val drmConfiguration = DrmTodayConfiguration.Builder(
                if (licenseServer.isNullOrEmpty()) drmPath else licenseServer,
                mUserId,
                mPlayListResponse?.sessionPlayId,
                mPlayListResponse?.merchant,
                mMovieID,
                if (mTypeDRM == 1) Drm.Playready else Drm.Widevine
            ).get()
            bundle.putParcelable("INTENT_DRM_CONFIGURATION", drmConfiguration)
        }
        binding.playerView.playerController.release()
        binding.playerView.playerController.open(bundle)
    }

    companion object {
        /**
         * Bundled intro clip that playIntro opens before the title.
         */
        private const val INTRO_URL = "file:///android_asset/glxplay_introapp_short.mp4"

        /**
         * Values go straight onto the new fragment's fields. A null linkAds is stored as an empty
         * string through checkNull.
         */
        fun newInstance(
            isOffLine: Boolean,
            bundle: Bundle,
            trailer: Int,
            alid: String,
            movieid: String,
            linkAds: String? = null
        ): GlxPlayerView {
            val playerFragment = GlxPlayerView()
            playerFragment.isTrailer = trailer
            playerFragment.mMovieID = movieid
            playerFragment.mALID = alid
            playerFragment.mBundle = bundle
            playerFragment.isOffline = isOffLine
            playerFragment.linkAds = linkAds.checkNull()
            return playerFragment
        }
    }

    /**
     * Inflates the layout, keeps the screen on, moves the activity to sensor landscape and picks
     * up the shared cast context. Each step is guarded so a failure does not stop the view from
     * being returned.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PlayerActivityBinding.inflate(inflater, container, false)
        try {
            binding.root?.keepScreenOn = true
        } catch (e: Exception) {
        }
        try {
            mCurrentCurMovieID = mMovieID
        } catch (e: Exception) {
        }
        try {
            mCastStateListener = CastStateListener { }
        } catch (e: Exception) {
        }
        try {
            mCastContext = CastContext.getSharedInstance(requireContext())
        } catch (e: Exception) {

        }
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        sendDiscord("onCreateView", "success", "4")

        return binding.root
    }

    /**
     * Clicking ivClose runs the close path, which deletes the session and reports to the host,
     * before the player and every timer are released. The previous screen id is restored for
     * tracking.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        try {
            binding.ivClose?.performClick()

            ScreenIDUtils.setCurrentAppScreenID(ScreenIDUtils.getBackScreenID(), true)

            if (handlerAgeWarning != null) handlerAgeWarning?.removeCallbacksAndMessages(null)
            binding.playerView?.lifecycleDelegate?.releasePlayer()
            if (mCountDownTimer != null) mCountDownTimer?.cancel()
            if (mCountdownNextEpisode != null) mCountdownNextEpisode?.cancel()
            if (mCountDownUpdateProgress != null) mCountDownUpdateProgress?.cancel()
            if (mCountInternet != null) mCountInternet?.cancel()
        } catch (e: Exception) {
        }
    }

    /**
     * Listeners that need only the binding are set at once. The rest waits 500 ms on the main
     * looper, so sfUtils, mUserId, the player listener and the first getPlayList exist only after
     * that delay.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            init()
            initAPI()
            initListenerPlayer()
            // An empty click listener makes the root clickable, so taps on it stop here and do not
            // reach views beneath the fragment.
            binding.main.setOnClickListener { }

            Handler(Looper.getMainLooper()).postDelayed({

                HomeActivity.mTracker!!.setScreenName("Player")
                HomeActivity.mTracker!!.setPage("Player")
                HomeActivity.mTracker!!.send(HitBuilders.ScreenViewBuilder().build())
                // sfUtils must exist before initFisrtData and initEvent run, because both read
                // stored preferences through it.
                sfUtils = SFUtils(activity)
                mUserId = try {
                    AccountManager.getUserInfo(context).id!!
                } catch (e: Exception) {
                    ""
                }

                try {
                    // Non-trailer titles get a cast button set up. When the subscription data is
                    // null, the !! throws into the outer catch and no button is set up.
                    if (isTrailer == 0) {
                        val subscription: SubscriptionVO? =
                            AccountManager.getSubscription(context)
                        if (subscription?.data!!.size > 0) {
                            val check =
                                AccountManager.getSubscription(context)?.data?.get(0)?.planId?.lowercase(Locale.getDefault())
                            if (check.equals("mobile")) {
                                // mobile plans get the cast button set up but kept hidden
                                try {
                                    CastButtonFactory.setUpMediaRouteButton(
                                        FacebookSdk.getApplicationContext(),
                                        binding.mediaRouteButton
                                    )
                                    binding.mediaRouteButton.setAlwaysVisible(false)
                                    binding.mediaRouteButton.visibility = View.INVISIBLE
                                } catch (e: java.lang.Exception) {
                                }
                            } else {
                                try {
                                    CastButtonFactory.setUpMediaRouteButton(
                                        FacebookSdk.getApplicationContext(),
                                        binding.mediaRouteButton
                                    )
                                } catch (e: java.lang.Exception) {
                                }
                            }
                        } else {
                            try {
                                CastButtonFactory.setUpMediaRouteButton(
                                    FacebookSdk.getApplicationContext(),
                                    binding.mediaRouteButton
                                )
                            } catch (e: java.lang.Exception) {
                            }
                        }
                    }

                    // Offline play never offers casting, whatever the subscription.
                    if (isOffline) {
                        binding.mediaRouteButton.setAlwaysVisible(false)
                        binding.mediaRouteButton.visibility = View.INVISIBLE
                    }
                } catch (e: Exception) {
                }
                // The player starts with its controls hidden, and a tap or the seek bar opens
                // them.
                showMainControl(false)

                initFisrtData()
                try {
                    initEvent()
                } catch (e: Exception) {
                }
                // Stored subtitle switch. buildStyleSub reads it to decide whether the subtitle
                // view shows.
                subEnable = sfUtils?.getBooleanSub("PREF_SWITCH_SUB")!!
                // Offline play uses a default configuration provider and opens the saved bundle as
                // is. A failure shows an indefinite snackbar while the activity is still alive.
                if (isOffline) {
                    try {
                        binding.playerView.playerController.setConfigurationProvider(
                            object : ConfigurationProvider() {}
                        )
                        mBundle?.let { binding.playerView.playerController.open(it) }
                    } catch (e: Exception) {
                        if (binding.playerView != null && requireActivity() != null && !requireActivity().isFinishing) {
                            try {
                                Snackbar.make(
                                    binding.playerView, "Error while opening player: " + e.message,
                                    BaseTransientBottomBar.LENGTH_INDEFINITE
                                ).show()
                            } catch (ignored: Exception) {
                            }
                        }
                    }

                    if (!isOffline && requireActivity() != null && Utilities.isNetworkAvailable(requireContext()) && !isAdded) {
                        ApiUtils.createCmService(requireContext()).getFullInfoMovieRx(mMovieID)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io()).subscribe(
                                { movieDetails -> mMovieDetails = movieDetails },
                                { throwable -> throwable.printStackTrace() }
                            )
                    }
                } else {
                    // Online play fetches the play list with from 0, which deletes any previous
                    // session, and the title details in parallel. The details land in
                    // mMovieDetails whenever they arrive, and refreshLogo and refreshData read
                    // them from there.
                    getPlayList(mALID, 0)
                    ApiUtils.createCmService(activity).getFullInfoMovieRx(mMovieID)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io()).subscribe(
                            { movieDetails -> mMovieDetails = movieDetails },
                            { throwable -> throwable.printStackTrace() }
                        )
                }
            }, 500)
            try {
                // A tap while the next-episode panel, the video view or an ad is active is
                // swallowed. Otherwise types 0 and 3 open hidden controls, type 1 closes shown
                // ones, and every other case is consumed.
                view.setOnTouchListener(object : View.OnTouchListener {
                    @SuppressLint("ClickableViewAccessibility")
                    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                        if (event?.action == MotionEvent.ACTION_DOWN) {
                            if (binding.llNextEpisode.visibility == View.VISIBLE
                                || videoView != null
                                || binding.playerView.playerController.adInterface.isPlaying()
                            ) {
                                return true
                            }

                            // control types 0 and 3 open the hidden controls, type 1 closes the shown ones
                            if (getMTypeControl() == 0 && !isShow) {
                                showMainControl(!isShow)
                            } else if (getMTypeControl() == 3 && !isShow) {
                                showMainControl(!isShow)
                            } else if (getMTypeControl() == 1 && isShow) {
                                showMainControl(false)
                            } else {
                                return true
                            }
                        }
                        // A tap that changed the controls is still passed on to the touched view
                        // itself.
                        return if (v != null) v.onTouchEvent(event) else true
                    }
                })
            } catch (e: Exception) {
            }

            // Only tablets show a volume bar. It is bound to the music stream, which carries the
            // player's audio.
            if (ScreenUtils.isTablet1(context)) {
                audioManager =
                    requireActivity().getSystemService(Context.AUDIO_SERVICE) as AudioManager
                binding.sbVolume?.let { initControls(it, AudioManager.STREAM_MUSIC) }
            }

        } catch (ex: java.lang.Exception) {
            ex.message?.let { sendDiscord("onViewCreated/Ex", it, "0") }
        }
        sendDiscord("onViewCreated", "success", "4")
    }

    /**
     * Ad start and end switch the player between the ad layout and the content layout. currentAd
     * holds the running ad, or null between ads.
     */
    private fun initListenerPlayer() {
        var currentAd: Ad? = null
        binding.playerView.playerController.adInterface.addAdListener(object : AdInterface.Listener {
            override fun onAdStarted(ad: Ad) {
                currentAd = ad
                showAdStarted()
            }

            override fun onAdCompleted() {
                currentAd = null
                showAdComplete()
            }

            override fun onAdPlaybackPositionChanged(playbackPositionMs: Long) {
            }
        })
    }

    internal fun showAdStarted() {
        // During an ad the player gets a 16 dp start padding, and speed is forced to 1.0 while the
        // chosen rate stays in mCurrentSpeed.
        val paddingHorizontal = (context?.let { dpToPixel(it, 16f) } ?: 0).toInt()
        binding.playerView.setPadding(paddingHorizontal, 0, 0, 0)
        showAgeWarning(false)
        refreshLogo()
        showMainControl(false)
        binding.clSpeed.gone()
        binding.playerView.playerController.setSpeed(1.0f)
    }

    /**
     * display layout for ads is completed
     */
    internal fun showAdComplete() {
        showAgeWarning()
        binding.playerView.setPadding(0, 0, 0, 0)
        refreshLogo()
        binding.playerView.playerController.setSpeed(mCurrentSpeed.toFloat())
    }

    /**
     * Binds the seek bar to the stream volume: its max is the stream maximum and its progress the
     * current level. Each change sets the volume directly with no flags, so the system volume
     * panel does not appear.
     */
    private fun initControls(seek: SeekBar, stream: Int) {
        try {
            val maxVolume = audioManager!!.getStreamMaxVolume(stream)
            seek.max = maxVolume
            val currentVolume = audioManager!!.getStreamVolume(stream)
            seek.progress = currentVolume
            // The icon follows the level, so 0 shows the muted icon and anything above 0 the sound
            // icon.
            if (currentVolume <= 0) {
                binding.ivVolume?.setImageResource(R.drawable.ic_ui_icons_volume_off)
            } else {
                binding.ivVolume?.setImageResource(R.drawable.ic_ui_icons_volume_on)
            }

            seek.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                @SuppressLint("MissingPermission")
                override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                    // Only user drags show the controls, and showing them also restarts their hide
                    // timer.
                    if (fromUser) showMainControl(true)
                    audioManager!!.setStreamVolume(stream, progress, 0)
                    if (progress <= 0) {
                        binding.ivVolume?.setImageResource(R.drawable.ic_ui_icons_volume_off)
                    } else {
                        binding.ivVolume?.setImageResource(R.drawable.ic_ui_icons_volume_on)
                    }
                }

                override fun onStartTrackingTouch(bar: SeekBar) {}
                override fun onStopTrackingTouch(bar: SeekBar) {}
            })

        } catch (ex: java.lang.Exception) {
            ex.message?.let { sendDiscord("initControls/Ex", it, "0") }
        }

    }

    /**
     * Resets the per-screen state and reads the phone that sendDiscord checks. If the first block
     * fails, the phone is not read and logging stays off.
     */
    private fun init() {
        try {
            ScreenIDUtils.setCurrentAppScreenID("movie_player")
            checkShowReactionModel = CheckShowReactionModel()
            errorCodePlayerSaved = ""
        } catch (e: Exception) {
            e.message?.let { sendDiscord("init/Ex", it, "0") }
            return
        }

        try {
            phone = AccountManager.getUserInfo(context).phone.toString()
        } catch (e: Exception) {
        }
    }

    private fun initAPI() {
        // A success with result code 0 opens the series dialog with season and episode for
        // unreacted series, or the plain title dialog otherwise. An error whose code is 0 also
        // opens the title dialog. Any dialog already open is dismissed first.
        getContentRatingMovieVM.observe(viewLifecycleOwner, onSuccess = { ratingResponse, headers, s ->
            try {
                if (reactionDialog != null) {
                    reactionDialog!!.dismiss()
                }
                if (ratingResponse.resultCode == 0) {
                    if (mMovieDetails.type == "tvseries" && mMovieDetails.reaction != 1) {
                        checkShowReactionModel.isShow = true
                        reactionDialog = FilmReviewDialog.newInstance(mCurrentCurMovieID, mPlayListResponse?.info?.seasonID!!, mPlayListResponse?.info?.episodeID!!, InitApiEventDialog())
                        reactionDialog?.show(requireActivity().supportFragmentManager, "rating")
                    } else {
                        showRatingMovieDialog()
                    }
                }
            } catch (e: Exception) {
            }
        }, onError = { code, headers, error ->
            if (error.errorCode == 0) {
                showRatingMovieDialog()
            }
        })
    }

    private fun showRatingMovieDialog() {
        // Only titles not yet reacted to (reaction != 1) get the dialog, and they are marked as
        // shown before it appears.
        if (mMovieDetails.reaction != 1) {
            checkShowReactionModel.isShow = true
            if (reactionDialog != null) {
                reactionDialog!!.dismiss()
            }
            reactionDialog = FilmReviewDialog.newInstance(mCurrentCurMovieID, listener = ShowRatingEventDialog())
            reactionDialog?.show(requireActivity().supportFragmentManager, "rating")
        }
    }

    private fun addTrackingClickWatchNextEpisode(block: () -> Unit) {
        // The click is tracked before the action runs, even when the action then returns early on
        // isCanClick.
        TrackingAppManager.payment.addTrackingClickWatchNextEpisode(mMovieDetails.titleID, mMovieDetails.alternateName)
        block()
    }

    /**
     * Places the watermark for the current scaling mode. hasLogo 0 and 2 show it with
     * mode-specific margins and 1 hides it; trailers and running ads make it invisible. The
     * age-warning box is then anchored below the logo when it shows, or to the parent top with a
     * margin.
     */
    private fun refreshLogo() {
        try {
            if (isTrailer == 0 && !binding.playerView.playerController.getAdInterface().isPlaying) {
                if (mMovieDetails?.hasLogo != null && mMovieDetails?.hasLogo == 0) {
                    binding.ivLogo.visibility = View.VISIBLE
                    // For hasLogo 0, mode 0 uses a right margin of 8.5% of the screen width. The
                    // zoomed modes use a fixed 15 dp, and every mode uses a 20 dp top margin.
                    when (binding.playerView.scalingMode) {
                        0 -> {
                            (binding.ivLogo.layoutParams as ConstraintLayout.LayoutParams).apply {
                                topMargin = ScreenUtils.dpToPxInt(this@GlxPlayerView.context, 20f)
                                rightMargin = ScreenUtils.getWScreenPercent(this@GlxPlayerView.context, 8.5)
                                binding.ivLogo.layoutParams = this
                            }
                        }
                        1 -> {
                            (binding.ivLogo.layoutParams as ConstraintLayout.LayoutParams).apply {
                                topMargin = ScreenUtils.dpToPxInt(this@GlxPlayerView.context, 20f)
                                rightMargin = ScreenUtils.dpToPxInt(this@GlxPlayerView.context, 15f)
                                binding.ivLogo.layoutParams = this
                            }
                        }
                        2 -> {
                            (binding.ivLogo.layoutParams as ConstraintLayout.LayoutParams).apply {
                                topMargin = ScreenUtils.dpToPxInt(this@GlxPlayerView.context, 20f)
                                rightMargin = ScreenUtils.dpToPxInt(this@GlxPlayerView.context, 15f)
                                binding.ivLogo.layoutParams = this
                            }
                        }
                    }
                } else if (mMovieDetails?.hasLogo != null && mMovieDetails?.hasLogo == 1) {
                    binding.ivLogo.visibility = View.GONE
                } else if ((mMovieDetails?.hasLogo != null) && mMovieDetails?.hasLogo == 2) {
                    // For hasLogo 2, modes 0 and 2 use a top margin of 14.5% of the screen height.
                    // Mode 1 keeps the fixed 20 dp and 15 dp.
                    binding.ivLogo.visibility = View.VISIBLE
                    when (binding.playerView.scalingMode) {
                        0 -> {
                            (binding.ivLogo.layoutParams as ConstraintLayout.LayoutParams).apply {
                                topMargin = ScreenUtils.getHScreenPercent(this@GlxPlayerView.context, 14.5)
                                rightMargin = ScreenUtils.getWScreenPercent(this@GlxPlayerView.context, 8.5)
                                binding.ivLogo.layoutParams = this
                            }
                        }
                        1 -> {
                            (binding.ivLogo.layoutParams as ConstraintLayout.LayoutParams).apply {
                                topMargin = ScreenUtils.dpToPxInt(this@GlxPlayerView.context, 20f)
                                rightMargin = ScreenUtils.dpToPxInt(this@GlxPlayerView.context, 15f)
                                binding.ivLogo.layoutParams = this
                            }
                        }
                        2 -> {
                            (binding.ivLogo.layoutParams as ConstraintLayout.LayoutParams).apply {
                                topMargin = ScreenUtils.getHScreenPercent(this@GlxPlayerView.context, 14.5)
                                rightMargin = ScreenUtils.dpToPxInt(this@GlxPlayerView.context, 15f)
                                binding.ivLogo.layoutParams = this
                            }
                        }
                    }
                }
            } else {
                binding.ivLogo.invisible()
            }
        } catch (e: Exception) {
            e.message?.let { sendDiscord("refreshLogo/Ex", it, "0") }
        }
        try {
            binding.layoutAgeWarning.apply {
                val parentId = binding.main.id
                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    startToStart = parentId
                    // Chained to the logo while it is visible, so the warning sits beneath it. The
                    // box is half the parent width and 34 dp from the start.
                    topToTop = if (binding.ivLogo.isVisible()) binding.ivLogo.id
                    else parentId
                    matchConstraintPercentWidth = 0.5f
                    topMargin = if (binding.ivLogo.isVisible()) 0 else R.dimen.activity_horizontal_margin.asDimensionPixel(context)
                    marginStart = context.dpToPixel(34).toInt()
                    layoutParams = this
                }
            }
        } catch (ex: Exception) {
            printLog(ex)
        }
    }

    fun refreshData() {
        try {
            // Episode buttons show only for titles with at least one season that are not trailers.
            // The current id then becomes the details' titleID.
            if (mMovieDetails.containsSeason != null && mMovieDetails.containsSeason.size > 0 && isTrailer == 0) {
                binding.btnEpisode.visibility = View.VISIBLE
                binding.btnNextEpisode.visibility = View.VISIBLE
            } else {
                binding.btnEpisode.visibility = View.GONE
                binding.btnNextEpisode.visibility = View.GONE
            }
            mCurrentCurMovieID = mMovieDetails.titleID
        } catch (e: Exception) {
            e.message?.let { sendDiscord("refreshData/Ex", it, "0") }
        }
        refreshLogo()
    }

    /**
     * check for next episode
     */
    fun refeshButtonEpisode() {
        // Only series play lists are checked. A play list without info, or titles without seasons,
        // leave the button as it is.
        if (mPlayListResponse == null || mPlayListResponse?.info == null) return

        try {
            if (mPlayListResponse!!.info!!.type != "tvseries") return
            curentEpisode = mPlayListResponse!!.info?.episodeNumber!! - 1
            if (mMovieDetails?.containsSeason == null) return
        } catch (e: Exception) {
            e.message?.let { sendDiscord("refeshButtonEpisode/Ex", it, "0") }
            return
        }

        try {
            for (season in mMovieDetails.containsSeason) {
                try {
                    // In the current episode's season, the next button hides when the episode
                    // number equals the season's episode count. For example, episode 10 of 10
                    // hides it and episode 9 of 10 shows it.
                    if (season._idX == mPlayListResponse!!.info?.seasonID) {
                        if (mPlayListResponse!!.info != null && season.episode.size == mPlayListResponse!!.info!!.episodeNumber && isTrailer == 0) binding.btnNextEpisode.visibility = View.GONE
                        else binding.btnNextEpisode.visibility = View.VISIBLE
                    }
                } catch (e: Exception) {
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Wires every player button. It is called once from the delayed block, after sfUtils exists,
     * and most handlers return early until isCanClick is set.
     */
    private fun initEvent() {
        try {
            // Close deletes the watch session, reports through finish and returns phones to
            // portrait. Tablets keep their orientation.
            if (binding.ivClose != null) binding.ivClose.setOnClickListener {
                try {

                    mPlayerManager!!.deleteSession(mPlayListResponse?.sessionPlayId)
                } catch (e: Exception) {
                }
                try {
                    finish()
                    if (!ScreenUtils.isTablet1(context)) {
                        activity?.requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
                    }
                } catch (e: Exception) {
                }
            }

            // Cycles the scaling mode: 0 goes to 1, and 1 or 2 go back to 0, with the label and
            // icon updated to match. After each change the subtitle style is rebuilt at the stored
            // size, the new mode is logged and the logo is moved.
            if (binding.btnSelectScrop != null) binding.btnSelectScrop.setOnClickListener {
                try {
                    if (!isCanClick) {
                        return@setOnClickListener
                    }

                    when (binding.playerView.scalingMode) {
                        0 -> {
                            binding.tvZoom.text = "Thu nhỏ"
                            binding.ivZoom.setImageResource(R.drawable.ic_zoom_in)
                            binding.playerView.setScalingMode(1)
                            val styleSubTbuilder =
                                SubtitlesStyle.Builder.create(activity as Context?, false)
                            // Stored sizes 0, 1 and 2 map to the small, normal and large scales.
                            // Any other value leaves the builder's own default scale.
                            val subSizeNew = sfUtils?.subSize
                            when (subSizeNew) {
                                0 -> {
                                    styleSubTbuilder.fontScale(small)
                                }

                                1 -> {
                                    styleSubTbuilder.fontScale(nomal)
                                }

                                2 -> {
                                    styleSubTbuilder.fontScale(large)
                                }

                            }
                            styleSubTbuilder.edgeType(1, true)
                            styleSubTbuilder.foregroundColor(Color.WHITE, true)
                            styleSubTbuilder.drawBeyondVideoArea(true)
                            binding.playerView.playerController.setSubtitlesStyle(styleSubTbuilder.get())
                        }

                        1 -> {
                            binding.playerView.setScalingMode(0)
                            binding.tvZoom.text = "Phóng to"
                            binding.ivZoom.setImageResource(R.drawable.ic_zoom_out)
                            val styleSubTbuilder =
                                SubtitlesStyle.Builder.create(activity as Context?, false)
                            val subSizeNew = sfUtils?.subSize
                            when (subSizeNew) {
                                0 -> {
                                    styleSubTbuilder.fontScale(small)
                                }

                                1 -> {
                                    styleSubTbuilder.fontScale(nomal)
                                }

                                2 -> {
                                    styleSubTbuilder.fontScale(large)
                                }


                            }
                            styleSubTbuilder.edgeType(1, true)
                            styleSubTbuilder.foregroundColor(Color.WHITE, true)
                            styleSubTbuilder.drawBeyondVideoArea(true)
                            binding.playerView.playerController.setSubtitlesStyle(styleSubTbuilder.get())
                        }

                        2 -> {
                            binding.playerView.setScalingMode(0)
                            val styleSubTbuilder =
                                SubtitlesStyle.Builder.create(activity as Context?, false)
                            val subSizeNew = sfUtils?.subSize
                            when (subSizeNew) {
                                0 -> {
                                    styleSubTbuilder.fontScale(small)
                                }

                                1 -> {
                                    styleSubTbuilder.fontScale(nomal)
                                }

                                2 -> {
                                    styleSubTbuilder.fontScale(large)
                                }

                            }
                            styleSubTbuilder.edgeType(1, true)
                            styleSubTbuilder.foregroundColor(Color.WHITE, true)
                            styleSubTbuilder.drawBeyondVideoArea(true)
                            binding.playerView.playerController.setSubtitlesStyle(styleSubTbuilder.get())

                        }

                    }
                    try {
                        val params = Bundle()
                        params.putInt("content_type", binding.playerView.scalingMode)
                        HomeActivity.firebaseAnalytics?.logEvent("mobile_crop_video", params)
                    } catch (e: Exception) {
                    }
                    refreshLogo()

                } catch (e: Exception) {
                }
            }


            // Refetches the title details and stores the first season's episodes as JSON under the
            // title name, then leaves the player and shows the episode screen.
            if (binding.btnEpisode != null) binding.btnEpisode.setOnClickListener {
                try {
                    if (!isCanClick) {
                        return@setOnClickListener
                    }
                    ApiUtils.createCmService(activity as Context?).getFullInfoMovieRx(mMovieID)
                        .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                        .subscribe({
                            val mLisEpisodeDefault: MutableList<MiniMenuInfo> = ArrayList()
                            if (it.episodes != null) {
                                if (it.episodes?.get(0)?.episodes!!.size > 0) {
                                    for (i in 0 until it.episodes?.get(0)?.episodes!!.size) {
                                        val episodeDefault =
                                            it.episodes?.get(0)?.episodes!![i]
                                        // The entry whose name or movie id matches the current one
                                        // becomes the current mini-menu episode. A watch call on
                                        // the next link then refreshes the play list's own next
                                        // link.
                                        if (episodeDefault.episode != null)
                                            if (episodeDefault.episode.equals(mPlayListResponse?.info?.mEpisodeName) || episodeDefault.movieId.equals(
                                                    mMovieID
                                                )
                                            ) {
                                                mPlayListResponse?.info?.currentFullInfoEpisodeMinimenu =
                                                    episodeDefault
                                                mPlayListResponse?.next?.let { nextLink ->
                                                    mPlayerManager?.service?.watchRx(nextLink)
                                                }?.observeOn(
                                                    AndroidSchedulers.mainThread()
                                                )?.subscribeOn(Schedulers.io())?.subscribe({ nextPlayList ->

                                                    mPlayListResponse?.next = nextPlayList.next
                                                }, {});
                                            }
                                        // A null viewStatus counts as 0, and a value that will not
                                        // parse as a number counts as 1.
                                        var status = 0
                                        try {
                                            status = if (episodeDefault.viewStatus != null) {
                                                Integer.valueOf(episodeDefault.viewStatus)
                                            } else {
                                                0
                                            }
                                        } catch (e: Exception) {
                                            status = 1;
                                        }

                                        mLisEpisodeDefault.add(
                                            MiniMenuInfo(
                                                episodeDefault.episode,
                                                episodeDefault.momovieIddkhlink,
                                                status
                                            )
                                        )
                                    }

                                    val gsonCM = Gson()
                                    val dataJson = gsonCM.toJson(mLisEpisodeDefault)
                                    SFUtils.saveJsonEpisodeDefault(
                                        it.alternateName,
                                        dataJson,
                                        activity as Context?
                                    )
                                }

                            }
                            // The screen change is committed allowing state loss because it runs
                            // in an async callback, which may arrive after the activity has saved
                            // its state.
                            finish()
                            if (activity != null) {
                                HomeActivity.mFragmentManager =
                                    (activity as HomeActivity).supportFragmentManager
                                val fragmentTransaction =
                                    HomeActivity.mFragmentManager!!.beginTransaction()
                                val infoEpisodeFragment = InfoEpisodeFragment()
                                val bundle = Bundle()
                                bundle.putInt(
                                    InfoEpisodeFragment.Constants.PARAM_CURRENT_EPISODE,
                                    mPlayListResponse?.info?.currentFullInfoEpisodeMinimenu?.episode!!
                                )

                                bundle.putParcelable(
                                    InfoEpisodeFragment.Constants.PARAM_FULLMOVIES,
                                    it
                                )
                                infoEpisodeFragment.arguments = bundle
                                fragmentTransaction.replace(
                                    R.id.container_body,
                                    infoEpisodeFragment,
                                    "episode"
                                )
                                fragmentTransaction.addToBackStack("episode")
                                fragmentTransaction.commitAllowingStateLoss()
                            }
                        }, {});
                } catch (e: Exception) {
                }
            }

            // Pauses playback and offers deduplicated subtitle and audio tracks in a dialog.
            // Closing the dialog resumes playback.
            if (binding.btnSubAndAudio != null) binding.btnSubAndAudio.setOnClickListener {
                val map: HashMap<String, String> = HashMap()
                val lisSubTitle: MutableList<SubtitleTrack> = java.util.ArrayList()
                val mListAudio: MutableList<AudioTrack> = java.util.ArrayList()
                try {
                    if (!isCanClick) {
                        return@setOnClickListener
                    }
                    binding.playerView.playerController.pause()
                    // Only WebVTT subtitle tracks that have a language are offered, and only the
                    // first track seen for each language.
                    for (subtitleTrack in binding.playerView.playerController.subtitleTracks) {
                        if (subtitleTrack.language != null) {
                            if (!map.containsKey(subtitleTrack.language) && subtitleTrack.mimeType.equals(
                                    "text/vtt"
                                )
                            ) {
                                map[subtitleTrack.language.toString()] =
                                    subtitleTrack.label
                                lisSubTitle.add(subtitleTrack)
                            }
                        }
                    }
                    map.clear()

                    // Audio tracks are keyed by language and channel count, so a language appears
                    // once per layout. For example, two en tracks with 2 channels give one en_2
                    // entry, and a third with 6 channels adds en_6.
                    for (track in binding.playerView.playerController.audioTracks) {

                        var key = ""

                        try {
                            key = track.language + "_" + track.audioChannels
                        } catch (e: Exception) {
                            if (track.language != null) {
                                key = track.language.toString()

                            }
                        }

                        try {
                            track.audioChannels
                            if (!map.containsKey(key)) {
                                map[key] = track.label
                                mListAudio.add(track)
                            }
                        } catch (e: Exception) {
                        }

                    }
                    subAudioFragment =
                        SubAudioFragment().newInstance(
                            lisSubTitle,
                            mListAudio
                        )
                    // The current picks (list positions) are passed in so the dialog can mark the
                    // active tracks. They stay -1 until the user first picks one.
                    subAudioFragment?.mCurrentSub = mCurrentSub
                    subAudioFragment?.mCurrentAudio = mCurrentAdio
                    subAudioFragment?.callBack = object : SubAudioFragment.CallBack {
                        // A null subtitle pick still shows the subtitle view and passes null to
                        // the controller. Only non-null picks update the remembered position.
                        override fun subSelect(sub: SubtitleTrack?, post: Int) {
                            if (sub != null)
                                mCurrentSub = post
                            binding.playerView.subtitleView!!.visibility = View.VISIBLE
                            binding.playerView.playerController.setSubtitleTrack(sub)
                        }

                        override fun audioSelect(audio: AudioTrack?, post: Int) {
                            if (audio != null) mCurrentAdio = post
                            binding.playerView.playerController.setAudioTrack(audio)
                        }

                        override fun subSizeSelect(subSize: SubSize, post: Int) {
                            // The size pick is stored under sub_size and applied at once. The true
                            // argument keeps the subtitle view visible even when the subtitle
                            // switch is off.
                            sfUtils?.putInt("sub_size", post)
                            buildStyleSub(true)
                        }

                        override fun close() {
                            binding.playerView.playerController.play()
                        }
                    }
                    subAudioFragment?.show(
                        requireActivity().supportFragmentManager,
                        "subandaudio"
                    )
                } catch (e: Exception) {
                    return@setOnClickListener
                }
            }

            if (binding.btnNextEpisode != null)
                // Starts a new PlayerActivity with the movie, title, image, cast url, current
                // episode and next link from the play list, then reports leaving this player.
                binding.btnNextEpisode.setOnClickListener {
                    try {
                        addTrackingClickWatchNextEpisode {
                            if (!isCanClick) {
                                return@addTrackingClickWatchNextEpisode
                            }
                            if (activity != null) {
                                val intent = Intent(activity as Context, PlayerActivity::class.java)
                                intent.putExtra(
                                    IPlayerActivity.Constants.PARAM_MOVIEID,
                                    mPlayListResponse?.movieId
                                )
                                intent.putExtra(
                                    IPlayerActivity.Constants.PARAM_FULLNAME,
                                    mPlayListResponse?.info?.fullName
                                )
                                intent.putExtra(
                                    IPlayerActivity.Constants.PARAM_LINKIMAGE,
                                    mPlayListResponse?.info?.linkImage
                                )
                                intent.putExtra(
                                    IPlayerActivity.Constants.PARAM_URLCAST,
                                    mPlayListResponse?.urlCast
                                )
                                if (mPlayListResponse?.info?.currentFullInfoEpisodeMinimenu != null) {
                                    intent.putExtra(
                                        IPlayerActivity.Constants.PARAM_CURRENT_EPISODE,
                                        mPlayListResponse!!.info!!.currentFullInfoEpisodeMinimenu!!
                                    )
                                }

                                intent.putExtra(
                                    IPlayerActivity.Constants.PARAM_LINK_NEXT,
                                    mPlayListResponse?.next
                                )

                                requireActivity().startActivity(intent)
                                finish()
                            }
                        }
                    } catch (e: Exception) {
                    }
                }

            // Toggles playback. Only pauses are reported to both analytics services.
            if (binding.ivPlayPause != null) binding.ivPlayPause.setOnClickListener {
                try {


                    if (!isCanClick) {
                        return@setOnClickListener
                    }
                    if (binding.playerView.playerController.isPlaying) {
                        binding.playerView.playerController.pause()
                        HomeActivity.mTracker!!.send(
                            HitBuilders.EventBuilder().setCategory("Watch")
                                .setAction("pause").setLabel(mPlayListResponse?.info?.alternateName!!)
                                .build()
                        )

                        val params = Bundle()
                        params.putString("movie", mMovieID)
                        HomeActivity.firebaseAnalytics.logEvent("pause", params)
                    } else {
                        binding.playerView.playerController.play()
                    }
                } catch (e: Exception) {
                }
            };

            if (binding.ivPlayNext != null) {
                // Seeks 10 seconds ahead. The controller position is in microseconds, so
                // 10,000,000 is added and the result is capped at the duration.
                binding.ivPlayNext.setOnClickListener {
                    try {
                        if (binding.playerView.playerController != null) {
                            if (!isCanClick) {
                                return@setOnClickListener
                            }
                            var seek = binding.playerView.playerController.position;
                            seek += 10000 * 1000
                            if (seek > binding.playerView.playerController.duration) {
                                seek = binding.playerView.playerController.duration
                            }
                            binding.playerView.playerController.position = seek;
                        }

                    } catch (e: Exception) {
                    }
                }
            }
            if (binding.ivPlayPV != null) {
                // Seeks 10 seconds back, floored at 0. For example, 5,000,000 becomes -5,000,000
                // and is clamped to 0.
                binding.ivPlayPV.setOnClickListener {
                    try {
                        if (binding.playerView.playerController != null) {

                            if (!isCanClick) {
                                return@setOnClickListener
                            }
                            var seek = binding.playerView.playerController.position;
                            seek -= 10000 * 1000
                            if (seek < 0) {
                                seek = 0
                            }
                            binding.playerView.playerController.position = seek;
                        }
                    } catch (e: Exception) {
                    }
                }
            }


            // Must run after sfUtils is assigned, because the feedback flag is read from it.
            initFBError()
            // lockScreen
            binding.ivLock.setOnClickListener { isLockScreen = !isLockScreen; showMainControl(false) }

            // brightness

            mMaxBrightness = getMaxBrightness(requireContext(), 255)

            // The bar's range comes from the maximum brightness, and its start value from the
            // window brightness on the same scale.
            try {
                binding.sbBrightness.max = mMaxBrightness
                mCurrentBrightness = getWindowBrightness()
                mCurrentBrightnessFraction = getWindowBrightnessFraction()
                binding.sbBrightness.progress = mCurrentBrightness
            } catch (e: android.provider.Settings.SettingNotFoundException) {
                Log.e("Error", "Cannot access system brightness")
                e.printStackTrace()
            }

            // Progress is clamped to 0..mMaxBrightness before it is applied to the window. A user
            // drag also keeps the panel from hiding.
            binding.sbBrightness.setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

                    if (progress > mMaxBrightness) {
                        setWindowBrightness(mMaxBrightness)
                    } else if (progress <= 0) {
                        setWindowBrightness(0)
                    } else {
                        setWindowBrightness(progress)
                    }
                    if (fromUser) isHideBrightness = false
                    Timber.d("Brightness-onProgressChanged $fromUser")
                }

                // Dragging sets type 3 and hides the main controls while the brightness panel
                // stays. Releasing restarts the three-second timer, whose type-3 branch then hides
                // the panel.
                override fun onStartTrackingTouch(seekBar: SeekBar) {
                    isHideBrightness = false
                    mTypeControl = 3
                    showMainControl(false)
                    Timber.d("Brightness-onStartTrackingTouch")
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {

                    isHideBrightness = true
                    isShow = false
                    mTypeControl = 3
                    startCountHideControl()
                    Timber.d("Brightness-onStopTrackingTouch")
                }
            });

            // A tap on the brightness area keeps only its panel open, by clearing isHideBrightness
            // before hiding the rest.
            binding.llBrightness.setOnClickListener { mTypeControl = 3; isHideBrightness = false; showMainControl(false) }

            // Opens the speed panel in place of the controls and highlights the current rate.
            binding.llSpeed.setOnClickListener {
                showMainControl(false)
                binding.clSpeed.visibility = View.VISIBLE;
                initSpeed()
                updateView(mCurrentSpeed)
            }

            // The panel is its own close area: a tap on it while visible hides it.
            binding.clSpeed.setOnClickListener {
                if (binding.clSpeed.visibility == View.GONE) {
                    binding.clSpeed.visibility = View.VISIBLE
                } else {
                    binding.clSpeed.visibility = View.GONE
                }
            }

        } catch (e: Exception) {
            e.message?.let {
                sendDiscord("initEvent/Ex", it, "0")
            }
        }
    }

    /**
     * Each of the five speed buttons applies its rate through updateView.
     */
    fun initSpeed() {
        try {
            binding.ivSp1.setOnClickListener { updateView(1.0) }
            binding.ivSp050.setOnClickListener { updateView(0.5) }
            binding.ivSp075.setOnClickListener { updateView(0.75) }
            binding.ivSp125.setOnClickListener { updateView(1.25) }
            binding.ivSp150.setOnClickListener { updateView(1.5) }
        } catch (e: Exception) {
            e.message?.let {
                sendDiscord("initSpeed/Ex", it, "0")
            }
        }

    }

    @SuppressLint("SetTextI18n")
    fun updateView(value: Double) {
        try {
            val robotoRegular =
                ResourcesCompat.getFont(requireContext(), vn.zennorex.app.R.font.roboto_regular)
            val robotoBold =
                ResourcesCompat.getFont(requireContext(), vn.zennorex.app.R.font.roboto_bold)
            mCurrentSpeed = value
            mCurrentTitleSpeed = if (value == 1.0) "Bình thường" else "$value x".replace(".", ",")
            binding.tvSpeed.text = mCurrentTitleSpeed
            binding.tvSp050.typeface = robotoRegular
            binding.tvSp075.typeface = robotoRegular
            binding.tvSp1.typeface = robotoRegular
            binding.tvSp125.typeface = robotoRegular
            binding.tvSp150.typeface = robotoRegular

            binding.tvSp075.setTextColor(Color.parseColor("#a9aaad"))
            binding.tvSp1.setTextColor(Color.parseColor("#a9aaad"))
            binding.tvSp125.setTextColor(Color.parseColor("#a9aaad"))
            binding.tvSp150.setTextColor(Color.parseColor("#a9aaad"))
            binding.tvSp050.setTextColor(Color.parseColor("#a9aaad"))

            binding.ivSp1.setImageResource(vn.zennorex.app.R.drawable.ic_bg_speed)
            binding.ivSp050.setImageResource(vn.zennorex.app.R.drawable.ic_bg_speed)
            binding.ivSp075.setImageResource(vn.zennorex.app.R.drawable.ic_bg_speed)
            binding.ivSp125.setImageResource(vn.zennorex.app.R.drawable.ic_bg_speed)
            binding.ivSp150.setImageResource(vn.zennorex.app.R.drawable.ic_bg_speed)

            when (value) {
                0.5 -> {
                    binding.tvSp050.typeface = robotoBold
                    binding.tvSp050.setTextColor(Color.WHITE)
                    binding.ivSp050.setImageResource(vn.zennorex.app.R.drawable.ic_bg_speed_select)
                }
                0.75 -> {
                    binding.tvSp075.typeface = robotoBold
                    binding.tvSp075.setTextColor(Color.WHITE)
                    binding.ivSp075.setImageResource(vn.zennorex.app.R.drawable.ic_bg_speed_select)
                }
                1.0 -> {
                    binding.tvSp1.typeface = robotoBold
                    binding.tvSp1.setTextColor(Color.WHITE)
                    binding.ivSp1.setImageResource(vn.zennorex.app.R.drawable.ic_bg_speed_select)
                }
                1.25 -> {
                    binding.tvSp125.typeface = robotoBold
                    binding.tvSp125.setTextColor(Color.WHITE)
                    binding.ivSp125.setImageResource(vn.zennorex.app.R.drawable.ic_bg_speed_select)
                }
                1.5 -> {
                    binding.tvSp150.typeface = robotoBold
                    binding.tvSp150.setTextColor(Color.WHITE)
                    binding.ivSp150.setImageResource(vn.zennorex.app.R.drawable.ic_bg_speed_select)
                }
            }
            binding.playerView.playerController.setSpeed(value.toFloat())
        } catch (ex: Exception) {
            ex.message?.let { sendDiscord("updateView/Ex", it, "0") }
        }
    }

    fun getWindowBrightness(): Int {
        // Converts the window fraction to the bar scale, so 0.5 with a maximum of 255 gives 127. A
        // negative fraction means the window follows the system, so the system setting is read. A
        // finishing activity gives 0 and any failure gives 125.
        return try {
            if (requireActivity().isFinishing) 0 else {
                val b =
                    requireActivity().window.attributes.screenBrightness
                if (b < 0) {
                    getBrightness()
                } else {
                    (b * mMaxBrightness.toFloat()).toInt()
                }
            }
        } catch (ex: Exception) {
            125
        }
    }

    /**
     * Reads PowerManager's BRIGHTNESS_ON field by reflection and returns it. When the field is
     * absent or unreadable, defaultValue comes back.
     */
    fun getMaxBrightness(context: Context, defaultValue: Int): Int {
        try {
            val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            val fields =
                pm.javaClass.declaredFields
            for (f in fields) {
                if (!f.name.equals("BRIGHTNESS_ON")) continue
                f.isAccessible = true
                try {
                    return f[pm] as Int
                } catch (ignored: IllegalAccessException) {
                }
                break
            }
        } catch (ex: Exception) {
            ex.message?.let { sendDiscord("getMaxBrightness/Ex", it, "0") }
        }
        return defaultValue
    }

    fun getWindowBrightnessFraction(): Float {
        // The raw window fraction, which can be negative when the window follows the system. It is
        // 1 when there is no activity or the read fails.
        return try {
            if (activity == null || requireActivity().isFinishing) 1f else {
                requireActivity().window.attributes.screenBrightness
            }
        } catch (ex: Exception) {
            1f
        }
    }

    fun setWindowBrightness(brightness: Int) {
        // Changes only this window's brightness, not the system setting. For example, 128 with a
        // maximum of 255 gives about 0.5.
        try {
            if (requireActivity().isFinishing) return
            Timber.d("setBrighness : $brightness-$mMaxBrightness")
            // Express the brightness as a fraction of the maximum brightness.
            val attrirbutes =
                requireActivity().window.attributes
            val value = brightness / mMaxBrightness.toFloat()
            Timber.d("setBrighness : $brightness-$mMaxBrightness-$value")
            attrirbutes.screenBrightness = value
            requireActivity().window.attributes = attrirbutes
        } catch (ex: Exception) {
            ex.message?.let { sendDiscord("setWindowBrightness/Ex", it, "0") }
        }
    }

    fun getBrightness(): Int {
        // The system brightness setting, or -1 when it cannot be read.
        var brightness = -1
        try {
            brightness = Settings.System.getInt(
                requireActivity().contentResolver,
                Settings.System.SCREEN_BRIGHTNESS
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return brightness
    }

    fun setScreenBrightness(brightnessValue: Int) {
        // Writes the system brightness only for values 0..255 and only when write-settings
        // permission is granted; otherwise nothing happens.
        if (brightnessValue in 0..255) {
            if (Settings.System.canWrite(requireContext())) {
                Settings.System.putInt(
                    requireActivity().contentResolver, Settings.System.SCREEN_BRIGHTNESS, brightnessValue
                )
            }
        }
    }

    /**
     * Sets up the error-feedback panel only when the stored errorFeedback flag is 1; otherwise its
     * button is hidden.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun initFBError() {
        // Clears every chip and the text, hides the panel, resumes playback unless isPlay is
        // false, and hides the keyboard.
        fun closeFeedbackError(isPlay: Boolean = true) {
            fun resetLayout() {
                binding.chip1.isChecked = false
                binding.chip2.isChecked = false
                binding.chip3.isChecked = false
                binding.chip4.isChecked = false
                binding.chip5.isChecked = false
                binding.chip6.isChecked = false
                binding.etFBerrorDes.setText("")
                binding.clFBError.visibility = View.GONE
            }

            resetLayout()
            if (!binding.playerView.playerController.isPlaying && isPlay) binding.playerView.playerController.play()
            requireActivity().hideKeyboard()
        }

        try {
            val isFbError = sfUtils?.getInt("errorFeedback") == 1
            if (isFbError) {
                binding.btnFBError.visibility = View.VISIBLE
                binding.btnFBError.setOnClickListener {
                    // Pause player when show feedback
                    if (binding.playerView.playerController.isPlaying) binding.playerView.playerController.pause()

                    showMainControl(false)
                    binding.clFBError.visibility = View.VISIBLE

                    TrackingAppManager.feedback.addTrackingClickShowFeedback(
                        mMovieDetails?.getTitleID(),
                        mMovieDetails?.getAlternateName()
                    )
                }
                binding.ivCloseFberror.setOnClickListener {
                    SoftInputUtils.hideSoftInput(requireActivity())
                    closeFeedbackError()

                    TrackingAppManager.feedback.addTrackingClickCloseSurvey(
                        mMovieDetails?.getTitleID(),
                        mMovieDetails?.getAlternateName()
                    )
                }

                // The first six children of the chip group are expected to be chips. chip6 reveals
                // the free-text field with a 300-character counter and clears the text when
                // unchecked. Any checked chip enables submit.
                for (i in 0..5) {
                    val chip = binding.cgroup.getChildAt(i) as Chip

                    if (chip.id == vn.zennorex.app.R.id.chip6) {
                        chip.setOnCheckedChangeListener { buttonView, isChecked ->
                            if (isChecked) {
                                binding.etFBerrorDes.visibility = View.VISIBLE
                                binding.tvCountCharacter.visibility = View.VISIBLE
                                binding.tvCountCharacter.text = "0/300"
                            } else {
                                binding.etFBerrorDes.visibility = View.GONE
                                binding.tvCountCharacter.visibility = View.GONE
                                binding.etFBerrorDes.setText("")
                            }

                            if (binding.cgroup.checkedChipIds.size > 0) binding.btnSubmitFBError.enableButton()
                            else binding.btnSubmitFBError.disableButton()
                        }
                    } else {
                        chip.setOnCheckedChangeListener { buttonView, isChecked ->
                            // Responds to child button/chip clicks
                            if (binding.cgroup.checkedChipIds.size > 0) binding.btnSubmitFBError.enableButton()
                            else binding.btnSubmitFBError.disableButton()
                        }
                    }
                }

                binding.clFBError.setOnClickListener {
                    requireContext().hideKeyboardFrom(binding.etFBerrorDes)
                    SoftInputUtils.hideSoftInput(requireActivity())
                }

                // Submit sends one tracking event per checked chip, each with the free text. The
                // codes are UF-01 to UF-05 for chips 1 to 5 and UF-21 for chip6. A confirm dialog
                // then opens, but only when the details carry a title id.
                binding.btnSubmitFBError.setOnClickButton {
                    requireActivity().hideKeyboard()
                    val listIdChip = binding.cgroup.checkedChipIds
                    listIdChip.forEach { id ->
                        val kq = when (id) {
                            vn.zennorex.app.R.id.chip1 -> "UF-01"
                            vn.zennorex.app.R.id.chip2 -> "UF-02"
                            vn.zennorex.app.R.id.chip3 -> "UF-03"
                            vn.zennorex.app.R.id.chip4 -> "UF-04"
                            vn.zennorex.app.R.id.chip5 -> "UF-05"
                            vn.zennorex.app.R.id.chip6 -> "UF-21"
                            else -> ""
                        }
                        sendErrorFeedbackPlayerTracking(feedbackCode = kq)
                    }

                    if (mMovieDetails != null && mMovieDetails?.getTitleID() != null) {
                        confirmReportDialog?.dismiss()
                        confirmReportDialog = ConfirmReportDialog.newInstance(object : ConfirmReportDialog.EventDialog {
                            // Every outcome other than confirming closes the panel and resumes
                            // playback.
                            override fun onClickConfirm() = submitDialogFeedbackError()
                            override fun onClickClose() = closeFeedbackError()
                            override fun onClickSupport() = closeFeedbackError()
                        })
                        confirmReportDialog?.show(childFragmentManager)
                    }
                }

                binding.etFBerrorDes.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {

                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {

                    }

                    override fun afterTextChanged(s: Editable?) {
                        // Shows the typed length against 300, for example 42/300.
                        binding.tvCountCharacter.text =
                            "${s?.length}/300"
                    }
                })
            } else binding.btnFBError.visibility = View.GONE
        } catch (ex: Exception) {
            ex.message?.let { sendDiscord("initFBError/Ex", it, "0") }
        }
    }

    /**
     * Stops the timers and tells the host the player is done: status 0 online outside trailers,
     * and 4 offline.
     */
    private fun finish() {
        try {
            mCountDownTimer?.cancel()
            mCountdownNextEpisode?.cancel()
            mCountDownUpdateProgress?.cancel()
            if (!isOffline && trailer == 0) {
                mCallBack?.updateStatus(0)
            }
            if (isOffline) {
                mCallBack?.updateStatus(4)
            }

        } catch (e: Exception) {

        }
    }

    private fun showAgeWarning(isShow: Boolean = true, skipText: Boolean = false) {
        // The rating text prefers the details and falls back to the bundle. Nothing shows while
        // the config flag is off or no rating exists.
        var ageWarning: String = mMovieDetails.contentRating.checkNull()
        if (ageWarning.isEmpty()) ageWarning = mBundle?.getString("contentRating", "").checkNull()
        if (isOnConfig(SessionManager.instance.sessionConfigApp.playerMovieClassify) && ageWarning.isNotEmpty()) {
            setOutlineSpanText(binding.layoutRootAgeWarning.tvAgeWarning, ageWarning, 5F, false)

            var contentWarning: List<String> = mMovieDetails.warningContent.checkNull()
            // The warning list falls back to a JSON string array in the bundle. A malformed string
            // leaves the list empty.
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
                setOutlineSpanText(
                    binding.layoutRootAgeWarning.tvContentWarning,
                    contentWarning.joinToString(" • "),
                    0F
                )
                setOutlineSpanText(
                    binding.layoutRootAgeWarning.tvNoteWarning,
                    context?.getString(R.string.str_considerations_before_viewing).checkNull(),
                    0F
                )
            }
            // Fades the box in only when it is gone. The detail lines fade in and fade out again
            // after 10 seconds. handlerAgeWarning is not set back to null here, so the detail
            // lines animate only on the first show in this fragment.
            if (isShow) {
                if (binding.layoutAgeWarning.isGone()) {
                    AdditiveAnimator.animate(binding.layoutAgeWarning)
                        .fadeVisibility(View.VISIBLE).start()
                    if (contentWarning.isNotEmpty() && !skipText && handlerAgeWarning == null) {
                        AdditiveAnimator.animate(
                            binding.layoutRootAgeWarning.tvContentWarning,
                            binding.layoutRootAgeWarning.tvNoteWarning
                        ).fadeVisibility(
                            View.VISIBLE
                        ).start()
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
                // Hiding drops the pending fade-out and hides the box and both lines at once.
                handlerAgeWarning?.removeCallbacksAndMessages(null)
                binding.layoutAgeWarning.gone()
                binding.layoutRootAgeWarning.tvContentWarning.gone()
                binding.layoutRootAgeWarning.tvNoteWarning.gone()
            }
        } else {
            binding.layoutAgeWarning.gone()
        }
    }

    /**
     * Builds the controller-side state once: the tracking manager, the timers, the player manager,
     * the listener, the source selector, and the time and seek bar controllers. It must run before
     * getPlayList, which uses mPlayerManager with !!.
     */
    private fun initFisrtData() {
        try {
            HomeActivity.trackingManager = TrackingManager(activity)
            initCountDown()
            initCountDownLostInternet()
            mPlayerManager = PlayerManager(activity)
            if (binding.playerView != null)
                binding.playerView?.playerController?.addPlayerListener(mPlayerListener)
            // The source selector is installed for online play only.
            if (!isOffline || (!isOffline)) {
                binding.playerView.playerController
                    .setExternalSourceSelector(object : ExternalSourceSelector {
                        // On a source error, switch to the next play link if one is left
                        override fun onError(url: String, error: java.lang.Exception): SourceData? {
                            if (mPlayListResponse!!.playLinks != null) {
                                try {
                                    // For example, with three links, a failure on link 0 moves to
                                    // link 1 and a failure on link 1 moves to link 2. On link 2,
                                    // mNextPlay becomes 3 and null is returned, leaving the error
                                    // to onError.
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

                        // A restart keeps the current configuration unchanged.
                        override fun onRestart(
                            manifestUrl: String,
                            config: PlayerConfig,
                        ): PlayerConfig? {
                            return null
                        }

                    })

            }
            mTimerControl =
                TimesController(binding.timeCurrent, binding.timeTotal)
            seekbarController = object : SeekBarController(binding.seekBar) {}.also {
                it.setSeekBarListener(object : SeekBarController.CustomSeekBarListener {
                    // While dragging, the time label follows the bar, playback pauses and a
                    // thumbnail for that point shows. Releasing hides the thumbnail and resumes
                    // playback.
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
                            playerController.pause()
                            val duration: Long = playerController.duration
                            if (duration > 0) {
                                // The thumbnail time is the bar's fraction of the duration:
                                // progress 500 of 1000 over 600,000,000 asks for 300,000,000.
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
            // Both controllers bind to the same player controller once they exist.
            mTimerControl!!.init(binding.playerView.playerController)
            (seekbarController as SeekBarController).init(binding.playerView.playerController)
            if (isOffline) {
                binding.tvTitle.text = mBundle?.getString("titlename", "")
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Asks the player's thumbnail component for the frame at pos, in the duration's unit, and
     * shows it when one comes back. A missing component ends in the catch.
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
        // Gated by the like-marker config. Series are checked per season and episode and other
        // titles per id, and only titles not yet reacted to; initAPI handles the answer. Any open
        // rating dialog is dismissed first.
        if (isOnConfig(SessionManager.instance.sessionConfigApp.playerLikeMarker)) {
            reactionDialog?.dismiss()
            if (mMovieDetails.type == "tvseries" && mMovieDetails.reaction != 1) {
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

    private fun showNextEpisode(type: Int) {
        // Type 1 runs the auto-play countdown and any other type runs the next-episode countdown.
        // Both hide the controls, fade the panel in and start a fresh countdown from their
        // marker's timeCountDown, and the close button cancels it.
        if (type == 1) {
            mCountdownNextEpisode?.cancel()
            showMainControl(false)
            binding.ivCloseNextEpisode.setOnClickListener {
                mCountdownNextEpisode?.cancel()
                AdditiveAnimator.animate(binding.llNextEpisode).fadeVisibility(View.GONE)
                    .start()
            }
            AdditiveAnimator.animate(binding.llNextEpisode).fadeVisibility(View.VISIBLE)
                .start()
            // A tap moves on at once: the retry state and DRM type reset and the player is
            // released. The auto-play title then goes to the host, and the play list becomes the
            // next-episode marker carrying this list's tracking, favorites and the details name.
            binding.llNextEpisode.setOnClickListener {
                addTrackingClickWatchNextEpisode {
                    binding.llNextEpisode.setVisibility(View.GONE)
                    mCountdownNextEpisode?.cancel()
                    mCountPlay = 0
                    isSetSub = false
                    mTypeDRM = 0
                    try {
                        if (mCountDownUpdateProgress != null) {
                            mCountDownUpdateProgress!!.cancel()
                        }
                        binding.playerView.playerController.pause()
                        binding.playerView.playerController.release()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    mEndCurrentPlay = 0L
                    showNextEpisode3OnFinish()
                    try {
                        mPlayListResponse?.markers?.nextEpisode?.prefName =
                            mMovieDetails?.prefName
                        mPlayListResponse?.markers?.nextEpisode?.tracking =
                            mPlayListResponse?.tracking
                        mPlayListResponse?.markers?.nextEpisode?.favorite =
                            mPlayListResponse?.favorites
                        mPlayListResponse?.markers?.nextEpisode?.let {
                            mPlayListResponse = it
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            mCountdownNextEpisode =
                object : GlaCountDownTimer(mPlayListResponse?.markers?.movieAutoPlay?.timeCountDown!!, 1000) {
                    override fun onFinish() {
                        binding.llNextEpisode.setVisibility(View.GONE)
                        mNextPlay = 0
                        mCountPlay = 0
                        isSetSub = false
                        mTypeDRM = 0
                        if (mCountDownUpdateProgress != null) {
                            mCountDownUpdateProgress!!.cancel()
                        }
                        try {
                            binding.playerView.playerController.pause()
                            binding.playerView.playerController.release()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        try {
                            mEndCurrentPlay = 0L
                            showMainControl(false)
                            // As the type-1 click path does, the automatic finish hands off to
                            // showNextEpisode3OnFinish, here on the main scope; unlike that path it
                            // does not reuse nextEpisode, so it does not go through
                            // setMPlayListResponse here.
                            MainScope().launch{
                                showNextEpisode3OnFinish()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onTick(millisUntilFinished: Long) {
                        try {
                            // Shows the whole seconds left, so 5,400 ms left shows 5.
                            val s = "Đang chuyển tiếp trong ${(millisUntilFinished / 1000)} giây"
                            if (binding.tvDesNextEpisode != null) {
                                binding.tvDesNextEpisode.setText(s)
                            }
                        } catch (e: Exception) {

                        }
                    }

                }
            mCountdownNextEpisode?.start()
        } else {
            mCountdownNextEpisode?.cancel()
            showMainControl(false)
            binding.ivCloseNextEpisode.setOnClickListener {
                mCountdownNextEpisode?.cancel()
                AdditiveAnimator.animate(binding.llNextEpisode).fadeVisibility(View.GONE)
                    .start()
            }
            AdditiveAnimator.animate(binding.llNextEpisode).fadeVisibility(View.VISIBLE)
                .start()
            // A tap plays the next episode. playEpisode deletes the current session while
            // mPlayListResponse still names it, and only then is the play list replaced by the
            // marker, until the new list arrives.
            binding.llNextEpisode.setOnClickListener {
                addTrackingClickWatchNextEpisode {
                    binding.llNextEpisode.setVisibility(View.GONE)
                    mCountdownNextEpisode?.cancel()
                    mCountPlay = 0
                    isSetSub = false
                    mTypeDRM = 0
                    try {
                        if (mCountDownUpdateProgress != null) {
                            mCountDownUpdateProgress!!.cancel()
                        }
                        binding.playerView.playerController.pause()
                        binding.playerView.playerController.release()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    mEndCurrentPlay = 0L
                    mPlayListResponse?.markers?.nextEpisode?.alid?.let { playEpisode(it, 0L) }
                    try {
                        mPlayListResponse?.markers?.nextEpisode?.prefName =
                            mMovieDetails?.prefName
                        mPlayListResponse?.markers?.nextEpisode?.tracking =
                            mPlayListResponse?.tracking
                        mPlayListResponse?.markers?.nextEpisode?.favorite =
                            mPlayListResponse?.favorites
                        mPlayListResponse?.markers?.nextEpisode?.let {
                            mPlayListResponse = it
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            // The countdown length comes from the next-episode marker. When it finishes, it plays
            // the next episode without replacing the play list first.
            mCountdownNextEpisode =
                object : GlaCountDownTimer(mPlayListResponse?.markers?.nextEpisode?.timeCountDown!!, 1000) {
                    override fun onFinish() {
                        binding.llNextEpisode.setVisibility(View.GONE)
                        mNextPlay = 0
                        mCountPlay = 0
                        isSetSub = false
                        mTypeDRM = 0
                        if (mCountDownUpdateProgress != null) {
                            mCountDownUpdateProgress!!.cancel()
                        }
                        try {
                            binding.playerView.playerController.pause()
                            binding.playerView.playerController.release()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        mEndCurrentPlay = 0L
                        showMainControl(false)
                        mPlayListResponse?.markers?.nextEpisode?.alid?.let { playEpisode(it, 0L) }
                    }

                    override fun onTick(millisUntilFinished: Long) {
                        try {
                            val episodeNumber = mPlayListResponse?.markers?.nextEpisode?.episodeNumber
                            // Names the next episode, for example episode 4 with 5,400 ms left
                            // shows 4 and 5 seconds.
                            val s =
                                "Tập $episodeNumber sẽ bắt đầu sau ${millisUntilFinished / 1000} giây"
                            if (binding.tvDesNextEpisode != null) {
                                binding.tvDesNextEpisode.setText(s)
                            }
                        } catch (e: Exception) {

                        }
                    }

                }
            mCountdownNextEpisode?.start()
        }
    }

    /**
     * Maps the bar's fraction onto the duration, then to whole seconds. For example, progress 250
     * of 1000 over 600,000,000 gives 150,000,000, returned as 150. The fraction comes from the
     * bar's own progress.
     */
    private fun getTimeFromProgress(progress: Long): Long {
        val max: Long = binding.seekBar.max.toLong()
        val percent = binding.seekBar.progress / max.toDouble()
        var playerNextTime: Long = 0
        try {
            playerNextTime =
                (binding.playerView.playerController.duration.times(percent)).toLong()
        } catch (e: Exception) {
            e.message?.let { Log.e("error", it) }
        }
        // duration is in microseconds; result in seconds
        return playerNextTime / 1000000
    }

    /**
     * Drives the spinner and the play icon from the player state. States are ignored once
     * isFinishing is set.
     */
    private fun updateLoadding(state: PlayerController.State) {
        try {
            if (!isFinishing) {
                when (state) {
                    PlayerController.State.Finished -> {
                        mCountInternet?.cancel()
                        onFinishPlayer()
                    }
                    // Buffering with a network (re)starts the 30-second lost-connection timer.
                    // Without a network the timer is left as it is.
                    PlayerController.State.Buffering -> {
                        binding.pbLoadding.setVisibility(View.VISIBLE)
                        if (Utilities.isNetworkAvailable(requireContext())) {
                            mCountInternet?.cancel()
                            mCountInternet?.start()
                        }
                    }
                    // Playing stops the lost-connection timer, starts the five-second hide timer,
                    // applies the subtitle style and enables the buttons. Every Playing state also
                    // logs player_success.
                    PlayerController.State.Playing -> {
                        mCountInternet?.cancel()
                        binding.ivPlayPause.setImageResource(R.drawable.ic_new_pause)
                        mCountDownTimer?.start()
                        binding.pbLoadding.setVisibility(View.GONE)
                        buildStyleSub(false)
                        isCanClick = true
                        val bundle = Bundle()
                        bundle.putString("item_id", mCurrentCurMovieID)
                        bundle.putString("item_name", mMovieDetails?.alternateName)
                        HomeActivity.firebaseAnalytics.logEvent("player_success", bundle)
                    }
                    PlayerController.State.Idle -> {
                        mCountInternet?.cancel()
                    }

                    PlayerController.State.Pausing -> {
                        mCountInternet?.cancel()
                        binding.ivPlayPause.setImageResource(R.drawable.ic_new_play)
                    }
                    else -> {

                    }
                }
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Runs the close button's path, but only while the fragment is attached.
     */
    fun onBackPress() {
        if (isAdded) {
            binding.ivClose.performClick()
        }
    }

    /**
     * At the end of a title, the rating dialog and timers stop and the host gets the same status
     * that finish sends.
     */
    private fun onFinishPlayer() {
        reactionDialog?.dismiss()
        if (mCountDownTimer != null) {
            mCountDownTimer?.cancel()
        }
        if (mCountdownNextEpisode != null) {
            mCountdownNextEpisode?.cancel()
        }
        if (mCountDownUpdateProgress != null) {
            mCountDownUpdateProgress?.cancel()
        }
        if (!isOffline && trailer == 0) {
            mCallBack?.updateStatus(0)

        }

        if (isOffline) {
            mCallBack?.updateStatus(4)
        }
    }

    private fun handleError(error: BranovexPlayerException) {
        error.printStackTrace()
    }

    fun setMTypeControl(mTypeControl: Int?) {
        this.mTypeControl = mTypeControl
    }

    fun getMTypeControl(): Int? {
        return mTypeControl
    }

    fun setLockScreen(mLockScreen: Boolean) {
        this.isLockScreen = mLockScreen
    }

    fun isLockScreen() = isLockScreen

    fun setHideBrightness(isHideBrightness: Boolean) {
        this.isHideBrightness = isHideBrightness
    }

    fun isHideBrightness() = isHideBrightness

    /**
     * Each call refreshes the lock icon, the brightness bar and the tablet volume bar, then shows
     * or hides the control groups while attached. Showing sets type 1 and starts the three-second
     * hide timer; a locked screen shows only the lock and background. Hiding sets type 0, reports
     * status 3, and keeps the brightness panel while isHideBrightness is false.
     */
    fun showMainControl(show: Boolean) {

        if (isLockScreen) {
            binding.ivLock.setImageResource(R.drawable.ic_unlock_screen)
        } else {
            binding.ivLock.setImageResource(R.drawable.ic_lock_screen)
        }

        try {
            val sb = getWindowBrightness()
            binding.sbBrightness.setProgress(sb)
        } catch (e: Settings.SettingNotFoundException) {
            Log.e("Error", "Cannot access system brightness")
            e.printStackTrace()
        }
        try {
            if (ScreenUtils.isTablet1(context)) {
                binding.sbVolume?.setProgress(audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC)!!)
            }
        } catch (e: Exception) {
        }

        try {
            if (isAdded) {
                isShow = show
                if (show) {
                    // A new show resets the brightness flag, so the next hide removes the panel
                    // too.
                    setHideBrightness(true)
                    setMTypeControl(1)
                    startCountHideControl()
                    if (!isLockScreen) {
                        AdditiveAnimator.animate(
                            binding.rlPlayerTop,
                            binding.llPlayerCenter,
                            binding.llSeekbar,
                            binding.llBtn,
                            binding.llBrightness
                        ).fadeVisibility(View.VISIBLE).start()
                    }
                    AdditiveAnimator.animate(binding.ivBg, binding.ivLock)
                        .fadeVisibility(View.VISIBLE).start()
                } else {
                    setMTypeControl(0)
                    mCallBack?.updateStatus(3)
                    AdditiveAnimator.animate(
                        binding.rlPlayerTop,
                        binding.llPlayerCenter,
                        binding.llSeekbar,
                        binding.llBtn,
                        binding.vbt,
                        binding.ivBg
                    ).fadeVisibility(View.GONE).start()
                    AdditiveAnimator.animate(binding.ivLock).fadeVisibility(View.GONE)
                        .start()
                    if (isHideBrightness) {
                        AdditiveAnimator.animate(binding.llBrightness).fadeVisibility(View.GONE)
                            .start()
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    fun setPlayIntro(playIntro: Boolean) {
        this.isPlayIntro = playIntro
    }

    fun isPlayIntro() = isPlayIntro

    /**
     * Sending happens on a main-thread coroutine, and only when phone matches the fixed
     * number below. The payload is "user-step" as the title. An empty content repeats that title
     * as the body.
     */
    fun sendDiscord(
        user: String,
        content: String,
        step: String
    ) {
        try {
            MainScope().launch {
                // logs are only sent for this phone number
                if(phone == "0900000000" ){
                    // For example, user getPlayList with step 3 gives the title getPlayList-3.
                    val variableData = user + "-" + step
                    if(content.isNullOrEmpty()){
                        val jsonData = Gson().toJson(DiscordVO(variableData, variableData))
                        val body = jsonData.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                        HomeActivity.trackingManager?.addLogDiscord(body)
                    }else {
                        val jsonData = Gson().toJson(DiscordVO(variableData, content))
                        val body = jsonData.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                        HomeActivity.trackingManager?.addLogDiscord(body)
                    }

                }

            }
        } catch (e: Exception) {

        }
    }

    /** A severe playback error goes to the tracking SDK's user-error event. */
    private fun buildTrackingError(error: BranovexPlayerException) {
        try {
            SDKTrackingManager.trackingUserError(
                this, arrayOf(
                    "content_id" to mCurrentCurMovieID,
                    "session_play_id" to mPlayListResponse?.sessionPlayId.checkNull(),
                    "error_code" to error.type.toString(),
                    "error_message" to error.message.checkNull()
                )
            )
        } catch (_: Exception) {
        }
    }

    /** Seconds since the title started playing; the first call of a title starts the clock. */
    private fun getTimePlay(): Long {
        if (startTime == 0L) startTime = System.currentTimeMillis()
        // For example, 90,500 ms after the first call gives 90.
        return (System.currentTimeMillis() - startTime) / 1000
    }

    /**
     * Playing, pausing and the end of a title go to the tracking SDK's watch event, with the
     * position and the play time in seconds; other states are not tracked.
     */
    private fun buildTrackingData(state: PlayerController.State) {
        if (state != PlayerController.State.Playing && state != PlayerController.State.Pausing && state != PlayerController.State.Finished) return
        try {
            SDKTrackingManager.trackingUserWatch(
                this, arrayOf(
                    "content_id" to mCurrentCurMovieID,
                    "session_play_id" to mPlayListResponse?.sessionPlayId.checkNull(),
                    "action" to state.name.lowercase(Locale.ROOT),
                    "position" to mEndCurrentPlay.toString(),
                    "play_time" to getTimePlay().toString()
                )
            )
        } catch (_: Exception) {
        }
    }

    /** A checked reason of the error-feedback panel, as a user event of the tracking SDK. */
    private fun sendErrorFeedbackPlayerTracking(feedbackCode: String) {
        try {
            SDKTrackingManager.trackingUserEvent(
                this, "category" to "feedback", "action" to "report_error", "object_id" to mCurrentCurMovieID,
                "feedback_code" to feedbackCode, "feedback_content" to binding.etFBerrorDes.text.toString()
            )
        } catch (_: Exception) {
        }
    }

    /** The report is sent: the panel is cleared and closed, and playback goes on. */
    private fun submitDialogFeedbackError() {
        binding.cgroup.clearCheck()
        binding.etFBerrorDes.setText("")
        binding.clFBError.visibility = View.GONE
        if (!binding.playerView.playerController.isPlaying) binding.playerView.playerController.play()
    }

    /**
     * After the retries the player's error dialog shows the error code: closing it leaves the
     * player, trying again reopens the title where it stopped.
     */
    private fun showPlayerError(code: String, message: String) {
        // The error code is kept before the dialog replaces any earlier one.
        errorCodePlayerSaved = code
        sendDiscord("showPlayerError", message, code)
        playerErrorDialog?.dismiss()
        playerErrorDialog = PlayerErrorDialog.newInstance(code, object : PlayerErrorDialog.EventDialog {
            override fun onClickClose() = onBackPress()

            // Try again sets the retry count back to 0, so four more retries are available, and
            // reopens at the last reported second.
            override fun onClickTryAgain() {
                mCountPlay = 0
                open(path, mEndCurrentPlay, true)
            }
        })
        playerErrorDialog?.show(childFragmentManager)
    }

    /**
     * A watch request the server refused: its message in the player's error dialog, whose closing
     * reports status code to the host (-1: close the player; -2: the device was refused).
     */
    private fun showError(message: String, code: Int) {
        // All timers stop first, so no panel or hide action fires behind the dialog. If the dialog
        // cannot be shown, the host gets the code and message directly.
        mCountDownTimer?.cancel()
        mCountdownNextEpisode?.cancel()
        mCountDownUpdateProgress?.cancel()
        try {
            DialogDelegate.showPLayerErrorV2Dialog(childFragmentManager, message) { mCallBack?.updateStatus(code) }
        } catch (e: Exception) {
            mCallBack?.updateStatus(code, message)
        }
    }

    /** The controls shown by a tap hide again once their three seconds are over. */
    private fun hideAndPlay() {
        showMainControl(false)
    }

    /** (Re)starts the three seconds after which shown controls hide. */
    private fun startCountHideControl() {
        glaCountDownTimer.cancel()
        glaCountDownTimer.start()
    }

    /** Once playback starts, controls still shown hide after five seconds. */
    private fun initCountDown() {
        mCountDownTimer = object : GlaCountDownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                if (!isCanceledCountDown && isShow) showMainControl(false)
            }
        }
    }

    /** Buffering for thirty seconds with a network means the stream is lost: the player says so. */
    private fun initCountDownLostInternet() {
        mCountInternet = object : GlaCountDownTimer(30000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                binding.playerView.playerController.pause()
                showError("Kết nối mạng không ổn định, vui lòng thử lại.", -1)
            }
        }
    }

    /** The titles of the next-movie marker, offered in a row; a pick opens it in the host (status 5). */
    private fun initNextMovie() {
        // Without movies on the marker, nothing changes on screen.
        val movies = mPlayListResponse?.markers?.nextMovie?.movies ?: return
        binding.rvNextMovie.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvNextMovie.adapter = NextMovieAdapter(movies.toMutableList()) { movie -> mCallBack?.updateStatus(5, movie) }
        binding.ivCloseNextmovie.setOnClickListener { binding.cmNextMovie.visibility = View.GONE }
        binding.cmNextMovie.visibility = View.VISIBLE
    }

    /** The auto-play countdown is over: the host opens the marker's first title (status 5). */
    private fun showNextEpisode3OnFinish() {
        val movie = mPlayListResponse?.markers?.movieAutoPlay?.movies?.firstOrNull() ?: return
        mCallBack?.updateStatus(5, movie)
    }

    /** The next episode's watch session, from positionMs, without the intro. */
    private fun playEpisode(alid: String, positionMs: Long) {
        // The current session is deleted before the next one is requested with from 1, which skips
        // the intro.
        mPlayListResponse?.sessionPlayId?.let { mPlayerManager?.deleteSession(it) }
        mCurrentPlay = positionMs
        getPlayList(alid, 1)
    }

    /**
     * The subtitle style of the stored size (small, normal, large) in white with an outline, shown
     * when subtitles are on or just chosen.
     */
    private fun buildStyleSub(chosen: Boolean) {
        val scale = when (sfUtils?.subSize) {
            0 -> small
            2 -> large
            else -> nomal
        }
        binding.playerView.playerController.setSubtitlesStyle(
            SubtitlesStyle.Builder.create(activity as Context?, false).fontScale(scale).edgeType(1, true)
                .foregroundColor(Color.WHITE, true).drawBeyondVideoArea(true).get()
        )
        binding.playerView.subtitleView?.visibility = if (subEnable || chosen) View.VISIBLE else View.GONE
    }

    /**
     * The app's intro clip plays first; when it ends, or fails, the title's play link (path, once
     * the play list is in) opens from the start.
     */
    private fun playIntro() {
        val controller = binding.playerView.playerController
        controller.addPlayerListener(object : AbstractPlayerListener() {
            override fun onStateChanged(state: PlayerController.State) {
                if (state == PlayerController.State.Finished) playAfterIntro()
            }

            override fun onFatalErrorOccurred(e: BranovexPlayerException) = playAfterIntro()

            private fun playAfterIntro() {
                // The one-shot listener removes itself first, so later Finished states of the
                // title do not reopen it.
                controller.removePlayerListener(this)
                isPlayIntro = false
                // If the play list has not arrived yet, path is empty and nothing opens here.
                // getPlayList's success then opens it, because isPlayIntro is already false by
                // then.
                if (path.isNotEmpty()) open(path, 0L, autoPlay = true)
            }
        })
        open(INTRO_URL, 0L, autoPlay = true)
    }

    /** The first time the player opens, its gestures are explained until the viewer skips. */
    private fun showTutorial() {
        binding.clTutorial.visibility = View.VISIBLE
        binding.btnSkipTutorial.setOnClickListener {
            binding.clTutorial.visibility = View.GONE
            sfUtils?.putBoolean("sf_show_tutorila_player", true)
        }
    }

    /**
     * Requests the play list for alid and opens its first link. from 0 is a first open: any
     * previous session is deleted and the intro may play. from 1 is a next episode: there is no
     * intro and the link opens as soon as it arrives.
     */
    fun getPlayList(alid: String, from: Int) {
        sendDiscord("getPlayList", mALID, "0")
        if (from == 0) {
            try {
                if ( mPlayListResponse != null &&  mPlayerManager != null) {
                    mPlayerManager!!.deleteSession(mPlayListResponse!!.sessionPlayId)
                }
            } catch (e: Exception) {
            }
        }
        // The intro plays only from the start of a non-trailer. mCurrentPlay 0 with isTrailer 0
        // gives true; resuming at 95, or a trailer, gives false.
        isPlayIntro = !(mCurrentPlay > 0 ||  isTrailer == 1)
        try {
            if (isPlayIntro && from != 1) {
                playIntro()
            } else {
                SFUtils(requireContext()).getString("short_id")
                // The gesture tutorial shows until its skip button stores the flag.
                if (sfUtils != null && !sfUtils!!.getBoolean("sf_show_tutorila_player")) {
                    showTutorial()
                }
                sendDiscord("getPlayList", alid, "1")
            }
            Timber.i("ALID: $alid")
            // Every request starts with the hide timer allowed and with the first play link.
            isCanceledCountDown = false
            mNextPlay = 0
            ALID = alid
            mPlayerManager!!.setmCallBack(
                object : PlayerManager.CallBack {
                    override fun OnSuccess(response: Response<PlayListResponse>) {
                        try {
                            if (response.isSuccessful) {
                                sendDiscord("getPlayList/GetPlayList/SUCCESS", alid, "4")
                                try {
                                    // The first link's thumbnails become the snapshot path. With
                                    // no links, the path is empty.
                                    mSnapshotPath = "${response.body()!!.playLinks!![0].thumbnails}"
                                } catch (ex: Exception) {
                                    mSnapshotPath = ""
                                }
                                val playListResponse = response.body()
                                mPlayListResponse = playListResponse
                                refreshData()
                                refeshButtonEpisode()

                                if (playListResponse?.playLinks != null && playListResponse.playLinks!!.isNotEmpty()
                                ) {
                                    // mNextPlay is 0 here, so the first link opens. While the
                                    // intro plays, playAfterIntro opens it instead. Without links
                                    // nothing further runs.
                                    path = "${playListResponse.playLinks!![mNextPlay].playlist}"
                                    if (!isPlayIntro || from == 1) {
                                        open(path, 0L, autoPlay = true)
                                    }
                                } else return

                                // Series get their season name and episode number as the title;
                                // other titles get their alternate name.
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
                                        // The episode id falls back to the movie id. The tracked
                                        // name gets the episode name in parentheses when there is
                                        // one.
                                        val episodeNameVi = checkNull(mPlayListResponse?.info?.episodeNameVi)
                                        val episodeId = checkNull(mPlayListResponse?.info?.episodeID).ifEmpty { checkNull(mMovieID) }
                                        TrackingAdjust.instance.mediaPlay(
                                            checkNull(mPlayListResponse?.info?.type),
                                            checkNull(episodeId),
                                            checkNull(mPlayListResponse?.info?.alternateName) + if (episodeNameVi.isNotEmpty()) " ( $episodeNameVi )" else "",
                                            checkNull("${mPlayListResponse?.totalDuration}"),
                                            ""
                                        )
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
                                // For a non-successful response, the server message is shown, and
                                // closing it reports -1.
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
                            // A 403 means the device was refused, so the dialog reports -2 on
                            // close. Other responses branch on the parsed error code.
                            if (response == null || response.code() != 403) {
                                val errorCode = error.getErrorCode()
                                // 1011 shows the message, leaves the player when the dialog
                                // closes, and stops every timer.
                                if (errorCode == 1011) {
                                    DialogDelegate.showPLayerErrorV2Dialog(
                                        childFragmentManager, error.message,
                                        { onBackPress() }
                                    )
                                    mCountDownTimer?.cancel()
                                    mCountdownNextEpisode?.cancel()
                                    mCountDownUpdateProgress?.cancel()
                                } else if (error.getErrorCode() == 1009) {
                                    // 1009 leaves at once, puts the message on the markers and
                                    // reports 1009 with the play list.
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
                                        mCallBack?.updateStatus(1009, mPlayListResponse!!)
                                        mCountDownTimer?.cancel()
                                        mCountdownNextEpisode?.cancel()
                                        mCountDownUpdateProgress?.cancel()
                                    } catch (ex: Exception) {
                                        ex.printStackTrace()
                                    }
                                } else if (error.getErrorCode() == 1002) {
                                    // 1002 notifies the package callback and leaves. It puts the
                                    // message and this alid on the next-episode marker before
                                    // reporting 1002, so the reported play list names the refused
                                    // episode.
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
                                                if (mPlayListResponse!!.markers != null &&
                                                    mPlayListResponse!!.markers!!.nextEpisode != null
                                                )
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
                                    // Any other code leaves the player and shows the message,
                                    // reporting -1 on close.
                                    onBackPress()
                                    showError(error.message, -1)
                                }
                            } else {
                                showError(error.message, -2)
                            }
                        } catch (ex: java.lang.Exception) {
                            sendDiscord("getPlayList/GetPlayList/Ex", "${ex.message}", "0")
                        }
                    }
                }
            )
            // The request starts only after the callback is set, so the response always finds it.
            mPlayerManager?.getPlayList(alid)
            sendDiscord("getPlayList/GetPlayList", alid, "3")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
