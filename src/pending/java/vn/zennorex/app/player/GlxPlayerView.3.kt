package vn.zennorex.app.player

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.branovex.android.adverts.Ad
import com.branovex.android.adverts.AdInterface
import com.branovex.android.player.ConfigurationProvider
import com.facebook.FacebookSdk
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale

import vn.zennorex.a.HomeActivity
import vn.zennorex.app.R
import vn.zennorex.app.app_new.ui.view_model.content.GetContentRatingMovieVM
import vn.zennorex.app.app_new.utils.dpToPixel
import vn.zennorex.app.app_new.utils.extension.gone
import vn.zennorex.app.databinding.PlayerActivityBinding
import vn.zennorex.app.lite.api.ApiUtils
import vn.zennorex.app.lite.api.Utilities
import vn.zennorex.app.lite.common.ScreenUtils
import vn.zennorex.app.lite.model.MovieDetails
import vn.zennorex.app.lite.model.SubscriptionVO
import vn.zennorex.tracking.utils.ScreenIDUtils

class GlxPlayerView : Fragment() {

    var audioManager: AudioManager? = null
    private var isTrailer = 0
    var mBundle: Bundle? = null
    var forDRM = false
    var isOffline = false
    private var isShow = false
    private var isFinishing = false
    private var mCastStateListener: CastStateListener? = null

    private var mCountDownTimer: GlaCountDownTimer? = null
    private var mCountDownUpdateProgress: GlaCountDownTimer? = null
    private var mCountdownNextEpisode: GlaCountDownTimer? = null
    private var mCountInternet: GlaCountDownTimer? = null
    var mTimerControl: TimesController? = null
    var sfUtils: SFUtils? = null
    private var handlerAgeWarning: Handler? = null
    var mFromUser = false
    var mEndCurrentPlay: Long = 0
    private var mCurrentCurMovieID: String? = null
    private var mTypeControl: Int? = null
    private var subEnable = false
    var mCurrentSub = 0
    var seekbarController: SeekBarController? = null
    var mMaxBrightness = 0
    private var mCastContext: CastContext? = null
    lateinit var binding: PlayerActivityBinding
    var mMovieID: String = ""
    var mALID: String = ""
    var mMovieDetails: MovieDetails = MovieDetails()
    var mUserId: String = ""
    var subLan: String = ""
    var phone: String = ""
    private var mCurrentSpeed = 1.0

    private val getContentRatingMovieVM by viewModels<GetContentRatingMovieVM>()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PlayerActivityBinding.inflate(inflater, container, false)
        try {
            // Keeps the display awake for as long as the player view is attached.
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
            // Cast may be unavailable on the device; the context then stays null and casting code
            // has to check for it.
            mCastContext = CastContext.getSharedInstance(requireContext())
        } catch (e: Exception) {

        }
        // The player is kept in landscape, following the sensor between the two landscape sides.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        sendDiscord("onCreateView", "success", "4")

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        try {
            // Clicking close runs the same teardown the close button does before the player and
            // timers are released below.
            binding.ivClose?.performClick()

            ScreenIDUtils.setCurrentAppScreenID(ScreenIDUtils.getBackScreenID(), true)

            // Drops pending age-warning callbacks for the same reason.
            if (handlerAgeWarning != null) handlerAgeWarning?.removeCallbacksAndMessages(null)
            // Releases the player when the view goes, so a recreated view starts with a fresh one.
            binding.playerView?.lifecycleDelegate?.releasePlayer(false)
            // All countdown timers are cancelled so none fires against a destroyed binding.
            if (mCountDownTimer != null) mCountDownTimer?.cancel()
            if (mCountdownNextEpisode != null) mCountdownNextEpisode?.cancel()
            if (mCountDownUpdateProgress != null) mCountDownUpdateProgress?.cancel()
            if (mCountInternet != null) mCountInternet?.cancel()
        } catch (e: Exception) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            init()
            initAPI()
            initListenerPlayer()
            binding.main.setOnClickListener { }

