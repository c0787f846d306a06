package vn.zennorex.app.player

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import com.branovex.android.player.models.AudioTrack
import com.branovex.android.player.models.SubtitleTrack
import com.branovex.android.subtitles.SubtitlesStyle
import com.google.android.gms.analytics.HitBuilders
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.HashMap
import timber.log.Timber
import vn.zennorex.app.R
import vn.zennorex.a.HomeActivity
import vn.zennorex.app.lite.api.ApiUtils
import vn.zennorex.app.lite.common.ScreenUtils
import vn.zennorex.app.lite.fragment.SubAudioFragment

class GlxPlayerView : Fragment() {

    private var mMovieID: String? = null

    private var mPlayerManager: PlayerManager? = null
    private val small = 0.6f
    private val nomal = 1f
    private val large = 1.5f
    var mPlayListResponse: PlayListResponse? = null
    var mCurrentSub = -1
    var mCurrentAdio = -1
    private var subAudioFragment: SubAudioFragment? = null
    var mMaxBrightness = 255
    private var mCurrentSpeed = 1.0
    private var mCurrentBrightness = 255//brightness 0->255
    var mTypeControl: Int? = null // 3 brightness
    private var mCurrentBrightness1 = 1f
    var isHideBrightness = true
    private var isLockScreen = false // true is lock
    private var sfUtils: SFUtils? = null
    private var isCanClick = true


    interface CallBack {
        fun updateStatus(status: Int, message: Any?)
        fun updateStatus(status: Int)
        fun onErrorPackageNoPermission(
            code: Int,
            message: String
        ){

        }
    }

