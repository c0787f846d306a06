/*
 * Shows an expired-package notice from the bottom of the screen. Pressing confirm calls the
 * last-transaction-method API, and the result sends the caller to one of two EventDialog callbacks
 * before the dialog closes. The listener is set only in newInstance, so a dialog the system
 * recreates has a null listener and its callbacks are skipped.
 */
package vn.zennorex.app.app_new.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.androidx.viewmodel.ext.android.viewModel
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseDialog
import vn.zennorex.app.app_new.model.LastTransactionMethodModel
import vn.zennorex.app.app_new.model.data_api.DataEmptyPostAPI
import vn.zennorex.app.app_new.ui.view_model.subscription.GetCheckLastTransactionMethodVM
import vn.zennorex.app.app_new.utils.initLayoutNew
import vn.zennorex.app.databinding.DialogExpiredPackageNoticeBinding

class ExpiredPackageNoticeDialog :
    BaseDialog<DialogExpiredPackageNoticeBinding>(),
    View.OnClickListener {

    private var listener: EventDialog? = null

    interface EventDialog {
        fun onShowSubscriptionPlan()
        fun onShowConfirm(data: LastTransactionMethodModel)
    }

    private val getCheckLastTransactionMethodVM: GetCheckLastTransactionMethodVM by viewModel()

    companion object {
        fun newInstance(listener: EventDialog): ExpiredPackageNoticeDialog {
            val dialog = ExpiredPackageNoticeDialog()
            dialog.listener = listener
            return dialog
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogExpiredPackageNoticeBinding
        get() = DialogExpiredPackageNoticeBinding::inflate

    override fun initValue(savedInstanceState: Bundle?) {
        init()
        initAPI()
        initListener()
    }

    private fun initAPI() {
        // The first callback disables cancelling and shows the button spinner. The second hides
        // the spinner. The third forwards non-null data and ignores null data. The fourth opens
        // the subscription plan and dismisses the dialog.
        getCheckLastTransactionMethodVM.observeV2(viewLifecycleOwner, {
            // Cancelling is never turned back on here, so the dialog stays non-cancelable after
            // the first request.
            setCancelableDialog(false)
            binding.btnConfirm.showLoading()
        }, {
            binding.btnConfirm.hideLoading()
        }, { data, _ ->
            doGetLastTransactionMethod(data ?: return@observeV2)
        }, {
            listener?.onShowSubscriptionPlan()
            dismiss()
        })
    }

    private fun init() {
        dialogMain?.let { dialog ->
            dialog.initLayoutNew(binding.layoutRoot)
        }
    }

    private fun initListener() {
        setListenerViews(arrayOf<View>(binding.layoutRoot, binding.imgBack, binding.layoutContent)) {
            when (it) {
                R.id.imgBack -> {
                    dismiss()
                }

                R.id.layoutRoot -> {
                    // Because the request disables cancelling, outside taps stop closing the
                    // dialog once confirm has been pressed.
                    if (isCancelable) {
                        dismiss()
                    }
                }
            }
        }

        binding.btnConfirm.setOnClickButton {
            callApiCheckLastTransactionMethod()
        }
    }


    private fun callApiCheckLastTransactionMethod() {
        // The API takes no request fields, so an empty body is sent.
        getCheckLastTransactionMethodVM.callAPIFlatMapLatest(DataEmptyPostAPI())
    }

    private fun doGetLastTransactionMethod(data: LastTransactionMethodModel) {
        // Only this exact channel opens the plan screen. Any other value goes to confirmation with
        // the full model.
        if (data.data.channelType == "ANDROID_IN_APP_PURCHASE") {
            listener?.onShowSubscriptionPlan()
        } else {
            listener?.onShowConfirm(data)
        }
        // The dialog closes after either route.
        dismiss()
    }

    override fun initFirst() {
        setTouchCancel(true)
        setGravityDialog(Gravity.BOTTOM)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyleDialog(R.style.DialogSlideAnimation)
    }

    override val isFullScreenTheme: Boolean
        get() = true
}
