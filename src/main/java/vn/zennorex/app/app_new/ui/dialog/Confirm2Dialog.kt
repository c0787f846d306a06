/*
 * Shows a message with confirm and cancel buttons and notifies the EventDialog only on confirm.
 * newInstance stores the listener and message in plain fields. init later copies the message into
 * tvMessage, so the message must be set before initValue runs. Both buttons dismiss the dialog,
 * and confirm calls onClickConfirm first.
 */
package vn.zennorex.app.app_new.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseDialog
import vn.zennorex.app.app_new.utils.initLayoutNew
import vn.zennorex.app.databinding.DialogConfirm2Binding

class Confirm2Dialog : BaseDialog<DialogConfirm2Binding>(), View.OnClickListener {
    interface EventDialog {
        fun onClickConfirm()
    }

    private var listener: EventDialog? = null
    /**
     * It is read once in init, so changing it after that does not update tvMessage.
     */
    private var _message = ""

    companion object {
        fun newInstance(message: String = "", listener: EventDialog): Confirm2Dialog {
            val dialog = Confirm2Dialog()
            dialog.listener = listener
            dialog._message = message
            return dialog
        }
    }

    override val bindingInflater: (
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ) -> DialogConfirm2Binding
        get() = DialogConfirm2Binding::inflate

    override fun initValue(savedInstanceState: Bundle?) {
        init()
        initListener()
    }

    private fun init() {
        dialogMain?.let {
            it.initLayoutNew(binding.layoutRoot)
        }
        binding.tvMessage.text = _message
    }

    private fun initListener() {
        binding.btnConfirm.setOnClickListener(this)
        binding.btnCancel.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Cancel dismisses without notifying. Confirm notifies and then dismisses. Any other id
        // does nothing.
        when (v?.id) {
            R.id.btnCancel -> {
                dismiss()
            }
            R.id.btnConfirm -> {
                listener?.onClickConfirm()
                dismiss()
            }
        }
    }

    /**
     * Left empty, so unlike ChooseGenderDialog no margin, touch-cancel or gravity is set.
     */
    override fun initFirst() {

    }

    /**
     * Always true for this dialog.
     */
    override val isFullScreenTheme: Boolean get() {
        return true
    }
}
