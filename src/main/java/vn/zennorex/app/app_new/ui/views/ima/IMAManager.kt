/*
 * Plays IMA SDK ads inside a Branovex PlayerView by implementing IMA's VideoAdPlayer on top of the
 * view's PlayerController. Construction adds the view to the container and creates the AdsLoader,
 * so requestAds can be called any time after that. A loaded AdsManager is initialised and started,
 * and its content pause and resume requests go to the EventIMAView listener. When IMA plays an ad,
 * its URL is opened in the player, and a player listener starts a Timer that reports progress to
 * the callbacks IMA has registered. loadedAdMediaInfo, adDuration, savedAdPosition and timer are
 * shared between these paths.
 */
package vn.zennorex.app.app_new.ui.views.ima

import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.branovex.android.player.AbstractPlayerListener
import com.branovex.android.player.PlayerController
import com.branovex.android.player.PlayerView
import com.branovex.android.player.exceptions.BranovexPlayerException
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdPodInfo
import com.google.ads.interactivemedia.v3.api.AdsLoader
import com.google.ads.interactivemedia.v3.api.AdsManager
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent
import com.google.ads.interactivemedia.v3.api.AdsRequest
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo
import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate
import java.util.ArrayList
import java.util.Arrays
import java.util.Timer
import java.util.TimerTask
import vn.zennorex.app.R
import vn.zennorex.app.app_new.utils.asColor

/**
 * Building an instance changes the UI right away: videoView is added to videoPlayerContainer and
 * an AdsLoader is created for it.
 */
class IMAManager(val context: Context, val videoView: PlayerView, private val videoPlayerContainer: ViewGroup, val listener: EventIMAView) {
    private val POLLING_TIME_MS = 250L
    private val INITIAL_DELAY_MS = 250L
    /**
     * Created on first use and shared by the loader, the request and the settings calls.
     */
    private val sdkFactory: ImaSdkFactory by lazy  { ImaSdkFactory.getInstance() }

    private var adsLoader: AdsLoader? = null
    private var adsManager: AdsManager? = null
    /**
     * Filled only through IMA's addCallback and removeCallback. Progress, error and completion
     * events go to every entry.
     */
    private val videoAdPlayerCallbacks : MutableList<VideoAdPlayer.VideoAdPlayerCallback> = ArrayList()
    /**
     * Set by loadAd. Progress reports and error events carry this value, not the media info passed
     * to playAd.
     */
    private var loadedAdMediaInfo: AdMediaInfo? = null
    private var timer: Timer? = null
    /**
     * Read from the player when it enters Preparing, and reported as the total in getAdProgress.
     */
    private var adDuration: Long = 0
    /**
     * Saved by pauseAd and applied the next time the player enters Preparing. Finished sets it
     * back to 0, so the next ad starts from the beginning.
     */
    private var savedAdPosition: Long = 0
    private var videoAdPlayer: VideoAdPlayer? = null
    init {
        setup()
    }

