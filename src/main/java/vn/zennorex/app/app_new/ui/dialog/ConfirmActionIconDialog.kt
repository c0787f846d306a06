/*
 * Shows a full-screen confirmation dialog with an icon, a message, an optional note and confirm
 * and cancel buttons. newInstance puts the arguments and the callback listener into fields.
 * initValue then lays out the root, fills the views from the arguments and wires the buttons.
 * Button clicks and any dismissal are reported back through EventDialog.
 */
package vn.zennorex.app.app_new.ui.dialog

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseDialog
import vn.zennorex.app.app_new.utils.asColor
import vn.zennorex.app.app_new.utils.initLayoutNew
import vn.zennorex.app.app_new.utils.extension.gone
import vn.zennorex.app.app_new.utils.extension.setBoldString
import vn.zennorex.app.app_new.utils.extension.visible
import vn.zennorex.app.databinding.DialogConfirmActionIconBinding

class ConfirmActionIconDialog : BaseDialog<DialogConfirmActionIconBinding>(), View.OnClickListener {
    private var args: ArgumentConfirmActionIcon? = null

    private var listener: EventDialog? = null

    companion object {
        /**
         * Use this rather than the bare constructor, because without args setDataToViews dismisses
         * the dialog straight away.
         */
        fun newInstance(args: ArgumentConfirmActionIcon, listener: EventDialog): ConfirmActionIconDialog {
            val dialog = ConfirmActionIconDialog()
            dialog.listener = listener
            dialog.args = args
            return dialog
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogConfirmActionIconBinding
        get() = DialogConfirmActionIconBinding::inflate

    override fun initFirst() {

    }

    override fun initValue(savedInstanceState: Bundle?) {
        dialogMain?.let {
            it.initLayoutNew(binding.layoutRoot)
        }
        // Views are filled before the click handlers are attached, and both need the binding that
        // the base dialog supplies.
        setDataToViews()
        initListener()
    }

    override val isFullScreenTheme: Boolean get() = true

    private fun setDataToViews() {
        if (args != null) {
            // Each string in messageBold is spread as a separate vararg to setBoldString, and an
            // empty list passes no extras.
            binding.tvMessage.setBoldString(args?.message ?: "", R.color.white.asColor(requireContext()), false, *(args?.messageBold?.toTypedArray() ?: arrayOf()))
            // The note view shows only for non-empty text. For example, the default note "" has
            // length 0, so tvNote is hidden.
            if ((args?.note?.length ?: 0) > 0) {
                binding.tvNote.visible()
                binding.tvNote.setBoldString(args?.note ?: "", R.color.colorTextGray09.asColor(requireContext()), false, *(args?.noteBold?.toTypedArray() ?: arrayOf()))
            } else {
                binding.tvNote.gone()
            }

            binding.btnConfirm.setTextButton(args?.textButtonConfirm.orEmpty())
            binding.btnCancel.setTextButton(args?.textButtonCancel.orEmpty())
            binding.imgIcon.setImageDrawable(args?.icon)
        } else {
            dismiss()
        }

    }

    private fun initListener() {
        binding.btnConfirm.setOnClickButton {
            listener?.onClickConfirm()
            // The listener runs first. The dialog closes only when the flag is true, so with false
            // it stays open after confirm.
            if (args?.dismissWhenConfirm == true) {
                dismiss()
            }
        }

        binding.btnCancel.setOnClickButton {
            listener?.onClickCancel()
            // Cancel always closes the dialog after notifying the listener.
            dismiss()
        }
    }

    override fun onClick(v: View?) {
    }

    /**
     * Forwards every dismissal, whether from confirm, cancel or elsewhere, to the listener's
     * onDismiss.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismiss()
    }

    interface EventDialog {
        fun onClickCancel()
        fun onClickConfirm()
        /**
         * Has an empty default body, so implementers only need to handle the two click callbacks.
         */
        fun onDismiss() {}
    }

    data class ArgumentConfirmActionIcon(
        var message: String = "",
        var note: String = "",
        var textButtonConfirm: String = "",
        var textButtonCancel: String = "",
        var icon: Drawable? = null,
        val dismissWhenConfirm: Boolean = true,
        var messageBold: List<String> = emptyList(),
        var noteBold: List<String> = emptyList(),
    )

}
