/*
 * Shows a full-screen player error dialog with a caller-supplied message and a single close button
 * that notifies the listener and then dismisses. newInstance stores the message and listener in
 * fields, which init reads when initValue runs.
 */
package vn.zennorex.app.app_new.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import vn.zennorex.app.app_new.core.BaseDialog
import vn.zennorex.app.app_new.utils.initLayoutNew
import vn.zennorex.app.databinding.DialogPlayerErrorV2Binding

class PlayerErrorV2Dialog : BaseDialog<DialogPlayerErrorV2Binding>() {

    private var message: String = ""
    private var listener: EventDialog? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogPlayerErrorV2Binding =
        DialogPlayerErrorV2Binding::inflate

    override val isFullScreenTheme: Boolean get() {
        return true
    }

    override fun initValue(savedInstanceState: Bundle?) {
        init()
        initListener()
    }

    private fun init() {
        dialogMain?.let { it.initLayoutNew(binding.layoutRoot) }

        // Shows the message verbatim, without the HTML parsing the other dialogs apply.
        binding.tvMessage.text = message
    }

    private fun initListener() {
        binding.btnClose.setOnClickButton {
            // The listener is called before dismiss; if no listener is set, the button only
            // dismisses.
            listener?.onClickClose()
            dismiss()
        }
    }

    override fun initFirst() {

    }

    companion object {
        fun newInstance(
            message: String,
            listener: EventDialog
        ): PlayerErrorV2Dialog {
            val fragment = PlayerErrorV2Dialog()
            fragment.message = message
            fragment.listener = listener
            return fragment
        }
    }

    interface EventDialog {
        fun onClickClose()
    }
}
