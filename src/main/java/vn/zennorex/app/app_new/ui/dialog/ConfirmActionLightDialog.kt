/*
 * Shows a confirmation dialog with an optional title, message and button labels, and reports which
 * button was pressed to a listener supplied by the caller. Callers build it through newInstance,
 * which copies the texts and the listener into private fields. initValue then lays out the root,
 * pushes those texts into the bound views and wires the two buttons, in that order. Each button
 * calls its listener method first and then dismisses the dialog, so the callback runs while the
 * dialog is still showing.
 */
package vn.zennorex.app.app_new.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import vn.zennorex.app.app_new.core.BaseDialog
import vn.zennorex.app.app_new.utils.initLayoutNew
import vn.zennorex.app.app_new.utils.extension.gone
import vn.zennorex.app.app_new.utils.extension.visible
import vn.zennorex.app.databinding.DialogConfirmActionLightBinding

class ConfirmActionLightDialog : BaseDialog<DialogConfirmActionLightBinding>() {

    /**
     * Nullable, so the button callbacks are skipped when no listener was set, as with an instance
     * built by the plain constructor; the dialog still dismisses.
     */
    private var listener: EventDialog? = null

    /**
     * An empty string means "use the layout as inflated": an empty title or message hides its
     * view, and an empty button label keeps the layout's default text.
     */
    private var title = ""
    private var message = ""
    private var textConfirm = ""
    private var textCancel = ""

    companion object {
        fun newInstance(
            title: String = "",
            message: String = "",
            textConfirm: String = "",
            textCancel: String = "",
            listener: EventDialog
        ): ConfirmActionLightDialog {
            val dialog = ConfirmActionLightDialog()
            dialog.title = title
            dialog.message = message
            dialog.textConfirm = textConfirm
            dialog.textCancel = textCancel
            dialog.listener = listener
            return dialog
        }
    }

    interface EventDialog {
        fun onClickAction()
        fun onClickCancel()
    }

    override fun initValue(savedInstanceState: Bundle?) {
        init()
        setDataToViews()
        initListener()
    }

    private fun init() {
        dialogMain?.let {
            it.initLayoutNew(
                layoutRoot = binding.layoutRoot
            )
        }
    }

    private fun setDataToViews() {
        // Example: title "" calls gone() on tvTitle, while title "Delete?" makes it visible with
        // that text; the visible() call is needed because a view hidden earlier would otherwise
        // stay hidden.
        if (title.isNotEmpty()){
            binding.tvTitle.visible()
            binding.tvTitle.text = title
        } else  binding.tvTitle.gone()

        if (message.isNotEmpty()){
            binding.tvMessage.visible()
            binding.tvMessage.text = message
        } else  binding.tvMessage.gone()

        // Button labels are only replaced, never hidden, so both buttons always stay present.
        if (textConfirm.isNotEmpty()){
            binding.btnAction.setTextButton(textConfirm)
        }
        if (textCancel.isNotEmpty()){
            binding.btnCancel.setTextButton(textCancel)
        }
    }

    private fun initListener() {
        binding.btnAction.setOnClickButton {
            listener?.onClickAction()
            dismiss()
        }

        binding.btnCancel.setOnClickButton {
            listener?.onClickCancel()
            dismiss()
        }
    }

    override fun initFirst() {

    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogConfirmActionLightBinding get() {
        return DialogConfirmActionLightBinding::inflate
    }

    override val isFullScreenTheme: Boolean get() {
        return true
    }
}
