/*
 * Shows an overlay for a playing ad: bind registers the view as an ad listener on a
 * PlayerController, and the view appears when an ad starts and hides on completion, error or skip.
 * While an ad is current, each playback-position callback redraws a progress bar, a remaining-time
 * label and a skip button. The skip button stays disabled with a countdown until the ad's skip
 * offset passes. Skip and learn-more clicks act only after setAdApi has supplied an AdApi. An
 * EventAdUI listener is told each time the overlay shows or hides.
 */
package vn.zennorex.app.app_new.ui.views.ima

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.branovex.android.adverts.Ad
import com.branovex.android.adverts.AdApi
import com.branovex.android.adverts.AdInterface
import com.branovex.android.player.PlayerController
import com.branovex.android.player.exceptions.BranovexPlayerException
import com.branovex.utils.TimeUtils
import java.util.Locale
import vn.zennorex.app.app_new.utils.extension.gone
import vn.zennorex.app.app_new.utils.extension.visible
import vn.zennorex.app.databinding.LayoutAdUiBinding

class AdUi : LinearLayout, AdInterface.Listener {

    interface EventAdUI {
        fun onShowAdUi()

        fun onHideAdUi()
    }

    private lateinit var binding: LayoutAdUiBinding
    private var api: AdApi? = null
    private var listener: EventAdUI? = null
    /**
     * Holds the ad now on screen, and is null between ads; position updates are ignored while it
     * is null.
     */
    private var currentAd: Ad? = null

    private var playerController: PlayerController? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        initView(context)
    }

    private fun initView(context: Context) {
        val inflater = LayoutInflater.from(context)
        binding = LayoutAdUiBinding.inflate(inflater, this, true)
        binding.adSkipButton.requestFocus()
        // Does nothing until setAdApi has been called with a non-null API.
        binding.adSkipButton.setOnClickButton {
            api?.let {
                api?.skipAd()
            }
        }
        binding.adLeanMore.setOnClickListener {
            api?.let {
                it.clickthrough()
                // When a controller is bound, the clickthrough also goes to that controller's own
                // ad API.
                playerController?.let {
                    playerController?.adInterface?.adApi?.clickthrough()
                }
            }
        }
    }


    override fun onAdStarted(ad: Ad) {
        currentAd = ad
        visible()
        // currentAd must be set first, or this call returns early; it draws the zero-position
        // state before the first real update arrives.
        onAdPlaybackPositionChanged(0);
        listener?.onShowAdUi()
    }

    override fun onAdCompleted() {
        hideAdUI()
    }

    override fun onAdError(exception: BranovexPlayerException?) {
        hideAdUI()
    }

    override fun onAdSkipped() {
        hideAdUI()
    }


    private fun hideAdUI() {
        gone()
        // Clearing the ad here turns any late position callbacks into no-ops.
        currentAd = null
        listener?.onHideAdUi()
    }

    override fun onAdPlaybackPositionChanged(playbackPositionMs: Long) {
        val ad = currentAd ?: return
        val ms2s = TimeUtils.ms2s(ad.durationMs - playbackPositionMs)
        // Percentage of the ad played, for example 7500 ms of a 30000 ms ad gives 25.
        val progress = 100 * playbackPositionMs / ad.durationMs
        binding.adProgressBar.setProgress(progress.toInt())
        // An ms2s value of 75 formats as 1:15.
        val timeFormat = String.format(Locale.US, "%d:%02d", ms2s / 60, ms2s % 60)
        binding.adTimeProgress.text = "Còn lại : ($timeFormat)"
        // A skip offset of zero or less hides the skip button altogether.
        if (ad.skipTimeOffset > 0) {
            val offset = ad.skipTimeOffset - TimeUtils.ms2s(playbackPositionMs)
            binding.adSkipButton.apply {
                val titleBtn = if (offset > 0) {
                    val offsetB = String.format(Locale.US, "%.0f", offset)
                    "Bỏ qua ($offsetB)"
                } else {
                    "Bỏ qua"
                }
                setTextButton(titleBtn)
                if (offset > 0) {
                    disableButton()
                } else {
                    enableButton()
                }
                visible()
            }
        } else {
            binding.adSkipButton.gone()
        }
    }

    fun setAdApi(adApi: AdApi?) {
        api = adApi
    }

    fun bind(playerController: PlayerController) {
        // Unbinding first keeps this view from staying registered on a previous controller.
        unbind()
        this.playerController = playerController
        playerController.adInterface.addAdListener(this)
    }

    fun unbind() {
        playerController?.let {
            playerController?.adInterface?.removeAdListener(this)
            playerController = null
        }
    }

    fun setListener(listener: EventAdUI) {
        this.listener = listener
    }
}
