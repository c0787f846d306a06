/*
 * Large variant of the icon confirmation, showing an optional icon, title and message above one
 * close button. initValue sets up the layout, wires the click handler, and then fills the views
 * from the values the factory stored in fields. Unlike the icon dialog, it hides the title view
 * when no title is given and recolors the message.
 */
package vn.zennorex.app.app_new.ui.dialog

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseDialog
import vn.zennorex.app.app_new.utils.initLayoutNew
import vn.zennorex.app.databinding.DialogConfirmIconLargeBinding

class ConfirmIconLargeDialog : BaseDialog<DialogConfirmIconLargeBinding>() {

    companion object {
        fun newInstance(
            title: String = "",
            message: String = "",
            textButton: String = "",
            icon: Drawable? = null,
            listener: EventDialog
        ) = ConfirmIconLargeDialog().also {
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

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogConfirmIconLargeBinding
        get() = DialogConfirmIconLargeBinding::inflate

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
        // Closing notifies the listener, if one is set, and then dismisses.
        binding.btnClose.setOnClickButton {
            listener?.onClickClose()
            dismiss()
        }
    }

    /**
     * Visibility is set in both branches, so the title view's state never depends on the layout
     * default. With title = "", the title view is gone and the message text turns white. A
     * non-empty title leaves the message color from the layout.
     */
    private fun initDataToViews() {
        if (title.isNotEmpty()) {
            binding.tvTitle.visibility = View.VISIBLE
            binding.tvTitle.text = title
        } else {
            binding.tvTitle.visibility = View.GONE
            binding.tvMessage.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        }
        if (message.isNotEmpty()) {
            binding.tvMessage.text = message
        }
        // An empty textButton falls back to the close string resource.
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
