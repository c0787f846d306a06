/*
 * Shows a full-screen sign-out confirmation built from DialogConfirmSignOutBinding. A caller
 * creates it through newInstance to attach an EventDialog, and initValue then sizes the root
 * layout and wires the confirm and cancel buttons.
 */
package vn.zennorex.app.app_new.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import vn.zennorex.app.app_new.core.BaseDialog
import vn.zennorex.app.app_new.utils.initLayoutNew
import vn.zennorex.app.databinding.DialogConfirmSignOutBinding

class ConfirmSignOutDialog : BaseDialog<DialogConfirmSignOutBinding>() {
    /**
     * Set only through newInstance; when it is null, confirming shows the loading state but
     * reports to no one.
     */
    private var listener: EventDialog? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogConfirmSignOutBinding get() {
        return DialogConfirmSignOutBinding::inflate
    }

    companion object{
        fun newInstance(listener: EventDialog): ConfirmSignOutDialog {
            val ldf = ConfirmSignOutDialog()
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
        binding.btnConfirm.setOnClickButton {
            // The dialog stays open after confirm, with the button left loading, so closing it is
            // up to whoever handles onClickConfirm.
            binding.btnConfirm.showLoading()
            listener?.onClickConfirm()
        }
        // Cancel closes the dialog without telling the listener.
        binding.btnCancel.setOnClickButton {
            dismiss()
        }
    }

    override val isFullScreenTheme: Boolean get() {
        return true
    }

    interface EventDialog{
        fun onClickConfirm()
    }

}
