/*
 * Shows a full-screen tutorial dialog whose one wired action is btnClose, which dismisses it.
 * newInstance stores the listener on the new instance, initValue fits the layout to dialogMain and
 * attaches the close handler, and initFirst passes false to setCancelableDialog.
 */
package vn.zennorex.app.app_new.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import vn.zennorex.app.app_new.core.BaseDialog
import vn.zennorex.app.app_new.utils.initLayoutNew
import vn.zennorex.app.databinding.DialogTutorialMshtBinding

class TutorialMSHTDialog : BaseDialog<DialogTutorialMshtBinding>(), View.OnClickListener {
    companion object {
        fun newInstance(listener: EventDialog): TutorialMSHTDialog {
            return TutorialMSHTDialog().apply {
                this@apply.listener = listener
            }
        }
    }

    private var listener: EventDialog? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogTutorialMshtBinding get() {
        return DialogTutorialMshtBinding::inflate
    }

    override fun initValue(savedInstanceState: Bundle?) {
        init()
        initListener()
    }

    private fun init() {
        // Skipped when dialogMain is null, in which case layoutRoot keeps its inflated layout.
        dialogMain?.let { it.initLayoutNew(binding.layoutRoot) }
    }

    private fun initListener() {
        binding.btnClose.setOnClickButton {
            dismiss()
        }
    }

    override fun onClick(v: View?) {}

    interface EventDialog

    override fun initFirst() {
        // With cancelable mode set to false, btnClose is the way out set up in this class.
        setCancelableDialog(false)
    }

    override val isFullScreenTheme: Boolean get() = true
}
