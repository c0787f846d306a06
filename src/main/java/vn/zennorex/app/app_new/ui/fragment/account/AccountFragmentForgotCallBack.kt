/*
 * Handles the buttons of a password dialog opened from the account fragment. Cancelling returns
 * focus to the fragment's pin view and closes the dialog. Confirming by password or by biometrics
 * opens a PIN-code dialog in set-up mode, then closes the password dialog. The chooseViewerModel
 * and contextValue pass unchanged to the PIN dialog's callback, and the two confirm paths differ
 * only in the callback class they attach.
 */
package vn.zennorex.app.app_new.ui.fragment.account

import com.google.gson.JsonObject
import vn.zennorex.app.R
import vn.zennorex.app.app_new.utils.biometric.BiometricManager
import vn.zennorex.app.lite.fragment.PasswordDialog
import vn.zennorex.app.lite.fragment.PinCodeDialog
import vn.zennorex.app.models.ChooseViewerModel

class AccountFragmentForgotCallBack(val fragment: AccountFragment, val passwordDialog: PasswordDialog, private val chooseViewerModel: ChooseViewerModel, private val contextValue: JsonObject) :
    PasswordDialog.CallBack {
    override fun exit() {
        // The pin is nullable, so when the fragment holds no pin view the focus request is skipped
        // and the dialog still closes.
        fragment.pin?.requestFocusOtpView()
        passwordDialog.dismiss()
    }

    override fun ok() {
        PinCodeDialog().newInstanceWithAction(fragment.getString(R.string.set_up_a_pin_code_to_lock_the_movie_store),
            "",
            "Hủy",
            fragment.getString(R.string.setting),
            PinCodeDialog.TypeActionPinCode.SET_PIN_CODE,
            chooseViewerModel).also {
            // The callback is attached before show, so it is already in place once the dialog can
            // react to input.
            it.callBack = PinCodeOkCallBack(fragment, it, passwordDialog, chooseViewerModel, contextValue)
            it.show(fragment.requireActivity().supportFragmentManager, "")
        }
        passwordDialog.dismiss()
    }

    override fun biometricSuccess(biometricType: BiometricManager.BiometricType) {
        // The interface's own biometricSuccess runs before this override opens the PIN dialog.
        super.biometricSuccess(biometricType)
        PinCodeDialog().newInstanceWithAction(fragment.getString(R.string.set_up_a_pin_code_to_lock_the_movie_store),
            "",
            "Hủy",
            fragment.getString(R.string.setting),
            PinCodeDialog.TypeActionPinCode.SET_PIN_CODE,
            chooseViewerModel).also {
            // This is the same dialog as in ok(), but PinCodeBiometricCallBack handles its result
            // along the biometric path.
            it.callBack = PinCodeBiometricCallBack(fragment, it, passwordDialog, chooseViewerModel, contextValue)
            it.show(fragment.requireActivity().supportFragmentManager, "")
        }
        passwordDialog.dismiss()
    }
}
