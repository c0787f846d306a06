/*
 * Shows a title and message with confirm and cancel buttons. The factory stores the texts and
 * callback in fields. initValue copies the texts into the bound views and registers both buttons
 * with this class's onClick, which routes by view id. Confirm notifies the listener and then
 * dismisses, while cancel dismisses without any callback.
 */
package vn.zennorex.app.app_new.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseDialog
import vn.zennorex.app.app_new.utils.initLayoutNew
import vn.zennorex.app.databinding.DialogConfirmBinding

class ConfirmDialog : BaseDialog<DialogConfirmBinding>(), View.OnClickListener {
    companion object {
        fun newInstance(
            title: String = "",
            message: String = "",
            listener: EventDialog
        ) = ConfirmDialog().also {
            it.listener = listener
            it.title = title
            it.message = message
        }
    }

    /**
     * Nullable because the dialog can exist before newInstance fills it in; with a null listener,
     * confirm only dismisses.
     */
    private var listener: EventDialog? = null
    private var title: String = ""
    private var message: String = ""

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogConfirmBinding
        get() = DialogConfirmBinding::inflate

    override fun initValue(savedInstanceState: Bundle?) {
        init()
        initListener()
    }

    private fun init() {
        dialogMain?.initLayoutNew(
            layoutRoot = binding.layoutRoot
        )
        binding.tvTitle.text = title
        binding.tvMessage.text = message
    }

    private fun initListener() {
        binding.btnConfirm.setOnClickListener(this)
        binding.btnCancel.setOnClickListener(this)
    }

    /**
     * Clicks from any view other than the two buttons fall through the when and have no effect.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnConfirm -> {
                listener?.onClickConfirm()
                dismiss()
            }
            R.id.btnCancel -> {
                dismiss()
            }
        }
    }

    override fun initFirst() {

    }

    override val isFullScreenTheme: Boolean get() = true

    interface EventDialog {
        fun onClickConfirm()
    }
}
