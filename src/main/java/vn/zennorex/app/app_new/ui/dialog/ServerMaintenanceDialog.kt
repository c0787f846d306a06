/*
 * Shows a full-screen dialog with an optional message and no close control. newInstance stores the
 * message. initValue fits the layout, then either hides tvTimeServerMaintenance or fills it, and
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
import vn.zennorex.app.databinding.DialogServerMaintenanceBinding

class ServerMaintenanceDialog : BaseDialog<DialogServerMaintenanceBinding>(),
    View.OnClickListener {

    private var message: String = ""

    companion object {
        fun newInstance(
            message: String = ""
        ): ServerMaintenanceDialog {
            val fragment = ServerMaintenanceDialog()
            fragment.message = message
            return fragment
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogServerMaintenanceBinding get() =
        DialogServerMaintenanceBinding::inflate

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

        // An empty message hides the view with GONE so it takes no space; the other branch sets
        // VISIBLE explicitly as well as setting the text.
        if (message.isEmpty()) {
            binding.tvTimeServerMaintenance.visibility = View.GONE
        } else {
            binding.tvTimeServerMaintenance.visibility = View.VISIBLE
            binding.tvTimeServerMaintenance.text = message
        }
    }

    private fun initListener() {
        // Setting a listener makes layoutMain clickable, so taps on it are handled here rather
        // than by views behind it.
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
