/*
 * Shows a full-screen confirmation dialog with an optional title and message and two buttons, and
 * reports which button was pressed. newInstance stores the texts and listener in private fields.
 * initValue then applies them in order: layout setup, then view text, then click handlers. Each
 * button calls its listener method first and then dismisses the dialog.
 */
package vn.zennorex.app.app_new.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import vn.zennorex.app.app_new.core.BaseDialog
import vn.zennorex.app.app_new.utils.extension.gone
import vn.zennorex.app.app_new.utils.extension.visible
import vn.zennorex.app.app_new.utils.initLayoutNew
import vn.zennorex.app.databinding.DialogConfirmActionDarkBinding

class ConfirmActionDarkDialog : BaseDialog<DialogConfirmActionDarkBinding>() {

    private var title = ""
    private var message = ""
    private var textConfirm = ""
    private var textCancel = ""
    private var listener: EventDialog? = null
    /**
     * The values are assigned to the fields of a new instance after construction. Any text left at
     * its empty default either keeps the layout's own text or hides the view.
     */
    companion object{
        fun newInstance(
            title: String = "",
            message:String ="",
            textConfirm: String = "",
            textCancel: String = "",
            listener: EventDialog
        ): ConfirmActionDarkDialog {
            return ConfirmActionDarkDialog().apply {
                this.title = title
                this.message = message
                this.textConfirm = textConfirm
                this.textCancel = textCancel
                this.listener = listener
            }
        }
    }
    override val bindingInflater:
            (LayoutInflater, ViewGroup?, Boolean) -> DialogConfirmActionDarkBinding = DialogConfirmActionDarkBinding::inflate

    /**
     * onClickAction answers the confirm button and onClickCancel answers the cancel button.
     */
    interface EventDialog {
        fun onClickAction()
        fun onClickCancel()
    }

    override fun initFirst() {

    }

    /**
     * The views read the fields set by newInstance, so those fields must hold their values before
     * this runs.
     */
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
        if (title.isNotEmpty()) {
            binding.tvTitle.visible()
            binding.tvTitle.text = title
        } else {
            binding.tvTitle.gone()
        }
        // message

        if (message.isNotEmpty()) {
            binding.tvMessage.visible()
            binding.tvMessage.text =message
        } else {
            binding.tvMessage.gone()
        }
        // A label is replaced only for non-empty text, so an empty value keeps the label from the
        // layout.
        if(textConfirm.isNotEmpty()) {
            binding.btnAction.setTextButton(textConfirm)
        }

        if(textCancel.isNotEmpty()) {
            binding.btnCancel.setTextButton(textCancel)
        }
    }

    private fun initListener() {
        // If listener is null, the button only dismisses the dialog.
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
