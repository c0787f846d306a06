/*
 * Shows a message with a single confirm button for a forced update. The factory normalizes the
 * message and stores the callback. initValue writes the message into the layout and then attaches
 * the button handler.
 */
package vn.zennorex.app.app_new.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import vn.zennorex.app.app_new.core.BaseDialog
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.initLayoutNew
import vn.zennorex.app.databinding.DialogConfirmForceUpdateBinding

class ConfirmForceUpdateDialog : BaseDialog<DialogConfirmForceUpdateBinding>() {
    companion object {
        fun newInstance(
            message: String?,
            listener: EventDialog
        ) = ConfirmForceUpdateDialog().also {
            // checkNull is applied so that the String? argument can be stored in the non-null
            // message field.
            it.message = message.checkNull()
            it.listener = listener
        }
    }

    private var listener: EventDialog? = null
    private var message = ""

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogConfirmForceUpdateBinding
        get() = DialogConfirmForceUpdateBinding::inflate

    override fun initValue(savedInstanceState: Bundle?) {
        init()
        initListener()
    }

    private fun init() {
        dialogMain?.initLayoutNew(
            layoutRoot = binding.layoutRoot
        )
        binding.tvMessage.text = message
    }

    private fun initListener() {
        // Unlike the other confirm dialogs, this handler does not call dismiss, so the dialog
        // stays up after the listener runs.
        binding.btnConfirm.setOnClickButton {
            listener?.onClickConfirm()
        }
    }

    override fun initFirst() {

    }

    override val isFullScreenTheme: Boolean get() = true

    interface EventDialog {
        fun onClickConfirm()
    }
}
