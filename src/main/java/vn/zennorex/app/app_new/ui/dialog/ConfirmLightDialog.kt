/*
 * Shows a single-action dialog with an optional title and message, filled from values passed to
 * newInstance. initValue applies the root layout, binds the text and then wires the confirm
 * button. Pressing confirm calls onClickAction and then dismisses the dialog.
 */
package vn.zennorex.app.app_new.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import vn.zennorex.app.app_new.core.BaseDialog
import vn.zennorex.app.app_new.utils.initLayoutNew
import vn.zennorex.app.app_new.utils.extension.gone
import vn.zennorex.app.app_new.utils.extension.visible
import vn.zennorex.app.databinding.DialogConfirmLightBinding

class ConfirmLightDialog : BaseDialog<DialogConfirmLightBinding>() {
	private var title = ""
	private var message = ""
	private var textConfirm = ""
	private var listener: EventDialog? = null

	companion object {
		/**
		 * The values are held only in instance fields. Any text left empty falls back to the
		 * layout's default handling in setDataToViews.
		 */
		fun newInstance(
			title: String = "",
			message: String = "",
			textConfirm: String = "",
			listener: EventDialog
		): ConfirmLightDialog {
			return ConfirmLightDialog().apply {
				this.title = title
				this.message = message
				this.textConfirm = textConfirm
				this.listener = listener
			}
		}
	}

	interface EventDialog {
		fun onClickAction()
	}

	override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogConfirmLightBinding get() {
		return DialogConfirmLightBinding::inflate
	}

	override fun initValue(savedInstanceState: Bundle?) {
		init()
		setDataToViews()
		initListener()
	}

	private fun init() {
		dialogMain?.apply {
			initLayoutNew(binding.layoutRoot)
		}
	}

	private fun setDataToViews() {
		// The title and message are each made visible or gone explicitly, so an empty value
		// collapses its view. A title-only dialog, for example, shows no message row.
		if (title.isNotEmpty()) {
			binding.tvTitle.visible()
			binding.tvTitle.text = title
		} else {
			binding.tvTitle.gone()
		}
		if (message.isNotEmpty()) {
			binding.tvMessage.visible()
			binding.tvMessage.text = message
		} else {
			binding.tvMessage.gone()
		}
		// An empty confirm text leaves the button with the label its layout defines.
		if (textConfirm.isNotEmpty()) {
			binding.btnConfirm.setTextButton(textConfirm)
		}
	}

	private fun initListener() {
		binding.btnConfirm.setOnClickButton {
			// This is a null-checked call, so a dialog with no listener still dismisses on press.
			listener?.onClickAction()
			dismiss()
		}
	}

	override fun initFirst() {
	}

	override val isFullScreenTheme: Boolean get() {
		return true
	}
}