    private fun setup() {
        val layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
        videoView.setBackgroundColor(R.color.black.asColor(context))
        // MATCH_PARENT in both directions makes the player fill the container that IMA also uses
        // for its ad UI.
        videoPlayerContainer.addView(videoView, layoutParams)
        // Create an AdsLoader.
        videoAdPlayer = getVideoAdPlayer()
        // The non-null assertion holds because videoAdPlayer was assigned on the line before.
        val adDisplayContainer = ImaSdkFactory.createAdDisplayContainer(videoPlayerContainer, videoAdPlayer!!)
        setupAdsLoader(adDisplayContainer)
    }
    private fun getVideoAdPlayer() : VideoAdPlayer {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        return object: VideoAdPlayer {

            /**
             * Pairs the player's live position with the cached duration. For example, position
             * 3000 and adDuration 15000 report 3000 of 15000, in the units PlayerController uses.
             */
            override fun getAdProgress(): VideoProgressUpdate {
                val position = videoView.playerController.position
                Log.i("dwadawdaw", "getAdProgress: $position")
                return VideoProgressUpdate(position, adDuration)
            }
            override fun getVolume(): Int {
                return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) /
                        audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            }

            override fun addCallback(callback: VideoAdPlayer.VideoAdPlayerCallback) {
                videoAdPlayerCallbacks.add(callback)
            }

            /**
             * Only records which ad is current. Playback does not begin until IMA calls playAd.
             */
            override fun loadAd(adMediaInfo: AdMediaInfo, adPodInfo: AdPodInfo) {
                Log.e("dwadawdaw", "loadAd")
                loadedAdMediaInfo = adMediaInfo
            }

            /**
             * Records where the ad stopped and ends progress polling. Playback resumes from
             * savedAdPosition once the player prepares again.
             */
            override fun pauseAd(adMediaInfo: AdMediaInfo) {
                Log.e("dwadawdaw", "pauseAd")
                savedAdPosition = videoView.playerController.position
                stopAdTracking()
            }

            override fun playAd(adMediaInfo: AdMediaInfo) {
                Log.e("dwadawdaw", "playAd")
                this@IMAManager.playAd(adMediaInfo)
            }

            /**
             * Releases the player controller and removes videoView from the container.
             */
            override fun release() {
                Log.e("dwadawdaw", "release")
                videoView.playerController.release()
                videoPlayerContainer.removeView(videoView)
            }

            override fun removeCallback(callback: VideoAdPlayer.VideoAdPlayerCallback) {
                videoAdPlayerCallbacks.remove(callback)
            }

            override fun stopAd(adMediaInfo: AdMediaInfo) {
                Log.e("dwadawdaw", "stopAd")
                stopAdTracking()
            }

        }
    }
    /**
     * Sends the ad URL to the player in a Bundle under "INTENT_URL". It then registers a one-off
     * listener that removes itself on error or on Finished. Each call adds a new listener.
     */
    private fun playAd(adMediaInfo: AdMediaInfo) {


        Log.e("dwadawdaw", "PlayerController: playAd adMediaInfo")

        Log.e("dwadawdaw", adMediaInfo.url.toString())
        val extra = Bundle()
        extra.putString("INTENT_URL", adMediaInfo.url)
        videoView.playerController.open(extra)
        videoView.playerController.addPlayerListener(object : AbstractPlayerListener() {
            // Passes the failure to every IMA callback, but only if loadedAdMediaInfo is set.
            override fun onError(error: BranovexPlayerException) {
                super.onError(error)
                Log.e("dwadawdaw", "PlayerController: error $error")
                videoView.playerController.removePlayerListener(this)
                for (playerCallback in videoAdPlayerCallbacks) {
                    loadedAdMediaInfo?.let { playerCallback.onError(it) }
                }
            }

            override fun onStateChanged(state: PlayerController.State) {
                super.onStateChanged(state)
                when(state){
                    // Caches the duration, then seeks to any saved position. For example, an ad
                    // paused at 5000 resumes there rather than at 0. Tracking then starts, and
                    // this does nothing if a timer is already running.
                    PlayerController.State.Preparing->{
                        Log.e("dwadawdaw", "PlayerController: Preparing")
                        adDuration = videoView.playerController.duration
                        if (savedAdPosition > 0){
                            videoView.playerController.setPosition(savedAdPosition)

                        }
                        startAdTracking()
                    }
                    // Tells every callback the ad finished by calling onContentComplete.
                    PlayerController.State.Finished ->{
                        Log.e("dwadawdaw", "PlayerController: Finished")
                        savedAdPosition = 0
                        videoView.playerController.removePlayerListener(this)
                        for (playerCallback in videoAdPlayerCallbacks) {
                            playerCallback.onContentComplete()
                        }
                    }
                    else ->{

                    }
                }
            }

        })

    }

    /**
     * On a loader error the listener resumes content, so playback continues without ads. A
     * successful load passes the AdsManager on to setupAdsManager.
     */
    private fun setupAdsLoader(adDisplayContainer: AdDisplayContainer?) {
        val adsLoaderSettings = sdkFactory.createImaSdkSettings()
        adsLoader = sdkFactory.createAdsLoader(context, adsLoaderSettings, adDisplayContainer)
        adsLoader?.addAdErrorListener { adErrorEvent: AdErrorEvent ->
            listener.onResumeContent()
        }
        adsLoader?.addAdsLoadedListener {
            setupAdsManager(it)
        }
    }
    private fun setupAdsManager(adsManagerLoadedEvent: AdsManagerLoadedEvent,) {
        adsManager = adsManagerLoadedEvent.adsManager
        // Logs the error and the ids of the current ad, then drops the current ad break.
        adsManager?.addAdErrorListener { adErrorEvent ->
            Log.e("dwadawdaw", "Ad Error: " + adErrorEvent.error.message)
            val universalAdIds = adsManager?.currentAd?.universalAdIds
            Log.i("dwadawdaw", "Discarding the current ad break with universal ad Ids: " + Arrays.toString(universalAdIds))
            adsManager?.discardAdBreak()
        }
        adsManager?.addAdEventListener { adEvent ->
            if (adEvent.type != AdEvent.AdEventType.AD_PROGRESS) {
                Log.i("dwadawdaw", "Event: " + adEvent.type)
            }

            when (adEvent.type) {
                // init below triggers LOADED, and the ads start playing only from here.
                AdEvent.AdEventType.LOADED -> {
                    adsManager?.start()
                }

                AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED -> {
                    listener.onPauseContentForAds()
                }

                AdEvent.AdEventType.CONTENT_RESUME_REQUESTED -> {
                    listener.onResumeContent()
                }

                // Destroys the manager and clears the field, so later events cannot reach it.
                AdEvent.AdEventType.ALL_ADS_COMPLETED -> {
                    adsManager?.destroy()
                    adsManager = null
                }
                AdEvent.AdEventType.CLICKED -> {}
                AdEvent.AdEventType.CUEPOINTS_CHANGED -> {}
                AdEvent.AdEventType.AD_PROGRESS -> {}
                AdEvent.AdEventType.AD_BREAK_STARTED -> {}
                AdEvent.AdEventType.AD_BREAK_ENDED -> {}
                AdEvent.AdEventType.SKIPPED -> {}
                else -> {}
            }
        }
        val adsRenderingSettings = ImaSdkFactory.getInstance().createAdsRenderingSettings()
        // Must run after the listeners above are added, otherwise the LOADED event that starts
        // playback would be missed.
        adsManager?.init(adsRenderingSettings)
    }
    private fun startAdTracking() {
        // Stops a second Preparing state from creating a second polling timer.
        if (timer != null) {
            return
        }

        timer = Timer()
        val updateTimerTask: TimerTask = object : TimerTask() {
            override fun run() {
                // Runs on the Timer's own thread and reads the player position on each tick. It
                // requires loadAd to have set loadedAdMediaInfo first.
                val videoAdPlayerAdProgress = videoAdPlayer?.adProgress
                for (videoAdPlayerCallback in videoAdPlayerCallbacks) {
                    if (videoAdPlayerAdProgress != null) {
                        videoAdPlayerCallback.onAdProgress(loadedAdMediaInfo!!, videoAdPlayerAdProgress)
                    }
                }
            }
        }
        // Runs first after 250 ms and then every 250 ms, until stopAdTracking cancels it.
        timer?.schedule(updateTimerTask, POLLING_TIME_MS, INITIAL_DELAY_MS)
    }

    /**
     * Cancels and clears the timer, so the next startAdTracking creates a fresh one.
     */
    private fun stopAdTracking() {
        if (timer != null){
            timer?.cancel()
            timer = null
        }
    }

    fun requestAds(adTagUrl: String) {
        Log.i("dwadawdaw", "requestAds: $adTagUrl")
        val request: AdsRequest = sdkFactory.createAdsRequest()
        request.adTagUrl = adTagUrl
        // Gives IMA the content's playback time so it can schedule ad breaks. It returns
        // VIDEO_TIME_NOT_READY while the duration is 0 or negative.
        request.contentProgressProvider = object : ContentProgressProvider {
            override fun getContentProgress(): VideoProgressUpdate {
                val position = videoView.playerController.position
                val duration = videoView.playerController.duration
                if (duration <= 0){
                    return VideoProgressUpdate.VIDEO_TIME_NOT_READY
                }
                return VideoProgressUpdate(position,duration)
            }
        }
        // adsLoader is set in setup during init, so it is non-null here.
        adsLoader!!.requestAds(request)
    }
    /**
     * Receives IMA's requests to pause the main content for an ad break and to resume it
     * afterwards.
     */
    interface EventIMAView{
        fun onPauseContentForAds()
        fun onResumeContent()
    }

}
