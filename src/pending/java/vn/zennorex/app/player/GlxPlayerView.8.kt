package vn.zennorex.app.player

import android.media.AudioManager
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import at.wirecube.additiveanimations.additive_animator.AdditiveAnimator
import com.branovex.android.player.PlayerController
import com.branovex.android.player.exceptions.BranovexPlayerException
import com.google.gson.Gson
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import vn.zennorex.a.HomeActivity
import vn.zennorex.app.R
import vn.zennorex.app.app_new.ui.dialog.FilmReviewDialog
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.lite.api.Utilities
import vn.zennorex.app.lite.common.ScreenUtils
import vn.zennorex.app.lite.model.MovieDetails
import vn.zennorex.app.player.tracking.DiscordVO

class GlxPlayerView : Fragment() {
    companion object {
        fun newInstance(
            isOffLine: Boolean,
            bundle: Bundle,
            trailer: Int,
            alid: String,
            movieid: String,
            linkAds: String?
        ): GlxPlayerView {
            val playerFragment = GlxPlayerView()
            playerFragment.isTrailer = trailer
            playerFragment.mMovieID = movieid
            playerFragment.mALID = alid
            playerFragment.mBundle = bundle
            playerFragment.isOffline = isOffLine
            // checkNull normalizes a null ad link before it is stored.
            playerFragment.linkAds = linkAds.checkNull()
            return playerFragment
        }
    }

    private var mNextPlay = 0
    var mCurrentPlay = 0L
    private var trailer = 0
    private var mMovieDetails: MovieDetails? = null
    var isOffline: Boolean = false

    var isShow = false
    private var mCountDownTimer: GlaCountDownTimer? = null
    private var mCountInternet: GlaCountDownTimer? = null
    private var mCountdownNextEpisode: GlaCountDownTimer? = null
    var mCountDownUpdateProgress: GlaCountDownTimer? = null
    var mPlayListResponse: PlayListResponse? = null
    private var isPlayIntro = false

    var isCanClick = false
    private var isHideBrightness = false
    private var reactionDialog: FilmReviewDialog? = null
    var isFinishing = false
        private set


    private var isLockScreen = false
    val TAG: String = GlxPlayerView::class.java.simpleName
    private var mTypeControl: Int? = null
    private var mCallBack: CallBack? = null
    private var audioManager: AudioManager? = null
    var ALID: String = ""
    var path: String = ""
    var mSnapshotPath1: String = ""
    private var mCurrentCurMovieID: String? = null


    interface CallBack {
        fun updateStatus(status: Int, message: Any?)
        fun updateStatus(status: Int)
        /**
         * The default body is empty, so implementers may ignore permission errors.
         */
        fun onErrorPackageNoPermission(code: Int, message: String){
        }
    }

