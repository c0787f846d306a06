/*
 * Shows a prompt asking the user to register a fingerprint or a face on the device, with the icon
 * and message chosen by the biometric type given to newInstance. After newInstance stores the
 * listener and the type, initValue lays out the root, fills the views and wires the buttons, in
 * that order. The confirm and cancel buttons each call the matching listener method and then
 * dismiss the dialog.
 */
package vn.zennorex.app.app_new.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseDialog
import vn.zennorex.app.app_new.utils.initLayoutNew
import vn.zennorex.app.app_new.utils.biometric.BiometricManager.BiometricType
import vn.zennorex.app.databinding.DialogConfirmBiometricAuthenticationBinding

class ConfirmBiometricAuthenticationDialog : BaseDialog<DialogConfirmBiometricAuthenticationBinding>(),
    View.OnClickListener {

    private var listener: EventDialog? = null
    /**
     * Defaults to FINGERPRINT when the dialog is built without newInstance.
     */
    private var biometricType: BiometricType = BiometricType.FINGERPRINT

    interface EventDialog {
        fun onClickConfirm()
        fun onClickCancel()
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogConfirmBiometricAuthenticationBinding get() {
        return DialogConfirmBiometricAuthenticationBinding::inflate
    }

    override val isFullScreenTheme: Boolean get() {
        return true
    }

    companion object {
        fun newInstance(listener: EventDialog, biometricType: BiometricType): ConfirmBiometricAuthenticationDialog {
            return ConfirmBiometricAuthenticationDialog().apply {
                this.listener = listener
                this.biometricType = biometricType
            }
        }
    }

    override fun initValue(savedInstanceState: Bundle?) {
        init()
        initDataViews()
        initListener()
    }

    private fun initDataViews() {
        // Any type other than FINGERPRINT takes the face branch. Both branches give the confirm
        // button the same setting2 label, so only the icon and the message differ.
        if (biometricType == BiometricType.FINGERPRINT) {
            binding.btnConfirm.setTextButton(getString(R.string.setting2))
            binding.imgIcon.setImageResource(R.drawable.ic_finger)
            // The message is a fixed string with an embedded line break, not a string resource, so
            // it does not change with the app's locale.
            binding.tvMessage.text = "Vui lòng đăng ký vân tay trong\nTuỳ chỉnh thiết bị của bạn"
        } else {
            binding.btnConfirm.setTextButton(getString(R.string.setting2))
            binding.imgIcon.setImageResource(R.drawable.ic_face_id)
            binding.tvMessage.text = "Vui lòng đăng ký gương mặt trong\nTuỳ chỉnh thiết bị của bạn"
        }
    }

    private fun init() {
        dialogMain?.let {
            it.initLayoutNew(
                layoutRoot = binding.layoutRoot
            )
        }
    }

    private fun initListener() {
        // The listener is called before dismiss. A null listener leaves the buttons only closing
        // the dialog.
        binding.btnConfirm.setOnClickButton {
            listener?.onClickConfirm()
            dismiss()
        }

        binding.btnCancel.setOnClickButton {
            listener?.onClickCancel()
            dismiss()
        }
    }

    override fun initFirst() {}
}
