package vn.zennorex.app.player

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.branovex.android.player.AbstractPlayerListener
import com.google.android.material.chip.Chip
import timber.log.Timber
import vn.zennorex.app.app_new.ui.dialog.ConfirmReportDialog
import vn.zennorex.app.app_new.utils.SoftInputUtils
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.tracking.TrackingAppManager
import vn.zennorex.app.lite.model.MovieDetails
import vn.zennorex.app.utils.hideKeyboard
import vn.zennorex.app.utils.hideKeyboardFrom

/**
 * Player fragment that owns the speed picker, the window-brightness controls and the
 * error-feedback panel. Exceptions in most UI methods are reported through sendDiscord rather than
 * rethrown.
 */
class GlxPlayerView : Fragment() {

    private var confirmReportDialog: ConfirmReportDialog? = null
    private var isOffline = false
    private var mCallBack: CallBack? = null
    private var mCountDownTimer: GlaCountDownTimer? = null
    private var mCountDownUpdateProgress: GlaCountDownTimer? = null
    var mCountPlay = 0
    private var mCountdownNextEpisode: GlaCountDownTimer? = null
    var mTypeDRM = 0
    private var sfUtils: SFUtils? = null
    private var trailer = 0
    var mMovieDetails: MovieDetails? = null
    private var mMaxBrightness = 255
    var mCurrentSpeed = 1.0
    var mCurrentTitleSpeed = "Bình thường"
    var mPlayerListener: AbstractPlayerListener = object : AbstractPlayerListener() {}

