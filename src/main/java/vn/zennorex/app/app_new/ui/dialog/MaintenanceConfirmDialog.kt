/*
 * Shows a full-screen notice dialog with a title, a message and one close button. Callers build it
 * through newInstance, which stores the texts and the close listener on the instance before it is
 * shown. initValue then applies the layout, wires the button and copies any non-empty texts into
 * the views.
 */
package vn.zennorex.app.app_new.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import vn.zennorex.app.app_new.core.BaseDialog
import vn.zennorex.app.app_new.utils.initLayoutNew
import vn.zennorex.app.databinding.DialogMaintenanceConfirmBinding

class MaintenanceConfirmDialog : BaseDialog<DialogMaintenanceConfirmBinding>() {


    companion object {
        fun newInstance(
            title: String = "",
            message: String = "",
            listener: EventDialog
        ): MaintenanceConfirmDialog {
            val dialog = MaintenanceConfirmDialog()
            dialog.listener = listener
            dialog.title = title
            dialog.message = message
            return dialog
        }
    }

    private var listener: EventDialog? = null
    private var message = ""
    private var title = ""

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogMaintenanceConfirmBinding
        get() = DialogMaintenanceConfirmBinding::inflate

    override fun initFirst() {

    }

    override fun initValue(savedInstanceState: Bundle?) {
        init()
        initListener()
        initDataToViews()

    }

    private fun init() {
        dialogMain?.let {
            it.initLayoutNew(binding.layoutRoot)
        }
    }

    private fun initListener() {
        // The listener is notified before dismiss runs. With no listener set, the button only
        // dismisses the dialog.
        binding.btnClose.setOnClickButton {
            listener?.onClickClose()
            dismiss()
        }
    }

    /**
     * An empty title or message leaves the layout's own text in that view, so passing "" keeps the
     * default wording rather than blanking it.
     */
    private fun initDataToViews() {
        if (title.isNotEmpty()) {
            binding.tvTitle.text = title
        }
        if (message.isNotEmpty()) {
            binding.tvMessage.text = message
        }
    }

    override val isFullScreenTheme: Boolean get() {
        return true
    }

    interface EventDialog {
        fun onClickClose()
    }
}
