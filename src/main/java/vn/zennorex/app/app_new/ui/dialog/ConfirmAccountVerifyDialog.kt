/*
 * Shows a full-screen dialog that asks the user to confirm a phone number, with the formatted
 * number drawn bold and white inside the subtitle. Confirm checks connectivity and then posts the
 * number to PostCheckPhoneOnlyVM. The voiceOTP value in either the response or the error decides
 * whether an error text appears or the listener is told to confirm and the dialog closes. The
 * other buttons pass SMS or change-phone choices to the listener and dismiss, and every dismissal
 * also reports onDismiss. Phone, button mode and listener are set only through newInstance.
 */
package vn.zennorex.app.app_new.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import org.koin.androidx.viewmodel.ext.android.viewModel

import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseDialog
import vn.zennorex.app.app_new.model.data_api.DataCheckPhoneOnlyPostAPI
import vn.zennorex.app.app_new.pref.SessionManager
import vn.zennorex.app.app_new.ui.view_model.account.PostCheckPhoneOnlyVM
import vn.zennorex.app.app_new.utils.FontUtils
import vn.zennorex.app.app_new.utils.NetworkUtils
import vn.zennorex.app.app_new.utils.formatPhoneNumber
import vn.zennorex.app.app_new.utils.initLayoutNew
import vn.zennorex.app.app_new.utils.toast
import vn.zennorex.app.app_new.utils.extension.gone
import vn.zennorex.app.app_new.utils.extension.invisible
import vn.zennorex.app.app_new.utils.extension.isOnConfig
import vn.zennorex.app.app_new.utils.extension.visible
import vn.zennorex.app.databinding.DialogConfirmAccountVerificationBinding

class ConfirmAccountVerifyDialog : BaseDialog<DialogConfirmAccountVerificationBinding>(),
    View.OnClickListener {
    /**
     * Callbacks to the host screen; each one fires at most once per user action, and most are
     * followed by dismiss, so the host also receives onDismiss afterwards.
     */
    interface EventDialog {
        fun onClickConfirm()
        fun onClickSendViaSMS()
        fun onClickChangePhone()
        fun onDismiss()
    }

    /**
     * Stays null unless newInstance sets it; every call uses a safe call, so an unset listener
     * just makes the buttons close the dialog silently.
     */
    private var listener: EventDialog? = null

    private val postCheckPhoneOnlyVM: PostCheckPhoneOnlyVM by viewModel()
    private var phoneParam: String = ""

    /**
     * True labels the secondary button as change phone, false as later; either way the click goes
     * to onClickChangePhone.
     */
    private var isShowChangePhone: Boolean = true

    companion object {
        fun newInstance(
            phone: String,
            isShowChangePhone: Boolean = true,
            listener: EventDialog
        ):
            ConfirmAccountVerifyDialog {
            val dialog = ConfirmAccountVerifyDialog()
            dialog.phoneParam = phone
            dialog.isShowChangePhone = isShowChangePhone
            dialog.listener = listener
            return dialog
        }
    }

    override val bindingInflater: (
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ) -> DialogConfirmAccountVerificationBinding get() {
        return DialogConfirmAccountVerificationBinding::inflate
    }

    /**
     * Observation is registered before the click listeners exist, so the first confirm call always
     * has an observer to receive its result.
     */
    override fun initValue(savedInstanceState: Bundle?) {
        init()
        initAPI()
        initListener()
        initDataToViews()
        checkConfigApp()
    }

    private fun init () {
        dialogMain?.initLayoutNew(binding.layoutContent)
    }

    private fun initAPI() {
        postCheckPhoneOnlyVM.observe(
            viewLifecycleOwner,
            onShowLoading = { binding.btnConfirm.showLoading() },
            onComplete = { binding.btnConfirm.hideLoading() },
            onSuccess = { dataResponse, _, _ ->
                SessionManager.instance.dataTelcoRegister = dataResponse.telco
                if (dataResponse.voiceOTP == 0) {
                    handleVoiceOTP(false)
                } else {
                    handleVoiceOTP(true)
                }

            },
            onError = { _, _, errorData ->
                SessionManager.instance.dataTelcoRegister = errorData.telco
                if (errorData.voiceOTP == 0) {
                    handleVoiceOTP(false)
                } else {
                    handleVoiceOTP(true)
                }
            }
        )
    }

    private fun initDataToViews() {
        val contentString = getString(R.string.subtitle_dialog_confirm_account_verification)
        val phone = phoneParam.formatPhoneNumber()
        val resultContentString = String.format(contentString, phone)

        // Highlight phone number
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(resultContentString)
        // The span has an empty onClick and serves only to restyle the number's text.
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {}
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(context!!, R.color.white)
                FontUtils.applyBold(context, ds)
                ds.isUnderlineText = false
            }
        }
        // The highlight starts at a fixed offset of 37 and covers phone.length characters; a
        // 12-character formatted number spans 37 to 49. It relies on the formatted string placing
        // the number at that offset.
        spannableStringBuilder.setSpan(
            clickableSpan,
            37,
            phone.length + 37,
            0
        )
        binding.tvSubTitle.text = spannableStringBuilder

        if (isShowChangePhone) {
            binding.btnChangePhone.text = getString(R.string.change_phone2)
        } else {
            binding.btnChangePhone.text = getString(R.string.later)
        }
    }

    /**
     * On true, dismiss runs after onClickConfirm, so the host sees onClickConfirm and then
     * onDismiss.
     */
    private fun handleVoiceOTP(status: Boolean) {
        if (status) {
            binding.tvError.gone()
            listener?.onClickConfirm()
            this.dismiss()
        } else {
            binding.tvError.visible()
        }
    }

    /**
     * When the SMS option is off, invisible keeps the button's space in the layout instead of
     * collapsing it.
     */
    private fun checkConfigApp() {
        if (isOnConfig(SessionManager.instance.sessionConfigApp.signupsigninSMSOTP)) {
            binding.btnSendOTPType.visible()
        } else {
            binding.btnSendOTPType.invisible()
        }
    }

    private fun initListener() {
        binding.btnSendOTPType.setOnClickListener(this)
        binding.btnChangePhone.setOnClickListener(this)
        // When offline, only a toast appears and no request is sent, so the loading state never
        // starts.
        binding.btnConfirm.setOnClickButton {
            if (NetworkUtils.isNetworkConnected()) {
                postCheckPhoneOnlyVM.callAPI(DataCheckPhoneOnlyPostAPI().apply { phone = phoneParam })
            } else {
                toast(
                    getString(R.string.lost_internet_connection_please_check_again)
                )
            }
        }
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.btnSendOTPType -> {
                // The SMS path checks connectivity like confirm does, while change phone closes
                // the dialog without any check.
                if (NetworkUtils.isNetworkConnected()) {
                    listener?.onClickSendViaSMS()
                    this.dismiss()
                } else {
                    toast(
                        getString(R.string.lost_internet_connection_please_check_again)
                    )
                }
            }
            R.id.btnChangePhone -> {
                listener?.onClickChangePhone()
                this.dismiss()
            }
        }
    }

    /**
     * The listener is notified before the base class finishes the dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        listener?.onDismiss()
        super.onDismiss(dialog)
    }

    override fun initFirst() {}

    override val isFullScreenTheme: Boolean get() {
        return true
    }
}
