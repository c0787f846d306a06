/*
 * Shows a full-screen prompt that lets the user try again or cancel. newInstance attaches an
 * EventDialog, and initValue sizes the root layout and wires both buttons. Each button reports to
 * the listener and then closes the dialog.
 */
package vn.zennorex.app.app_new.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import vn.zennorex.app.app_new.core.BaseDialog
import vn.zennorex.app.app_new.utils.initLayoutNew
import vn.zennorex.app.databinding.DialogConfirmTryAgainBinding

class ConfirmTryAgainDialog : BaseDialog<DialogConfirmTryAgainBinding>() {
    /**
     * Null unless set through newInstance; in that case the buttons only dismiss.
     */
    private var listener: EventDialog? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogConfirmTryAgainBinding get() {
        return DialogConfirmTryAgainBinding::inflate
    }

    companion object{
        fun newInstance(listener: EventDialog): ConfirmTryAgainDialog {
            val ldf = ConfirmTryAgainDialog()
            ldf.listener = listener
            return ldf
        }
    }

    override fun initFirst() {}

    override fun initValue(savedInstanceState: Bundle?) {
        init()
        initListener()
    }

    private fun init() {
        dialogMain?.initLayoutNew(binding.layoutRoot)
    }

    private fun initListener(){
        // The callback runs before dismiss, so the handler runs while the dialog has not yet been
        // dismissed.
        binding.btnTryAgain.setOnClickButton {
            listener?.onClickTryAgain()
            dismiss()
        }
        binding.btnCancel.setOnClickButton {
            listener?.onClickCancel()
            dismiss()
        }
    }

    override val isFullScreenTheme: Boolean get() {
        return true
    }

    interface EventDialog{
        fun onClickTryAgain()
        fun onClickCancel()
    }

}
