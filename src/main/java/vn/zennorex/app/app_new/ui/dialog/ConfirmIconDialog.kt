/*
 * Shows an optional icon, title and message above a single close button. newInstance stores the
 * values in fields. initValue sets up the layout, then the click handler, and then copies the
 * stored values into the views.
 */
package vn.zennorex.app.app_new.ui.dialog

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseDialog
import vn.zennorex.app.app_new.utils.initLayoutNew
import vn.zennorex.app.databinding.DialogConfirmIconBinding

class ConfirmIconDialog : BaseDialog<DialogConfirmIconBinding>() {
    companion object {
        fun newInstance(
            title: String = "",
            message: String = "",
            textButton: String = "",
            icon: Drawable? = null,
            listener: EventDialog
        ) = ConfirmIconDialog().also {
            it.listener = listener
            it.title = title
            it.icon = icon
            it.textButton = textButton
            it.message = message
        }
    }

    private var listener: EventDialog? = null
    private var title: String = ""
    private var textButton: String = ""
    private var icon: Drawable? = null
    private var message: String = ""

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogConfirmIconBinding
        get() = DialogConfirmIconBinding::inflate

    override fun initValue(savedInstanceState: Bundle?) {
        init()
        initListener()
        initDataToViews()
    }

    private fun init() {
        dialogMain?.initLayoutNew(
            layoutRoot = binding.layoutRoot
        )
    }

    private fun initListener() {
        // The listener, if set, is notified before the dialog is dismissed; with no listener the
        // dialog still dismisses.
        binding.btnClose.setOnClickButton {
            listener?.onClickClose()
            dismiss()
        }
    }

    /**
     * An empty title or message leaves whatever text the layout already holds, and a null icon
     * keeps the layout's image. Only the button label has a fallback, the close string resource.
     * For example, newInstance(message = "Saved", listener = l) sets only the message and shows
     * the default close label.
     */
    private fun initDataToViews() {
        if (title.isNotEmpty()) {
            binding.tvTitle.text = title
        }
        if (message.isNotEmpty()) {
            binding.tvMessage.text = message
        }
        if (textButton.isNotEmpty()) {
            binding.btnClose.setTextButton(textButton)
        } else {
            binding.btnClose.setTextButton(getString(R.string.str_close))
        }
        icon?.let {
            binding.imgIcon.setImageDrawable(it)
        }
    }

    override fun initFirst() {

    }

    override val isFullScreenTheme: Boolean get() = true

    interface EventDialog {
        fun onClickClose()
    }
}
