/*
 * Shows an age confirmation dialog with fixed content, whose two buttons report to a listener
 * passed to newInstance. initValue lays out the root against dialogMain, when it exists, and then
 * wires the buttons. Each click calls onClickConfirm or onClickCancel and then dismisses the
 * dialog.
 */
package vn.zennorex.app.app_new.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import vn.zennorex.app.app_new.core.BaseDialog
import vn.zennorex.app.app_new.utils.initLayoutNew
import vn.zennorex.app.databinding.DialogConfirmAgeToAccessMovieStoreBinding

class ConfirmAgeToAccessMovieStoreDialog : BaseDialog<DialogConfirmAgeToAccessMovieStoreBinding>() {

    /**
     * Set only by newInstance; when it is null, a click just dismisses the dialog.
     */
    private var listener: EventDialog? = null

    companion object {
        fun newInstance(listener: EventDialog): ConfirmAgeToAccessMovieStoreDialog {
            val dialog = ConfirmAgeToAccessMovieStoreDialog()
            dialog.listener = listener
            return dialog
        }
    }

    interface EventDialog {
        fun onClickConfirm()
        fun onClickCancel()
    }

    override fun initValue(savedInstanceState: Bundle?) {
        init()
        initListener()
    }

    private fun init() {
        dialogMain?.let {
            it.initLayoutNew(
                layoutRoot = binding.layoutRoot
            )
        }
    }

    private fun initListener() {
        // The callback runs before dismiss, so the caller can react while the dialog is still
        // attached.
        binding.btnConfirm.setOnClickButton {
            listener?.onClickConfirm()
            dismiss()
        }

        binding.btnCancel.setOnClickButton {
            listener?.onClickCancel()
            dismiss()
        }
    }

    override fun initFirst() {

    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogConfirmAgeToAccessMovieStoreBinding get() {
        return DialogConfirmAgeToAccessMovieStoreBinding::inflate
    }

    override val isFullScreenTheme: Boolean get() {
        return true
    }
}
