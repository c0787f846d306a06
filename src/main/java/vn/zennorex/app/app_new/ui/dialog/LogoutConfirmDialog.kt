/*
 * Asks the user to confirm with two buttons, each of which notifies an optional listener and then
 * dismisses the dialog.
 */
package vn.zennorex.app.app_new.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import vn.zennorex.app.app_new.core.BaseDialog
import vn.zennorex.app.app_new.utils.initLayoutNew
import vn.zennorex.app.databinding.DialogLogoutConfirmBinding

class LogoutConfirmDialog : BaseDialog<DialogLogoutConfirmBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogLogoutConfirmBinding get() = { inflater, parent, attach ->
            DialogLogoutConfirmBinding.inflate(inflater, parent, attach)
        }

    private var listener: EventDialog? = null
    companion object {
        fun newInstance(listener: EventDialog) = LogoutConfirmDialog().apply {
            this.listener = listener
        }
    }

    override fun initValue(savedInstanceState: Bundle?) {
        init()
        initListener()
    }

    private fun init() {
        dialogMain?.apply {
            initLayoutNew(binding.layoutRoot)
        }
    }

    private fun initListener() {
        binding.apply {
            // The listener is notified before dismiss. If newInstance was given no listener, a tap
            // only closes the dialog.
            btnClose.setOnClickButton {
                listener?.onClickClose()
                dismiss()
            }

            btnSignIn.setOnClickButton {
                // The sign-in button is the only path to onClickSignin.
                listener?.onClickSignin()
                dismiss()
            }
        }
    }

    override fun initFirst() {}
    override val isFullScreenTheme: Boolean get() = true
    /**
     * The caller implements this to react to the choice. Each method runs once per tap, just
     * before the dialog closes.
     */
    interface EventDialog {
        fun onClickSignin()
        fun onClickClose()
    }
}
