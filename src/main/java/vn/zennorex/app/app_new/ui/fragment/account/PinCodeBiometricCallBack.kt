/*
 * PIN code dialog callback for the account login flow. Exit gives focus back to the fragment's pin
 * view, if one is set, and closes this dialog. A submitted PIN closes this dialog, the fragment's
 * pin view and the password dialog, then sends one account tracking event that names the chosen
 * viewer. Forgot takes no action.
 */
package vn.zennorex.app.app_new.ui.fragment.account

import com.google.gson.JsonObject
import timber.log.Timber
import vn.zennorex.app.lite.fragment.PasswordDialog
import vn.zennorex.app.lite.fragment.PinCodeDialog
import vn.zennorex.app.models.ChooseViewerModel
import vn.zennorex.app.player.tracking.TrackingManager

class PinCodeBiometricCallBack(
    private val fragment: AccountFragment,
    private val pinCodeDialog: PinCodeDialog,
    private val passwordDialog: PasswordDialog,
    private val chooseViewerModel: ChooseViewerModel,
    private val contextValue: JsonObject
) : PinCodeDialog.CallBack {
    override fun exit() {
        fragment.pin?.requestFocusOtpView()
        pinCodeDialog.dismiss()
    }

    override fun ok(code: String, type: PinCodeDialog.TypeActionPinCode) {
        // Only a placeholder is logged, never the entered code.
        Timber.i("pin code: [hidden]")
        pinCodeDialog.dismiss()
        fragment.pin?.dismiss()
        passwordDialog.dismiss()
        // The event uses fixed values for screen, action and element, plus the viewer's name and
        // the supplied JSON context. Neither the code nor the action type is included.
        TrackingManager(fragment.context).sendLogAccount(
            "lobby",
            "login",
            "click",
            "button",
            "submit_new_pin",
            "",
            "user_profile",
            chooseViewerModel.name,
            "",
            contextValue
        )
    }

    override fun onClickForgot() {
    }
}
