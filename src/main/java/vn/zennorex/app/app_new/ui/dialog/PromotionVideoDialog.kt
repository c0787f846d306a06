/*
 * Shows a full-screen dialog that plays a list of promotion videos one after another in an
 * embedded player, and logs ad start, end and interaction events through TrackingAppManager.
 * newInstance supplies the list and a click callback. initValue then wires the click handlers,
 * attaches a player listener and opens the item at curIndexPromotion. The listener moves that
 * index forward each time a video finishes, and closes the dialog after the last one or on most
 * errors. curVolume is kept between videos, and the fragment lifecycle callbacks pass start,
 * resume, pause and release on to the player view.
 */
package vn.zennorex.app.app_new.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.branovex.android.player.AbstractPlayerListener
import com.branovex.android.player.PlayerController
import com.branovex.android.player.exceptions.BranovexPlayerException
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseDialog
import vn.zennorex.app.app_new.model.popup_promotion.ItemPopupPromotionModel
import vn.zennorex.app.app_new.utils.tracking.TrackingAppManager
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.initLayoutNew
import vn.zennorex.app.app_new.utils.printLog
import vn.zennorex.app.app_new.utils.startCustomTabChrome
import vn.zennorex.app.app_new.utils.toast
import vn.zennorex.app.app_new.utils.extension.PlayerFunc
import vn.zennorex.app.app_new.utils.extension.gone
import vn.zennorex.app.app_new.utils.extension.visible
import vn.zennorex.app.databinding.DialogPromotionVideoBinding
import vn.zennorex.tracking.utils.ScreenIDUtils

