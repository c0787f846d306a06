/*
 * Shows a full-screen player error dialog whose title embeds an error code and whose close and
 * retry buttons notify a caller's listener, then dismiss. newInstance stores the code and
 * listener; initValue then sets the layout, wires the buttons and fills the text, in that order.
 */
package vn.zennorex.app.app_new.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseDialog
import vn.zennorex.app.app_new.utils.fromHtml
import vn.zennorex.app.app_new.utils.initLayoutNew
import vn.zennorex.app.databinding.DialogPlayerErrorBinding

class PlayerErrorDialog : BaseDialog<DialogPlayerErrorBinding>() {

    private var errorCode: String = ""
    private var listener: EventDialog? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogPlayerErrorBinding =
        DialogPlayerErrorBinding::inflate

    override val isFullScreenTheme: Boolean get() {
        return true
    }

    override fun initValue(savedInstanceState: Bundle?) {
        init()
        initListener()
        initDataToViews()
    }

    private fun init() {
        // Passes the root layout to initLayoutNew on dialogMain, and skips the step when
        // dialogMain is null.
        dialogMain?.let { it.initLayoutNew(binding.layoutRoot) }
    }

    private fun initListener() {
        binding.btnClose.setOnClickButton {
            // The listener runs before dismiss, so each callback sees the dialog still open.
            listener?.onClickClose()
            dismiss()
        }

        binding.btnTryAgain.setOnClickButton {
            listener?.onClickTryAgain()
            dismiss()
        }
    }

    private fun initDataToViews() {
        // The resource is a format pattern that receives errorCode as its one argument, and the
        // formatted result is then parsed as HTML.
        binding.tvTitle.text =
            fromHtml(java.lang.String.format(getString(R.string.string_code_error_player), errorCode).toString()!!)
        binding.tvMessage.text =
            fromHtml(getString(R.string.content_error_player))
    }

    override fun initFirst() {

    }

    companion object {
        fun newInstance(
            errorCode: String,
            listener: EventDialog
        ): PlayerErrorDialog {
            val fragment = PlayerErrorDialog()
            fragment.errorCode = errorCode
            fragment.listener = listener
            return fragment
        }
    }

    interface EventDialog {
        fun onClickClose()
        fun onClickTryAgain()
    }
}