    private fun initEvent() {
        try {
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

            if (binding.btnSelectScrop != null) binding.btnSelectScrop.setOnClickListener {
                try {
                    if (!isCanClick) {
                        return@setOnClickListener
                    }

                    // Cycles the scaling mode: 0 goes to 1, and both 1 and 2 go back to 0. Each
                    // branch rebuilds the subtitle style because the style is reapplied from
                    // scratch after the mode changes.
                    when (binding.playerView.scalingMode) {
                        0 -> {
                            binding.tvZoom.text = "Thu nhỏ"
                            binding.ivZoom.setImageResource(R.drawable.ic_zoom_in)
                            binding.playerView.setScalingMode(1)
                            val styleSubTbuilder =
                                SubtitlesStyle.Builder.create(activity as Context?, false)
                            val subSizeNew = sfUtils?.subSize
                            // Stored subtitle size maps 0 to 0.6, 1 to 1.0 and 2 to 1.5. Any other
                            // value, or a null sfUtils, leaves the builder's default scale.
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
                            // Lets subtitles render outside the video rectangle, so they stay
                            // readable when the zoomed mode crops the picture.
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

                        // Mode 2 also returns to mode 0, but the zoom label and icon are left as
                        // they are.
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
                        // Logs the mode after the switch, so the event records the new scaling
                        // mode, not the old one.
                        params.putInt("content_type", binding.playerView.scalingMode)
                        HomeActivity.firebaseAnalytics?.logEvent("mobile_crop_video", params)
                    } catch (e: Exception) {
                    }
                    // Called after the mode change so the logo is laid out for the new scaling.
                    refreshLogo()

                } catch (e: Exception) {
                }
            }


            if (binding.btnEpisode != null) binding.btnEpisode.setOnClickListener {
                try {
                    if (!isCanClick) {
                        return@setOnClickListener
                    }
                    // Fetched on io and delivered on the main thread, because the success handler
                    // touches views and fragment transactions.
                    ApiUtils.createCmService(activity as Context?).getFullInfoMovieRx(mMovieID)
                        .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                        .subscribe({
                            val mLisEpisodeDefault: MutableList<MiniMenuInfo> = ArrayList()
                            // Only the first season's episode list is read. An episode becomes
                            // current when its name matches the playing episode or its movie id
                            // matches mMovieID.
                            if (it.episodes != null) {
                                if (it.episodes?.get(0)?.episodes!!.size > 0) {
                                    for (i in 0 until it.episodes?.get(0)?.episodes!!.size) {
                                        val episodeDefault =
                                            it.episodes?.get(0)?.episodes!![i]
                                        if (episodeDefault.episode != null)
                                            if (episodeDefault.episode.equals(mPlayListResponse?.info?.mEpisodeName) || episodeDefault.movieId.equals(
                                                    mMovieID
                                                )
                                            ) {
                                                mPlayListResponse?.info?.currentFullInfoEpisodeMinimenu =
                                                    episodeDefault
                                                // Refreshes only the stored next link from a new
                                                // playlist request. Everything else in
                                                // mPlayListResponse is kept.
                                                mPlayListResponse?.next?.let { it1 ->
                                                    mPlayerManager?.getPlayList(
                                                        sUserId, it1
                                                    )
                                                }?.observeOn(
                                                    AndroidSchedulers.mainThread()
                                                )?.subscribeOn(Schedulers.io())?.subscribe({ it2 ->

                                                    mPlayListResponse?.next = it2.next
                                                }, {});
                                            }
                                        // View status: null gives 0, a value that doesn't parse as
                                        // an integer gives 1, otherwise the parsed number.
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
                                    // The list is cached as JSON under the movie's alternate name,
                                    // so a later read gets one entry per episode in server order.
                                    SFUtils.saveJsonEpisodeDefault(
                                        it.alternateName,
                                        dataJson,
                                        activity as Context?
                                    )
                                }

                            }
                            // Closes the player before the episode screen replaces container_body.
                            // It runs even when no episode list came back.
                            finish()
                            if (activity != null) {
                                HomeActivity.mFragmentManager =
                                    (activity as HomeActivity).supportFragmentManager
                                val fragmentTransaction =
                                    HomeActivity.mFragmentManager.beginTransaction()
                                val infoEpisodeFragment = InfoEpisodeFragment()
                                val bundle = Bundle()
                                bundle.putInt(
                                    InfoEpisodeFragment.Constants.PARAM_CURRENT_EPISODE,
                                    mPlayListResponse?.info?.currentFullInfoEpisodeMinimenu?.episode!!
                                )

                                bundle.putSerializable(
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
                                // commitAllowingStateLoss is used because this runs in an async
                                // callback that may arrive after the activity saved its state.
                                fragmentTransaction.commitAllowingStateLoss()
                            }
                        }, {});
                } catch (e: Exception) {
                }
            }

            if (binding.btnSubAndAudio != null) binding.btnSubAndAudio.setOnClickListener {
                val map: HashMap<String, String> = HashMap()
                val lisSubTitle: MutableList<SubtitleTrack> = java.util.ArrayList()
                val mListAudio: MutableList<AudioTrack> = java.util.ArrayList()
                try {
                    if (!isCanClick) {
                        return@setOnClickListener
                    }
                    // Playback pauses while the selection dialog is open. Selecting a track does
                    // not resume it here.
                    binding.playerView.playerController.pause()
                    // Keeps only WebVTT subtitles with a language, one per language. The first
                    // track seen for a language wins, e.g. two "en" VTT tracks give one entry.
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
                    // The map is reused as the seen-set for audio, so it must be emptied first, or
                    // audio keys could collide with subtitle languages.
                    map.clear()

                    for (track in binding.playerView.playerController.audioTracks) {

                        var key = ""

                        try {
                            // Audio tracks are deduplicated by language plus channel count, e.g.
                            // "en_2" and "en_6" are both kept but a second "en_2" is dropped.
                            key = track.language + "_" + track.audioChannels
                        } catch (e: Exception) {
                            if (track.language != null) {
                                key = track.language.toString()

                            }
                        }

                        try {
                            // Reading audioChannels here means a track whose channel count throws
                            // is skipped entirely.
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
                            lisSubTitle as List<Any>,
                            mListAudio as List<Any>
                        )
                    // The current ids are passed in so the dialog can mark the active tracks. They
                    // stay -1 until the user first picks one.
                    subAudioFragment?.setMCurrentSub(mCurrentSub)
                    subAudioFragment?.setMCurrentAudio(mCurrentAdio)
                    subAudioFragment?.setCallBack(object : SubAudioFragment.CallBack {
                        override fun selectSub(sub: SubtitleTrack?) {
                            // A null selection still goes to the player, which keeps the stored id
                            // unchanged while turning the subtitle view on.
                            if (sub != null)
                                mCurrentSub = sub.id
                            binding.playerView.subtitleView!!.visibility = View.VISIBLE
                            binding.ivSub.setImageResource(R.drawable.ic_subin_white)
                            binding.playerView.playerController.selectSubtitleTrack(sub)
                        }

                        override fun selectAudio(audio: AudioTrack?) {
                            if (audio != null) mCurrentAdio = audio.id
                            binding.playerView.playerController.selectAudioTrack(audio)
                        }
                    })
                    subAudioFragment?.show(
                        requireActivity().supportFragmentManager,
                        "subandaudio"
                    )
                } catch (e: Exception) {
                    return@setOnClickListener
                }
            }

            if (binding.btnNextEpisode != null)
                binding.btnNextEpisode.setOnClickListener {
                    try {
                        // The click is tracked before the isCanClick check, so a blocked tap is
                        // still tracked.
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
                                // The current episode is attached only when set. Otherwise the
                                // next player gets no PARAM_CURRENT_EPISODE extra.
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

                                // The next episode starts in a new PlayerActivity, then this
                                // player is closed.
                                requireActivity().startActivity(intent)
                                finish()
                            }
                        }
                    } catch (e: Exception) {
                    }
                }

            if (binding.ivPlayPause != null) binding.ivPlayPause.setOnClickListener {
                try {


                    if (!isCanClick) {
                        return@setOnClickListener
                    }
                    if (binding.playerView.playerController.isPlaying) {
                        binding.playerView.playerController.pause()
                        // The pause event needs alternateName. If it is null the throw is caught,
                        // and the Firebase pause event after it is not sent, though the pause
                        // itself already happened.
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
                binding.ivPlayNext.setOnClickListener {
                    try {
                        if (binding.playerView.playerController != null) {
                            if (!isCanClick) {
                                return@setOnClickListener
                            }
                            // Jumps forward by 10,000,000 position units and clamps to the
                            // duration, so the seek never passes the end.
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
                binding.ivPlayPV.setOnClickListener {
                    try {
                        if (binding.playerView.playerController != null) {

                            if (!isCanClick) {
                                return@setOnClickListener
                            }
                            // Jumps back by the same 10,000,000 units and clamps at 0, so a seek
                            // near the start lands at the beginning.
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


            initFBError()
            // lockScreen
            binding.ivLock.setOnClickListener { isLockScreen = !isLockScreen; showMainControl(false) }

            // brightness

            mMaxBrightness = getMaxBrightness(requireContext(), 255)

            try {
                // The bar's maximum must be set before its progress, or progress would be clamped
                // to the old maximum.
                binding.sbBrightness.max = mMaxBrightness
                mCurrentBrightness = windowBrightness
                mCurrentBrightness1 = windowBrightness1
                binding.sbBrightness.progress = mCurrentBrightness
            } catch (e: android.provider.Settings.SettingNotFoundException) {
                Log.e("Error", "Cannot access system brightness")
                e.printStackTrace()
            }

            binding.sbBrightness.setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {
                // Window brightness is clamped to [0, mMaxBrightness]. Programmatic progress
                // changes also set brightness, but only a user drag keeps the panel visible.
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

                    if (progress > mMaxBrightness) {
                        windowBrightness = mMaxBrightness
                    } else if (progress <= 0) {
                        windowBrightness = 0
                    } else {
                        windowBrightness = progress
                    }
                    if (fromUser) isHideBrightness = false
                    Timber.d("Brightness-onProgressChanged $fromUser")
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                    isHideBrightness = false
                    // Type 3 marks brightness as the active control, so the overlay shows the
                    // brightness panel while dragging.
                    mTypeControl = 3
                    showMainControl(false)
                    Timber.d("Brightness-onStartTrackingTouch")
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {

                    // On release the panel may hide again, and the auto-hide countdown restarts.
                    isHideBrightness = true
                    isShow = false
                    mTypeControl = 3
                    startCountHideControl()
                    Timber.d("Brightness-onStopTrackingTouch")
                }
            });

            binding.llBrightness.setOnClickListener { mTypeControl = 3; isHideBrightness = false; showMainControl(false) }

            binding.llSpeed.setOnClickListener {
                showMainControl(false)
                // The speed panel is shown, its buttons are bound, and the current speed is
                // highlighted.
                binding.clSpeed.visibility = View.VISIBLE;
                initSpeed()
                updateView(mCurrentSpeed)
            }

            // Tapping the panel toggles it between visible and gone.
            binding.clSpeed.setOnClickListener {
                if (binding.clSpeed.visibility == View.GONE) {
                    binding.clSpeed.visibility = View.VISIBLE
                } else {
                    binding.clSpeed.visibility = View.GONE
                }
            }

        } catch (e: Exception) {
            // Any failure while binding listeners is reported with its message. Listeners bound
            // before the failure stay active.
            e.message?.let {
                sendDiscord("initEvent/Ex", it, "0")
            }
        }
    }

    /**
     * Binds the five fixed playback speeds, from 0.5x to 1.5x. It is called on every panel open,
     * so listeners are reset each time.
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

}
