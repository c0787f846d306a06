/*
 * Shows a one-button dialog with an icon, title and message, filled from values passed to
 * newInstance before it is shown. initValue applies the root layout first, then wires the close
 * button, then copies the stored strings and drawable into the bound views. Pressing close
 * notifies the listener and then dismisses the dialog.
 */
package vn.zennorex.app.app_new.ui.dialog

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseDialog
import vn.zennorex.app.app_new.utils.initLayoutNew
import vn.zennorex.app.databinding.DialogConfirmIconSmallBinding

class ConfirmIconSmallDialog : BaseDialog<DialogConfirmIconSmallBinding>() {
	private var listener: EventDialog? = null
	private var title: String = ""
	private var icon: Drawable? = null
	private var textButton: String = ""
	private var message: String = ""

	companion object {
		/**
		 * The values are kept only in instance fields, not in fragment arguments. Empty strings
		 * and a null icon mean the view keeps its layout content, except the button, which falls
		 * back to the close string.
		 */
		fun newInstance(
			title: String = "",
			message: String = "",
			textButton: String = "",
			icon: Drawable? = null,
			listener: EventDialog
		): ConfirmIconSmallDialog {
			return ConfirmIconSmallDialog().apply {
				this.listener = listener
				this.title = title
				this.icon = icon
				this.textButton = textButton
				this.message = message
			}
		}
	}

	fun interface EventDialog {
		fun onClickClose()
	}

	override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogConfirmIconSmallBinding get() {
		return DialogConfirmIconSmallBinding::inflate
	}

	override fun initValue(savedInstanceState: Bundle?) {
		init()
		initListener()
		initDataToViews()
	}

	private fun init() {
		dialogMain?.apply {
			initLayoutNew(binding.layoutRoot)
		}
	}

	private fun initListener() {
		binding.btnClose.setOnClickButton {
			// This is a null-checked call, so when no listener is held the press still dismisses
			// the dialog.
			listener?.onClickClose()
			dismiss()
		}
	}

	private fun initDataToViews() {
		// An empty title leaves the layout's own title text, while an empty message hides the
		// message view so no blank line remains.
		if (title.isNotEmpty()) {
			binding.tvTitle.text = title
		}
		if (message.isNotEmpty()) {
			binding.tvMessage.text = message
		} else {
			binding.tvMessage.visibility = View.GONE
		}
		if (textButton.isNotEmpty()) {
			binding.btnClose.setTextButton(textButton)
		} else {
			binding.btnClose.setTextButton(getString(R.string.str_close))
		}
		if (icon != null) {
			binding.imgIcon.setImageDrawable(icon)
		}
	}

	override fun initFirst() {
	}

	override val isFullScreenTheme: Boolean get() {
		return true
	}
}