    companion object {
        fun newInstance(
            isOffLine: Boolean,
            bundle: Bundle,
            trailer: Int,
            alid: String,
            movieid: String,
            linkAds: String?
        ): GlxPlayerView {
            val view = GlxPlayerView().apply {
                this.isTrailer = trailer
                setMMovieID(movieid)
                setMALID(alid)
                setMBundle(bundle)
                setOffline(isOffLine)
                this.linkAds = checkNull(linkAds)
            }
            return view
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
            // The label uses a comma as the decimal separator, so 1.25 shows as "1,25 x"; 1.0 uses
            // the fixed normal label instead.
            mCurrentTitleSpeed = if (value == 1.0) "Bình thường" else "$value x".replace(".", ",")
            binding.tvSpeed.text = mCurrentTitleSpeed
            // Every option is reset to the unselected look first, so only the matching option
            // below ends up highlighted.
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

            // Exact Double matching: a speed outside these five values still reaches the player,
            // but no option is highlighted.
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
        return try {
            if (requireActivity().isFinishing) 0 else {
                val b =
                    requireActivity().window.attributes.screenBrightness
                // A negative screenBrightness means the window follows the system setting, so the
                // system value is read instead. A window value of 0.5 with mMaxBrightness 255
                // returns 127.
                if (b < 0) {
                    getBrightness()
                } else {
                    (b * mMaxBrightness.toFloat()).toInt()
                }
            }
        } catch (ex: Exception) {
            // Falls back to a mid-range value when the activity is gone or reading the attributes
            // throws.
            125
        }
    }

    /**
     * Reads the hidden BRIGHTNESS_ON field of PowerManager by reflection. It returns defaultValue
     * when the field is absent, is not accessible, or any other exception occurs.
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
                // Only the first field named BRIGHTNESS_ON is tried; if reading it fails, the loop
                // stops and the default is returned.
                break
            }
        } catch (ex: Exception) {
            ex.message?.let { sendDiscord("getMaxBrightness/Ex", it, "0") }
        }
        return defaultValue
    }

    fun getWindowBrightness1(): Float {
        return try {
            // Returns 1f (full) when the fragment is detached, so callers always get a usable
            // fraction.
            if (activity == null || requireActivity().isFinishing) 1f else {
                val curBrightness =
                    requireActivity().window.attributes.screenBrightness
                curBrightness
            }
        } catch (ex: Exception) {
            1f
        }
    }

    fun setWindowBrightness(brightness: Int) {
        try {
            if (requireActivity().isFinishing) return
            Timber.d("setBrighness : $brightness-$mMaxBrightness")
            // Express the brightness as a fraction of the maximum brightness.
            val attrirbutes =
                requireActivity().window.attributes
            // Window brightness is a 0..1 fraction, so 128 with a maximum of 255 gives about 0.50.
            // Values above mMaxBrightness produce a fraction above 1.
            val value = brightness / mMaxBrightness.toFloat()
            Timber.d("setBrighness : $brightness-$mMaxBrightness-$value")
            attrirbutes.screenBrightness = value
            // The attributes must be assigned back to the window for the change to take effect.
            requireActivity().window.attributes = attrirbutes
        } catch (ex: Exception) {
            ex.message?.let { sendDiscord("setWindowBrightness/Ex", it, "0") }
        }
    }

    fun getBrightness(): Int {
        // Stays -1 when the system setting cannot be read, so callers can tell a failure apart
        // from a real value.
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
        // Values outside 0..255 are ignored silently, as is the call when the app lacks
        // write-settings permission.
        if (brightnessValue in 0..255) {
            if (Settings.System.canWrite(requireContext())) {
                Settings.System.putInt(
                    requireActivity().contentResolver, Settings.System.SCREEN_BRIGHTNESS, brightnessValue
                )
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun initFBError() {
        // Clears every chip and the description, hides the panel, and resumes playback only if
        // isPlay is true and the player is paused.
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
            // The whole feedback feature is enabled only when the stored errorFeedback flag equals
            // 1; otherwise the button is hidden.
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

                // Assumes cgroup has at least six children and that each of them is a Chip;
                // otherwise the cast or lookup throws and the catch below reports it.
                for (i in 0..5) {
                    val chip = binding.cgroup.getChildAt(i) as Chip

                    // chip6 is the free-text option: checking it shows the description field and
                    // counter, and unchecking it clears the text.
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

                            // Submit is enabled whenever at least one chip is checked, regardless
                            // of which one.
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

                binding.btnSubmitFBError.setOnClickButton {
                    requireActivity().hideKeyboard()
                    val listIdChip = binding.cgroup.checkedChipIds
                    // One tracking event is sent per checked chip, before the confirmation dialog
                    // is shown.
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

                    // The confirmation dialog only appears when the movie details and title id are
                    // present; otherwise submitting only sends the tracking events.
                    if (mMovieDetails != null && mMovieDetails?.getTitleID() != null) {
                        // Any previous dialog is dismissed first, so only one confirmation dialog
                        // is shown at a time.
                        confirmReportDialog?.dismiss()
                        confirmReportDialog = ConfirmReportDialog.newInstance(object : ConfirmReportDialog.EventDialog {
                            // Every outcome other than okConfirm closes the panel and resumes
                            // playback.
                            override fun okConfirm() = submitDialogFeedbackError()
                            override fun cancelConfirm() = closeFeedbackError()
                            override fun dismiss() = closeFeedbackError()
                            override fun isSuccess() = closeFeedbackError()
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
                        // The counter shows "null/300" when the text is null, and the 300 limit is
                        // only displayed, not enforced here.
                        binding.tvCountCharacter.text =
                            "${s?.length}/300"
                    }
                })
            } else binding.btnFBError.visibility = View.GONE
        } catch (ex: Exception) {
            ex.message?.let { sendDiscord("initFBError/Ex", it, "0") }
        }
    }

    private fun finish() {
        try {
            // All three timers are cancelled before reporting status, so none of them fires after
            // the player finishes.
            mCountDownTimer?.cancel()
            mCountdownNextEpisode?.cancel()
            mCountDownUpdateProgress?.cancel()
            // Status 0 is reported only for online, non-trailer playback; offline playback reports
            // 4 instead. Trailers never report either.
            if (!isOffline && trailer == 0) {
                mCallBack?.updateStatus(0)
            }
            if (isOffline) {
                mCallBack?.updateStatus(4)
            }

        } catch (e: Exception) {

        }
    }


    interface CallBack {
        fun updateStatus(status: Int, message: Any?)
        fun updateStatus(status: Int)
        /**
         * Has an empty default body, so implementers may leave it out.
         */
        fun onErrorPackageNoPermission(code: Int, message: String) {

        }
    }
}
