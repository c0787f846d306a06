/*
 * A full-screen dialog with three exits: the close icon, the support button and the confirm
 * button. Each exit calls the matching listener method and then dismisses. The close icon goes
 * through this class's View.OnClickListener, which picks the action by view id. The two buttons
 * use setOnClickButton lambdas instead. Calls to the listener are null-safe, so without one every
 * exit simply dismisses.
 */
package vn.zennorex.app.app_new.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseDialog
import vn.zennorex.app.app_new.utils.initLayoutNew
import vn.zennorex.app.databinding.DialogConfirmReportBinding

class ConfirmReportDialog : BaseDialog<DialogConfirmReportBinding>(), View.OnClickListener {
    private var listener: EventDialog? = null


    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogConfirmReportBinding get() {
        return DialogConfirmReportBinding::inflate
    }

    override fun initValue(savedInstanceState: Bundle?) {
        init()
        initListener()
    }

    private fun init() {
        dialogMain?.let {
            binding.run { it.initLayoutNew(layoutRoot) }
        }

    }

    private fun initListener() {
        binding.run {
            // The close icon is the only view registered with this class as its click listener, so
            // onClick only has to handle imgClose.
            imgClose.setOnClickListener(this@ConfirmReportDialog)

            btnSupport.setOnClickButton {
                listener?.onClickSupport()
                dismiss()
            }

            btnConfirm.setOnClickButton {
                listener?.onClickConfirm()
                dismiss()
            }
        }
    }

    override fun onClick(v: View?) {
        // Any id other than imgClose, or a null view, matches no branch and does nothing.
        when (v?.id) {
            R.id.imgClose -> {
                listener?.onClickClose()
                dismiss()
            }
        }
    }

    override fun initFirst() {
    }

    override val isFullScreenTheme: Boolean get() {
        return true
    }


    companion object {
        /**
         * This factory is the only place the listener is assigned.
         */
        fun newInstance(listener: EventDialog): ConfirmReportDialog {
            return ConfirmReportDialog().apply {
                this.listener = listener
            }
        }
    }

    interface EventDialog {
        fun onClickClose()
        fun onClickSupport()
        fun onClickConfirm()
    }
}
