/*
 * Handles the two buttons of the fragment's password dialog. Exit closes that dialog and hands
 * focus back to the fragment's PIN dialog, if one is open. Ok opens a new PIN dialog in set-up
 * mode. When that dialog is confirmed, it closes itself and the fragment's PIN and password
 * dialogs, then logs a submit_new_pin account event carrying the viewer's name and the stored
 * context object.
 */
package vn.zennorex.app.app_new.ui.activity.lobby.fragment

import com.google.gson.JsonObject
import vn.zennorex.app.R
import vn.zennorex.app.lite.fragment.PasswordDialog
import vn.zennorex.app.lite.fragment.PinCodeDialog
import vn.zennorex.app.models.ChooseViewerModel

internal class ForgotPasswordCallBack(
    private val fragment: ChooseViewerFragment,
    private val data: ChooseViewerModel,
    private val contextValue: JsonObject,
) : PasswordDialog.CallBack {
    override fun exit() {
        // The non-null assertion means exit requires passwordDialog to be set; a null one throws
        // here.
        fragment.passwordDialog!!.dismiss()
        fragment.pinCodeDialog?.requestFocusOtpView()
    }

    override fun ok() {
        val dialog = PinCodeDialog()
        val message = fragment.getString(R.string.set_up_a_pin_code_to_lock_the_movie_store)
        val cancel = fragment.getString(R.string.cancel2)
        val submit = fragment.getString(R.string.setting)
        // SET_PIN_CODE selects the set-up action, and data passes the chosen viewer into the new
        // dialog.
        dialog.newInstanceWithAction(message, "", cancel, submit, PinCodeDialog.TypeActionPinCode.SET_PIN_CODE, data)
            .apply {
                callBack = object : PinCodeDialog.CallBack {
                    override fun exit() {
                        fragment.pinCodeDialog?.requestFocusOtpView()
                        dismiss()
                    }

                    override fun ok(code: String, type: PinCodeDialog.TypeActionPinCode) {
                        dismiss()
                        fragment.pinCodeDialog?.dismiss()
                        fragment.passwordDialog?.dismiss()
                        fragment.trackingManager.sendLogAccount(
                            "lobby", "login", "click", "button", "submit_new_pin",
                            "", "user_profile", data.name, "", contextValue
                        )
                    }

                    override fun onClickForgot() = Unit
                }
            }.show(fragment.requireActivity().supportFragmentManager, "")
        // Runs right after show, so the password dialog is closed while the new PIN dialog stays
        // up.
        fragment.passwordDialog?.dismiss()
    }
}
