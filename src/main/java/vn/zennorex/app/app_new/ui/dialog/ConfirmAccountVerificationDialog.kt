/*
 * Shows a full-screen confirmation dialog for a phone number and reports the user's choice to a
 * caller-supplied listener. The caller creates it through newInstance, which stores the phone and
 * the listener before the dialog is shown. When it opens, the subtitle is built with the formatted
 * number drawn in bold white, and all three buttons are routed to the one onClick handler. Confirm
 * and send-via-SMS go ahead only when the network is connected. Change-phone always goes ahead,
 * and every action that goes ahead closes the dialog.
 */
package vn.zennorex.app.app_new.ui.dialog

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseDialog
import vn.zennorex.app.app_new.utils.FontUtils
import vn.zennorex.app.app_new.utils.NetworkUtils
import vn.zennorex.app.app_new.utils.setTransStatusAndNavigationBar
import vn.zennorex.app.app_new.utils.formatPhoneNumber
import vn.zennorex.app.app_new.utils.toast
import vn.zennorex.app.databinding.DialogConfirmAccountVerificationBinding

/**
 * Dialog xác thực bằng số điện thoại
 */

class ConfirmAccountVerificationDialog : BaseDialog<DialogConfirmAccountVerificationBinding>(),
    View.OnClickListener {

    /**
     * Callbacks fired from onClick, each one just before the dialog dismisses itself.
     */
    interface EventDialog {
        fun onClickConfirm()
        fun onClickSendViaSMS()
        fun onClickChangePhone()
    }


    private var listener: EventDialog? = null
    /**
     * Stays empty unless newInstance sets it, and an empty number is still formatted into the
     * subtitle.
     */
    private var phone = ""

    companion object {
        fun newInstance(phone: String, listener: EventDialog): ConfirmAccountVerificationDialog {
            return ConfirmAccountVerificationDialog().apply {
                this.listener = listener
                this.phone = phone
            }
        }
    }


    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogConfirmAccountVerificationBinding get() {
        return DialogConfirmAccountVerificationBinding::inflate
    }


    /**
     * The subtitle text is set before the listeners are attached, so the buttons have no handler
     * until both steps have run.
     */
    override fun initValue(savedInstanceState: Bundle?) {
        dialogMain?.setTransStatusAndNavigationBar()
        init()

        initListener()
    }

    private fun init() {
        val phoneNumber = phone.formatPhoneNumber()

        // The formatted number replaces the placeholder in the string resource, so the span
        // offsets below depend on that resource's text.
        val subtitle =
            String.format(getString(R.string.subtitle_dialog_confirm_account_verification), phoneNumber)

        val ssb = SpannableStringBuilder()
        ssb.append(subtitle)
        // Highlights the phone number, which starts at offset 37 of the subtitle
        ssb.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                // Only styling is changed here: white colour, bold font, no underline. onClick is
                // empty, so the span is decorative.
                ds.color = ContextCompat.getColor(context!!, R.color.white)
                FontUtils.applyBold(context, ds)
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {

            }

        }, 37, phoneNumber.length + 37, 0)
        // The span runs from 37 to 37 plus the number's length. For example, a 12-character
        // formatted number covers offsets 37 to 49.
        binding.tvSubTitle.text = ssb
    }

    private fun initListener() {
        binding.apply {
            btnConfirm.setOnClickListener(this@ConfirmAccountVerificationDialog)
            btnSendOTPType.setOnClickListener(this@ConfirmAccountVerificationDialog)
            btnChangePhone.setOnClickListener(this@ConfirmAccountVerificationDialog)
        }
    }

    /**
     * Views with any other id, or a null view, fall through the when and do nothing.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnSendOTPType -> {
                // When offline, only a toast is shown, the listener is not called and the dialog
                // stays open so the user can retry.
                if (NetworkUtils.isNetworkConnected()) {
                    listener?.onClickSendViaSMS()
                    dismiss()
                } else toast(getString(R.string.lost_internet_connection_please_check_again))
            }
            // This path has no network check, because changing the number does not need a
            // connection here.
            R.id.btnChangePhone -> {
                listener?.onClickChangePhone()
                dismiss()
            }
            R.id.btnConfirm -> {
                if (NetworkUtils.isNetworkConnected()) {
                    listener?.onClickConfirm()
                    dismiss()
                } else toast(getString(R.string.lost_internet_connection_please_check_again))
            }
        }
    }

    override fun initFirst() {
        setMarginDialog(0)
        // Touches outside the dialog do not cancel it, so the user must press one of the three
        // buttons.
        setTouchCancel(false)
        // Full screen: the margin, touch, size and gravity settings around this line.
        setDialogMatchParent(true)
        setGravityDialog(Gravity.CENTER)

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The full-screen style is applied right after the base onCreate runs.
        setStyleDialog(R.style.DialogFullScreenCustom)
    }

}