            // Setup that touches the tracker, preferences, subscription and playback runs 500 ms
            // after the view is created, so everything in this block sees a laid-out binding but
            // may run after the user has already left; each call here must tolerate that.
            Handler(Looper.getMainLooper()).postDelayed({

                HomeActivity.mTracker!!.setScreenName("Player")
                HomeActivity.mTracker!!.setPage("Player")
                HomeActivity.mTracker!!.send(HitBuilders.ScreenViewBuilder().build())
                sfUtils = SFUtils(activity)
                mUserId = try {
                    AccountManager.getUserInfo(context).id!!
                } catch (e: Exception) {
                    ""
                }

                try {
                    if (isTrailer == 0) {
                        val subscription: SubscriptionVO? =
                            AccountManager.getSubscription(context)
                        // Only the first subscription's plan decides the cast button; a "mobile"
                        // plan still sets the button up but keeps it invisible, any other plan or
                        // an empty list shows it normally.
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

                    // Offline playback hides the cast button whatever the plan, since this check
                    // runs after the subscription branch.
                    if (isOffline) {
                        binding.mediaRouteButton.setAlwaysVisible(false)
                        binding.mediaRouteButton.visibility = View.INVISIBLE
                    }
                } catch (e: Exception) {
                }
                showMainControl(false)

                initFisrtData()
                try {
                    initEvent()
                } catch (e: Exception) {
                }
                // Subtitle on/off is read from preferences after initFisrtData and initEvent have
                // run.
                subEnable = sfUtils?.getBooleanSub("PREF_SWITCH_SUB")!!
                if (isOffline) {
                    try {
                        // Offline content is opened straight from mBundle with a default
                        // configuration provider; nothing is opened when mBundle is null.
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
                    // Online playback loads the playlist for mALID from the first item, then
                    // fetches full movie details; mMovieDetails keeps its empty default until that
                    // request succeeds.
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
                view.setOnTouchListener(object : View.OnTouchListener {
                    @SuppressLint("ClickableViewAccessibility")
                    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                        if (event?.action == MotionEvent.ACTION_DOWN) {
                            // While the next-episode panel is visible, a video view exists or an
                            // ad is playing, a touch-down is consumed so it neither toggles the
                            // controls nor reaches the player view.
                            if (binding.llNextEpisode.visibility == View.VISIBLE
                                || getVideoView() != null
                                || binding.playerView.playerController.adInterface.isPlaying()
                            ) {
                                return true
                            }

                            // control types 0 and 3 open the hidden controls, type 1 closes the shown ones
                            if (getMTypeControl() == 0 && !isShow()) {
                                showMainControl(!isShow())
                            } else if (getMTypeControl() == 3 && !isShow()) {
                                showMainControl(!isShow())
                            } else if (getMTypeControl() == 1 && isShow()) {
                                showMainControl(false)
                            } else {
                                return true
                            }
                        }
                        // Non-down events, and down events that changed the controls, are handed
                        // back to the view's own handling; with no view the event counts as
                        // handled.
                        return if (v != null) v.onTouchEvent(event) else true
                    }
                })
            } catch (e: Exception) {
            }

            // The volume bar exists only on tablets; phones keep the system volume keys.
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


    private fun initListenerPlayer() {
        // Holds the ad in progress for the listener below; it is set on start and cleared on
        // completion, and lives only inside this listener.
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
        // Shifts the player 16 dp from the left edge while an ad shows; the value is converted to
        // pixels, and with no context the padding falls back to 0.
        val paddingHorizontal = (context?.let { dpToPixel(it, 16) } ?: 0).toInt()
        binding.playerView.setPadding(paddingHorizontal, 0, 0, 0)
        showAgeWarning(false)
        refreshLogo()
        showMainControl(false)
        binding.clSpeed.gone()
        // Ads always play at normal speed; the chosen speed stays in mCurrentSpeed and is put back
        // by showAdComplete.
        binding.playerView.playerController.setSpeed(1.0f)
    }

    /**
     * display layout for ads is completed
     */
    internal fun showAdComplete() {
        showAgeWarning()
        binding.playerView.setPadding(0, 0, 0, 0)
        refreshLogo()
        // Restores the speed the user picked before the ad, 1.0 if none was picked.
        binding.playerView.playerController.setSpeed(mCurrentSpeed.toFloat())
    }

    private fun initControls(seek: SeekBar, stream: Int) {
        try {
            // The bar's max is the stream's own max index, so progress equals the volume index one
            // to one, e.g. max 15 and progress 7 means index 7.
            val maxVolume = audioManager!!.getStreamMaxVolume(stream)
            seek.max = maxVolume
            val currentVolume = audioManager!!.getStreamVolume(stream)
            seek.progress = currentVolume
            // At volume 0 the muted icon shows; any positive volume shows the normal icon.
            if (currentVolume <= 0) {
                binding.ivVolume?.setImageResource(R.drawable.ic_ui_icons_volume_off)
            } else {
                binding.ivVolume?.setImageResource(R.drawable.ic_ui_icons_volume_on)
            }

            seek.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                @SuppressLint("MissingPermission")
                override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                    // Only a drag by the user brings up the controls; changes made in code do not.
                    if (fromUser) showMainControl(true)
                    // Flags 0 changes the volume without showing the system volume panel.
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

}
