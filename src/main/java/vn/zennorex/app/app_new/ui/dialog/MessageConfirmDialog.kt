/*
 * Shows a full-screen message dialog with an optional title and one close button whose label can
 * be overridden. newInstance stores the message, title, button label and listener on the instance.
 * initValue then applies the layout, hooks the button to notify the listener and dismiss, and
 * fills the views. When the message contains the fixed number string, that part of it becomes a
 * bold, tappable span instead of plain text.
 */
package vn.zennorex.app.app_new.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseDialog
import vn.zennorex.app.app_new.utils.asColor
import vn.zennorex.app.app_new.utils.initLayoutNew
import vn.zennorex.app.app_new.utils.makeCallPhone
import vn.zennorex.app.app_new.utils.extension.gone
import vn.zennorex.app.app_new.utils.extension.setClickableSpan
import vn.zennorex.app.app_new.utils.extension.visible
import vn.zennorex.app.databinding.DialogMessageConfirmBinding

class MessageConfirmDialog : BaseDialog<DialogMessageConfirmBinding>() {

    companion object {
        fun newInstance(
            message: String = "",
            title: String = "",
            textButton: String = "",
            listener: EventDialog
        ): MessageConfirmDialog {
            val dialog = MessageConfirmDialog()
            dialog.listener = listener
            dialog.message = message
            dialog.title = title
            dialog.textButton = textButton
            return dialog
        }
    }

    override fun initFirst() {

    }

    private var listener: EventDialog? = null
    private var message = ""
    private var title = ""
    private var textButton = ""

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogMessageConfirmBinding
        get() = DialogMessageConfirmBinding::inflate


    override fun initValue(savedInstanceState: Bundle?) {
        init()
        initListener()
        initDataToViews()
    }

    private fun init() {
        // dialogMain is nullable. When it is null, the layout step is skipped and the rest of
        // initValue still runs.
        dialogMain?.let {
            it.initLayoutNew(binding.layoutRoot)
        }
    }

    private fun initListener() {
        binding.btnClose.setOnClickButton {
            listener?.onClickClose()
            dismiss()
        }
    }

    private fun initDataToViews() {
        if (message.isNotEmpty()) {
            // For example, "Call 1900 0000 for help" takes this branch. The number is drawn bold
            // in white with no underline, and tapping it passes the same string to makeCallPhone.
            if (message.contains("1900 0000")) {
                try {
                    binding.tvMessage.setClickableSpan(
                        data = message,
                        dataToBold = "1900 0000",
                        onClick = {
                            requireContext().makeCallPhone("1900 0000")
                        },
                        asColor(R.color.white, requireContext()),
                        isUnderlineText = false,
                        isBold = true
                    )
                } catch (_: Exception) {
                    // If building the span throws, the message still appears, as plain text with
                    // no tap action.
                    binding.tvMessage.text = message
                }
            } else {
                binding.tvMessage.text = message
            }
        }
        if (title.isNotEmpty()) {
            binding.tvTitle.visible()
            binding.tvTitle.text = title
        } else {
            // Unlike MaintenanceConfirmDialog, which keeps the layout's text when the title is
            // empty, this dialog hides the title view.
            binding.tvTitle.gone()
        }
        if (textButton.isNotEmpty()) {
            binding.btnClose.setTextButton(textButton)
        } else {
            binding.btnClose.setTextButton(getString(R.string.str_close))
        }
    }

    override val isFullScreenTheme: Boolean get() {
        return true
    }

    interface EventDialog {
        fun onClickClose()
    }
}
