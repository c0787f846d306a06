/*
 * Shows a full-screen promotion banner that closes itself after a countdown and sends taps on the
 * banner to a link. newInstance puts the promotion, banner and listener in fields. initValue then
 * fits the layout, logs a view event, shows the close checkbox only to logged-in users, loads the
 * banner or dismisses, and starts the timer. The timer is cancelled in onStop and restarted in
 * onResume from the seconds it last had left, so it does not count while the dialog is stopped. On
 * destroy, a checked box from a logged-in user is passed to onHiddenToday with the promotion id.
 */
package vn.zennorex.app.app_new.ui.dialog

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseDialog
import vn.zennorex.app.app_new.model.popup_promotion.ItemPopupPromotionModel
import vn.zennorex.app.app_new.model.popup_promotion.PopupPromotionModel
import vn.zennorex.app.app_new.utils.ImageLoader
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.extension.gone
import vn.zennorex.app.app_new.utils.extension.visible
import vn.zennorex.app.app_new.utils.initLayoutNew
import vn.zennorex.app.app_new.utils.startCustomTabChrome
import vn.zennorex.app.app_new.utils.tracking.TrackingAppManager
import vn.zennorex.app.databinding.DialogPromotionBinding
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.utils.ImageUtils
import vn.zennorex.tracking.utils.ScreenIDUtils

class PromotionDialog : BaseDialog<DialogPromotionBinding>(), View.OnClickListener {


    interface EventDialog {
        fun onClickDeepLink(link: String)
        fun onHiddenToday(popupPromotionId:String)
    }

    private var listener: EventDialog? = null
    private var dataBanner: ItemPopupPromotionModel? = null
    private var dataPromotion: PopupPromotionModel? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * Whole seconds left at the latest tick, truncated, so a tick at 4300 ms stores 4; onResume
     * restarts the timer from this value.
     */
    private var countDownCurrent = 0

    companion object {
        fun newInstance(
            dataPromotion: PopupPromotionModel?,
            dataBanner: ItemPopupPromotionModel?,
            listener: EventDialog
        ): PromotionDialog {
            val fragment = PromotionDialog()
            fragment.dataPromotion = dataPromotion
            fragment.dataBanner = dataBanner
            fragment.listener = listener
            return fragment
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogPromotionBinding get() =
        DialogPromotionBinding::inflate

    override val isFullScreenTheme: Boolean get() {
        return true
    }

    override fun initValue(savedInstanceState: Bundle?) {
        init()
        initAPI()
        initListener()
        initDataToViews()
        // A null promotion or null countdown falls back to 15 seconds, but startCountDownClose
        // still starts nothing when dataPromotion is null or the countdown is 0.
        startCountDownClose(dataPromotion?.countdown ?: 15)
    }

    private fun init() {
        dialogMain?.run {
            this.initLayoutNew(binding.layoutRoot)
        }
        TrackingAppManager.promotionPopup.addTrackingInitViewPromotionPopup(
            ScreenIDUtils.getCurrentScreenID(),
            ScreenIDUtils.getFromScreen(),
            dataBanner?.link.checkNull()
        )
        // The checkbox is only read in onDestroy, where login is checked again before anything is
        // reported.
        if (AccountManager.isLogin(requireContext())) {
            binding.cbClose.visible()
        } else {
            binding.cbClose.gone()
        }
    }

    private fun initListener() {
        binding.imgClose.setOnClickListener(this)
        binding.imgBanner.setOnClickListener(this)
    }

    private fun initDataToViews() {
        // A missing banner and a null or empty image both take the dismiss path.
        if (dataBanner != null && !dataBanner?.image.isNullOrEmpty()) {
            val banner = ImageUtils.imageUrlBuildOriginal(dataBanner?.image.checkNull())
            ImageLoader.loadPortrait(banner, binding.imgBanner)
        } else {
            //Khong co banner khong hien
            dismiss()
        }
    }

    private fun startCountDownClose(countDown: Int) {
        if (dataPromotion != null && countDown != 0) {
            // Countdown is in seconds; 15 becomes 15000 ms with one tick each second. A timer
            // still running, e.g. after a pause without a stop, is cancelled before it is replaced.
            countDownTimer?.cancel()
            countDownTimer = object : CountDownTimer(countDown * 1000.toLong(), 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    countDownCurrent = (millisUntilFinished / 1000).toInt()
                }

                override fun onFinish() {
                    // isVisible keeps the timer from dismissing a dialog that is not currently
                    // shown.
                    if (isVisible) {
                        dismiss()
                    }
                }
            }
            countDownTimer?.start()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imgClose -> {
                dismiss()
            }
            R.id.imgBanner -> {
                // External links open in a Chrome custom tab and leave the dialog open, other
                // links go to the listener as a deep link and close it, and a non-external empty
                // link does nothing.
                if (dataBanner?.externalLink == true) {
                    startCustomTabChrome(requireActivity(), dataBanner?.link.checkNull())
                } else if (dataBanner?.link.checkNull().isNotEmpty()) {
                    listener?.onClickDeepLink(dataBanner?.link.checkNull())
                    dismiss()
                }
            }
        }
    }

    override fun initFirst() {
        setTouchCancel(true)
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        // Both the checkbox and the login state must hold at destroy time, and with no listener
        // the choice is not reported.
        if (binding.cbClose.isChecked && AccountManager.isLogin(requireContext())) {
            listener?.onHiddenToday(dataPromotion?.id.checkNull())
        }
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        countDownTimer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Nothing restarts when no tick has run yet or when less than a second was left at the
        // last tick, since both leave countDownCurrent at 0.
        if (countDownCurrent > 0) {
            startCountDownClose(countDownCurrent)
        }
    }


    private fun initAPI() {}

}
