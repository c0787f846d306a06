/*
 * Shows a full-screen dialog with one message and no close control. newInstance stores the
 * message, and initValue fits the layout, writes the message into tvMessage when one is given, and
 * registers a click handler on layoutMain whose branch takes no action.
 */
package vn.zennorex.app.app_new.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseDialog
import vn.zennorex.app.app_new.utils.initLayoutNew
import vn.zennorex.app.databinding.DialogServerNotAvailableBinding

class ServerNotAvailableDialog : BaseDialog<DialogServerNotAvailableBinding>(),
    View.OnClickListener {

    private var message: String = ""

    companion object {
        fun newInstance(
            message: String  = ""
        ): ServerNotAvailableDialog {
            val fragment = ServerNotAvailableDialog()
            fragment.message = message
            return fragment
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogServerNotAvailableBinding get() =
        DialogServerNotAvailableBinding::inflate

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
        // Unlike the maintenance dialog, an empty message does not hide tvMessage; the view keeps
        // whatever text the layout gives it.
        if (message.isNotEmpty()) {
            binding.tvMessage.text = message
        }
    }

    private fun initListener() {
        // As a registered click target, layoutMain takes taps itself instead of letting them reach
        // views behind it.
        binding.layoutMain.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.layoutMain -> {

            }
        }
    }

    override fun initFirst() {}

}
