/*
 * Shows a full-screen confirmation dialog with a title and two buttons, and tells an EventDialog
 * listener which button was pressed. newInstance fills private fields, and initValue applies them
 * to the views and then wires the buttons. Unlike the dark variant, it has no message and never
 * hides the title.
 */
package vn.zennorex.app.app_new.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import vn.zennorex.app.app_new.core.BaseDialog
import vn.zennorex.app.app_new.utils.initLayoutNew
import vn.zennorex.app.databinding.DialogConfirmActionBinding

class ConfirmActionDialog : BaseDialog<DialogConfirmActionBinding>() {

    private var title = ""
    private var textConfirm = ""
    private var textCancel = ""
    private var listener: EventDialog? = null
    companion object{
        fun newInstance(
            title: String = "",
            textConfirm: String = "",
            textCancel: String = "",
            listener: EventDialog
        ): ConfirmActionDialog {
            return ConfirmActionDialog().apply {
                this.title = title
                this.textConfirm = textConfirm
                this.textCancel = textCancel
                this.listener = listener
            }
        }
    }
    override val bindingInflater:
            (LayoutInflater, ViewGroup?, Boolean) -> DialogConfirmActionBinding = DialogConfirmActionBinding::inflate

    interface EventDialog {
        fun onClickAction()
        fun onClickCancel()
    }

    override fun initFirst() {

    }

    override fun initValue(savedInstanceState: Bundle?) {
        init()
        setDataToViews()
        initListener()
    }

    override val isFullScreenTheme: Boolean get() = true

    private fun init() {
        dialogMain?.let {
            it.initLayoutNew(binding.layoutRoot)
        }
    }

    private fun setDataToViews() {
        //title
        if (title.isNotEmpty())
            binding.tvTitle.text = title
        // action

        if(textConfirm.isNotEmpty()) {
            binding.btnAction.setTextButton(textConfirm)
        }

        if(textCancel.isNotEmpty()) {
            binding.btnCancel.setTextButton(textCancel)
        }
    }

    private fun initListener() {
        // The listener runs before dismiss. With a null listener, a click only closes the dialog.
        binding.btnAction.setOnClickButton {
            listener?.onClickAction()
            dismiss()
        }

        binding.btnCancel.setOnClickButton {
            listener?.onClickCancel()
            dismiss()
        }
    }

}