    /**
     * Type 1 shows the auto-play countdown from movieAutoPlay; any other type shows the numbered
     * next-episode countdown. Both cancel a running countdown first, so calling this twice never
     * leaves two timers ticking.
     */
    private fun showNextEpisode(type: Int) {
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
            binding.llNextEpisode.setOnClickListener {
                addTrackingClickWatchNextEpisode {
                    binding.llNextEpisode.setVisibility(View.GONE)
                    mCountdownNextEpisode?.cancel()
                    mCountPlay = 0
                    setSub = false
                    mTypeDRM = 0
                    // The progress timer is cancelled before the controller is released so it
                    // never reads a released player. Failures are swallowed so the hand-off below
                    // still runs.
                    try {
                        if (mCountDownUpdateProgress != null) {
                            mCountDownUpdateProgress!!.cancel()
                        }
                        binding.playerView.playerController.pause()
                        binding.playerView.playerController.release()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    try {
                        // The next-episode item inherits prefName, tracking and favorites from the
                        // current playlist before it replaces it, because setMPlayListResponse
                        // receives only that nested object.
                        mPlayListResponse?.markers?.nextEpisode?.prefName =
                            mMovieDetails?.prefName
                        mPlayListResponse?.markers?.nextEpisode?.tracking =
                            mPlayListResponse?.tracking
                        mPlayListResponse?.markers?.nextEpisode?.favorite =
                            mPlayListResponse?.favorites
                        mPlayListResponse?.markers?.nextEpisode?.let {
                            setMPlayListResponse(it)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            // The countdown length comes from movieAutoPlay.timeCountDown and is asserted
            // non-null, so a marker without it throws here before the timer is created. Ticks are
            // one second apart, so a value of 10000 shows ten updates.
            mCountdownNextEpisode =
                object : GlaCountDownTimer(mPlayListResponse?.markers?.movieAutoPlay?.timeCountDown!!, 1000) {
                    override fun onFinish() {
                        binding.llNextEpisode.setVisibility(View.GONE)
                        mNextPlay = 0
                        mCountPlay = 0
                        setSub = false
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
                            // Unlike the type-1 click path, the automatic finish hands off to
                            // showNextEpisode3OnFinish on the main scope instead of reusing
                            // nextEpisode, so it does not go through setMPlayListResponse here.
                            MainScope().launch{
                                showNextEpisode3OnFinish()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onTick(millisUntilFinished: Long) {
                        try {
                            // Integer division floors the seconds, so 9999 ms left displays as 9.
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
            binding.llNextEpisode.setOnClickListener {
                addTrackingClickWatchNextEpisode {
                    binding.llNextEpisode.setVisibility(View.GONE)
                    mCountdownNextEpisode?.cancel()
                    mCountPlay = 0
                    setSub = false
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
                    try {
                        mPlayListResponse?.markers?.nextEpisode?.prefName =
                            mMovieDetails?.prefName
                        mPlayListResponse?.markers?.nextEpisode?.tracking =
                            mPlayListResponse?.tracking
                        mPlayListResponse?.markers?.nextEpisode?.favorite =
                            mPlayListResponse?.favorites
                        mPlayListResponse?.markers?.nextEpisode?.let {
                            setMPlayListResponse(it)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            // This branch counts down with nextEpisode.timeCountDown instead of movieAutoPlay, and
            // it is asserted non-null the same way.
            mCountdownNextEpisode =
                object : GlaCountDownTimer(mPlayListResponse?.markers?.nextEpisode?.timeCountDown!!, 1000) {
                    override fun onFinish() {
                        binding.llNextEpisode.setVisibility(View.GONE)
                        mNextPlay = 0
                        mCountPlay = 0
                        setSub = false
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
                        // When nextEpisode or its alid is null, nothing is played; the controller
                        // has already been released above, so playback simply stops.
                        mPlayListResponse?.markers?.nextEpisode?.alid?.let { playEpisode(it, 0L) }
                    }

                    override fun onTick(millisUntilFinished: Long) {
                        try {
                            val episodeNumber = mPlayListResponse?.markers?.nextEpisode?.episodeNumber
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
     * The time is taken from the seek bar's current progress as a fraction of its max. For
     * example, progress 250 of max 1000 on a 7,200,000,000 µs duration gives 1,800,000,000 µs,
     * returned as 1800 s. A controller failure leaves the result at 0.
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
     * Nothing is updated once isFinishing is set, and any exception from a detached view or
     * missing context is dropped silently.
     */
    private fun updateLoadding(state: PlayerController.State) {
        try {
            if (!isFinishing) {
                when (state) {
                    PlayerController.State.Finished -> {
                        mCountInternet?.cancel()
                        onFinishPlayer()
                    }
                    PlayerController.State.Buffering -> {
                        binding.pbLoadding.setVisibility(View.VISIBLE)
                        // The internet watchdog is restarted only while a network is reported;
                        // without one, the previous timer is left as it was.
                        if (Utilities.isNetworkAvailable(requireContext())) {
                            mCountInternet?.cancel()
                            mCountInternet?.start()
                        }
                    }
                    // Reaching Playing enables clicks and logs a player_success analytics event
                    // every time this state is entered, not only on first start.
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
     * The close button's click handler is reused as the back action, but only while the fragment
     * is attached, so the binding is available.
     */
    fun onBackPress() {
        if (isAdded) {
            binding.ivClose.performClick()
        }
    }

    /**
     * The three timers are cancelled so none fires after playback ends. Status 0 is reported only
     * for online non-trailer playback and status 4 only offline, so an online trailer reports
     * neither.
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
        // This checks the private trailer field, which stays 0 here, while newInstance writes
        // isTrailer.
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
     * The lock icon, brightness and volume bars are refreshed on every call, whether showing or
     * hiding, so they match the system values when the controls reappear.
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
                // The volume bar exists only on the tablet layout, hence the safe call. A missing
                // audioManager throws through the assertion and is ignored.
                binding.sbVolume?.setProgress(audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC)!!)
            }
        } catch (e: Exception) {
        }

        try {
            // Views are touched only while the fragment is attached; isShow is left unchanged
            // otherwise.
            if (isAdded) {
                isShow = show
                if (show) {
                    setHideBrightness(true)
                    setMTypeControl(1)
                    startCountHideControl()
                    // With the screen locked, only the background and lock button fade in, so the
                    // lock can still be toggled.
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
                    // Hiding reports status 3 to the host even when the controls were already
                    // hidden.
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
                    // The brightness panel is hidden only if a previous show set isHideBrightness.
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
     * Sending happens on a main-thread coroutine, and only when getPhone() matches the fixed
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
                if(getPhone() == "0900000000" ){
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

}