class PromotionVideoDialog :
    BaseDialog<DialogPromotionVideoBinding>() {
    /**
     * Volume put into each new playback bundle. It starts at 0f, so videos open muted until the
     * volume button changes it.
     */
    private var curVolume: Float = 0f
    /**
     * Index into listDataBanner of the current video. Every tracking call reads it, and only the
     * Finished handler moves it forward.
     */
    private var curIndexPromotion = 0
    private var listDataBanner: List<ItemPopupPromotionModel> = emptyList()
    private var listener: EventDialog? = null

    override val bindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean
        ) -> DialogPromotionVideoBinding
        get() = DialogPromotionVideoBinding::inflate

    /**
     * setupPlayer runs before initDataToViews so the listener is already attached when the first
     * video opens and its Preparing and Playing states reach the views.
     */
    override fun initValue(savedInstanceState: Bundle?) {
        init()
        initAPI()
        initListener()
        setupPlayer()

        initDataToViews()
    }

    private fun init() {
        (dialogMain)?.apply {
            initLayoutNew(binding.layoutRoot)
        }
    }

    /**
     * One handler serves all four views and picks the action by the clicked view's id.
     */
    private fun initListener() {
        setListenerViews(
            arrayOf<View>(binding.imgClose, binding.btnVolume, binding.btnPause, binding.playerView)
        ) { id ->
            when (id) {
                R.id.imgClose -> doClickClose()
                R.id.btnVolume -> checkVolume()
                R.id.btnPause -> checkPausePlayPlayer()
                R.id.playerView -> doClickPlayerView()
            }
        }
    }

    /**
     * Logs a close interaction for the current item, passing true as the fifth argument, before
     * releasing the player and dismissing.
     */
    private fun doClickClose() {
        val itemModel = listDataBanner.getOrNull(curIndexPromotion)

        TrackingAppManager.adsSale.addTrackingInteractWithAds(
            ScreenIDUtils.getFromScreenHome(),
            TrackingAppManager.adsSale.getAdsType(false),
            checkNull(itemModel?.campaignName),
            checkNull(itemModel?.adsName),
            true
        )
        dismissPopup()
    }

    /**
     * A tap does nothing when the current item has no link. An external link pauses playback and
     * opens in a Custom Tab while the dialog stays open. Any other link goes to the listener, and
     * then the dialog closes.
     */
    private fun doClickPlayerView() {
        val itemModel = listDataBanner.getOrNull(curIndexPromotion)
        val linkDeepLink = checkNull(itemModel?.link)
        if (linkDeepLink.isNotEmpty()) {
            TrackingAppManager.adsSale.addTrackingInteractWithAds(
                ScreenIDUtils.getFromScreenHome(),
                TrackingAppManager.adsSale.getAdsType(false),
                checkNull(itemModel?.campaignName),
                checkNull(itemModel?.adsName),
                false,
                true
            )
            if (itemModel?.externalLink == true) {
                if (binding.playerView.playerController.isPlaying) {
                    binding.playerView.playerController.pause()
                }
                startCustomTabChrome(requireActivity(), checkNull(linkDeepLink))
            } else {
                listener?.onClickDeepLink(checkNull(linkDeepLink))
                dismissPopup()
            }
        }
    }

    /**
     * Opens the video at the current index, which is 0 the first time the dialog is shown.
     */
    private fun initDataToViews() {
        val itemModel = listDataBanner.getOrNull(curIndexPromotion)

        playUlrPromotion(checkNull(itemModel?.video))
    }

    private fun setupPlayer() {
        binding.playerView.playerController.addPlayerListener(object :
            AbstractPlayerListener() {
            override fun onError(exception: BranovexPlayerException) {
                // error types 20 and 21 are ignored
                if (exception.type == 20 || exception.type == 21) {
                    return
                }
                toast(getString(R.string.message_error))
                dismissPopup()
            }

            // Example with three items: when index 0 or 1 finishes, the next video opens; when
            // index 2 (size - 1) finishes, the dialog closes. The ended event is logged before the
            // index changes.
            override fun onStateChanged(state: PlayerController.State) {
                when (state) {
                    PlayerController.State.Finished -> {
                        val itemModel = listDataBanner.getOrNull(curIndexPromotion)
                        TrackingAppManager.adsSale.addTrackingAdsEnded(
                            ScreenIDUtils.getFromScreenHome(),
                            TrackingAppManager.adsSale.getAdsType(false),
                            checkNull(itemModel?.campaignName),
                            checkNull(itemModel?.adsName)
                        )
                        if (curIndexPromotion < (listDataBanner.size - 1)) {
                            curIndexPromotion++
                            playUlrPromotion(checkNull(listDataBanner.getOrNull(curIndexPromotion)?.video))
                        } else {
                            dismissPopup()
                        }
                    }
                    // Hides the loading indicator once frames play; btnPause is selected while
                    // playing and cleared on Pausing.
                    PlayerController.State.Playing -> {
                        binding.prgLoading.gone()
                        binding.btnPause.isSelected = true
                    }
                    PlayerController.State.Pausing -> {
                        binding.btnPause.isSelected = false
                    }
                    PlayerController.State.Preparing -> {
                        binding.prgLoading.visible()
                    }
                    else -> {
                    }
                }
            }
        })
    }

    /**
     * When the URL is empty, nothing is tracked and nothing is opened.
     */
    private fun playUlrPromotion(url: String) {
        try {
            if (url.isNotEmpty()) {
                val itemModel = listDataBanner.getOrNull(curIndexPromotion)
                TrackingAppManager.adsSale.addTrackingAdsStarted(
                    ScreenIDUtils.getFromScreenHome(),
                    TrackingAppManager.adsSale.getAdsType(false),
                    checkNull(itemModel?.campaignName),
                    checkNull(itemModel?.adsName)
                )
                // The current playback is released before the next bundle opens. curVolume goes
                // into the bundle, so the mute state carries over to the next video.
                binding.playerView.playerController.release()
                binding.playerView.playerController.open(PlayerFunc.getBundleLink(url, curVolume))
            }
        } catch (e: Exception) {
            printLog(e)
        }
    }

    /**
     * Chooses pause or play from isPlaying. The button's selected state is updated by the
     * listener's Playing and Pausing states, not here.
     */
    private fun checkPausePlayPlayer() {
        if (binding.playerView.playerController.isPlaying) {
            binding.playerView.playerController.pause()
        } else {
            binding.playerView.playerController.play()
        }
    }

    /**
     * Reads the controller's live volume, not curVolume. A volume of 0f switches to 1f and selects
     * the button; any other value mutes. curVolume follows, so the next video opens at the same
     * level.
     */
    private fun checkVolume() {
        if (binding.playerView.playerController.volume == 0f) {
            binding.btnVolume.isSelected = true
            curVolume = 1f
            binding.playerView.playerController.volume = curVolume
        } else {
            binding.btnVolume.isSelected = false
            curVolume = 0f
            binding.playerView.playerController.volume = curVolume
        }
    }

    /**
     * Releases the player before dismissing. onDismiss releases it again and also frees it through
     * the lifecycle delegate.
     */
    private fun dismissPopup() {
        binding.playerView.playerController.release()
        dismiss()
    }

    /**
     * Taps outside the dialog do not cancel it; it closes only through the paths in this class.
     */
    override fun initFirst() {
        setTouchCancel(false)
    }

    override fun onStart() {
        super.onStart()

        binding.playerView.lifecycleDelegate.start()
    }

    /**
     * Only pauses the controller when it is playing; onResume resumes through the lifecycle
     * delegate.
     */
    override fun onPause() {
        super.onPause()

        if (binding.playerView.playerController.isPlaying) {
            binding.playerView.playerController.pause()
        }
    }

    override fun onResume() {
        super.onResume()

        binding.playerView.lifecycleDelegate.resume()
    }

    /**
     * Runs on every dismissal, so the player is released and freed whatever triggered the close.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        binding.playerView.playerController.release()
        binding.playerView.lifecycleDelegate.releasePlayer()
    }

    private fun initAPI() {

    }

    override val isFullScreenTheme: Boolean get() {
        return true
    }

    /**
     * Receives links of items that are not external; the dialog dismisses right after the call.
     */
    interface EventDialog {
        fun onClickDeepLink(link: String)
    }

    companion object {
        /**
         * Sets the list and the listener straight on the new instance's fields before it is shown.
         */
        fun newInstance(
            listDataBanner: List<ItemPopupPromotionModel>,
            listener: EventDialog
        ): PromotionVideoDialog {
            val dialogFragment = PromotionVideoDialog()
            dialogFragment.listDataBanner = listDataBanner
            dialogFragment.listener = listener
            return dialogFragment
        }
    }
}
