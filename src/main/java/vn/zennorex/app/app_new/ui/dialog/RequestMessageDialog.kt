/*
 * Shows a full-screen message chosen by the caller, with a single confirm button. newInstance
 * stores the text and listener in fields, and initValue fits the layout, puts the text in
 * tvTextRequest and registers the button.
 */
package vn.zennorex.app.app_new.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseDialog
import vn.zennorex.app.app_new.utils.initLayoutNew
import vn.zennorex.app.databinding.DialogRequestMessageBinding

class RequestMessageDialog : BaseDialog<DialogRequestMessageBinding>(), View.OnClickListener {


    interface EventDialog {
        fun onClickConfirm()
    }

    private var textRequest: String = ""
    private var listener: EventDialog? = null

    companion object {
        fun newInstance(
            textRequest: String = "",
            listener: EventDialog
        ): RequestMessageDialog {
            val fragment = RequestMessageDialog()
            fragment.listener = listener
            fragment.textRequest = textRequest
            return fragment
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogRequestMessageBinding get() =
        DialogRequestMessageBinding::inflate

    override val isFullScreenTheme: Boolean get() {
        return true
    }

    override fun initValue(savedInstanceState: Bundle?) {
        init()
        initListener()
    }

    private fun init() {
        dialogMain?.run {
            this.initLayoutNew(binding.layoutRoot)
        }
        // The assignment always runs, so the empty default replaces any text the layout gives the
        // view.
        binding.tvTextRequest.text = textRequest
    }

    private fun initListener() {
        binding.btnConfirm.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnConfirm -> {
                // The listener is told before dismiss, so its handler runs while the dialog is
                // still attached; without a listener the tap only closes the dialog.
                listener?.onClickConfirm()
                dismiss()
            }
        }
    }

    override fun initFirst() {}

}
