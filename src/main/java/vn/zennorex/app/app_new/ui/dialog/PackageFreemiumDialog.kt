/*
 * Shows a full-screen promotional dialog with a banner image and confirm and cancel buttons, and
 * reports clicks to a caller-supplied listener. newInstance stores the arguments and listener on
 * the instance. Once the base class calls initValue, the dialog lays out the root view, fills the
 * views from those arguments and wires the buttons. If no arguments were set, it dismisses itself
 * instead. Every dismissal is forwarded to the listener's onDismiss.
 */
package vn.zennorex.app.app_new.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import vn.zennorex.app.app_new.core.BaseDialog
import vn.zennorex.app.app_new.pref.SessionManager
import vn.zennorex.app.app_new.utils.ImageLoader
import vn.zennorex.app.app_new.utils.initLayoutNew
import vn.zennorex.app.databinding.DialogPackageFreemiumBinding

class PackageFreemiumDialog : BaseDialog<DialogPackageFreemiumBinding>(), View.OnClickListener {
    private var listener: EventDialog? = null
    /**
     * Stays null unless newInstance is used, which makes setDataToViews close the dialog at once.
     */
    private var args: ArgumentPackageFreemium? = null

    data class ArgumentPackageFreemium(
        var textButtonConfirm: String = "",
        var textButtonCancel: String = "",
        var title: String = "",
        val dismissWhenConfirm:Boolean = true
    )

    interface EventDialog {
        fun onClickConfirm()
        fun onClickCancel()
        fun onDismiss() {}
    }

    override val bindingInflater: (
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ) -> DialogPackageFreemiumBinding get() {
        return DialogPackageFreemiumBinding::inflate
    }

    override val isFullScreenTheme: Boolean get() {
        return true
    }

    override fun initValue(savedInstanceState: Bundle?) {
        dialogMain?.let { dialogMain ->
            dialogMain?.initLayoutNew(binding.layoutRoot)
        }
        setDataToViews()
        initListener()
    }

    private fun setDataToViews() {
        val args = this.args
        if (args != null) {
            ImageLoader.load(
                SessionManager.getInstance().sessionConfigApp.freemiumPopup.expireTime,
                binding.imgBanner
            )
            binding.btnConfirm.setTextButton(args.textButtonConfirm)
            binding.btnCancel.setTextButton(args.textButtonCancel)
        } else {
            // This keeps a dialog without arguments from showing empty buttons.
            dismiss()
        }
    }

    override fun initFirst() {

    }

    private fun initListener() {
        binding.btnConfirm.setOnClickButton {
            listener?.onClickConfirm()
            // With dismissWhenConfirm false, the dialog stays open after onClickConfirm runs.
            if(args?.dismissWhenConfirm == true){
                dismiss()
            }
        }
        binding.btnCancel.setOnClickButton {
            listener?.onClickCancel()
            // Cancel always closes the dialog, so the listener's onClickCancel runs before its
            // onDismiss.
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This also fires after the button-driven dismissals, following their click callbacks.
        listener?.onDismiss()
    }

    override fun onClick(v: View?) {
    }

    companion object {
        /**
         * newInstance is the only code here that sets listener and args.
         */
        fun newInstance(args: ArgumentPackageFreemium , listener: EventDialog): PackageFreemiumDialog {
            return PackageFreemiumDialog().apply {
                this.listener = listener
                this.args = args
            }
        }
    }
}
