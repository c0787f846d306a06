/*
 * Runs after the password is confirmed in the forgot-PIN flow. On ok it opens a new PIN setup
 * dialog for the profile held by the PinCodeCallBack, then closes the password dialog. Once the
 * new PIN is accepted, it closes the PIN dialogs and the password dialog, reloads the viewer list
 * and logs a submit_new_pin click. Cancelling either dialog closes it and calls forcus on the
 * fragment's pin dialog.
 */
package vn.zennorex.app.ui.fragments.lobby

import timber.log.Timber
import vn.zennorex.app.lite.fragment.PasswordDialog
import vn.zennorex.app.lite.fragment.PinCodeDialog
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.tracking.TrackingManager

class PasswordCallBack(
    private val pinCallBack: PinCodeCallBack,
    private val passwordCheck: PasswordDialog,
) : PasswordDialog.CallBack {
    override fun ok() {
        // The 2 passed here is the type this PIN dialog is opened with, next to the profile the
        // PIN is being set for.
        var pin = PinCodeDialog().newInstance1(
            "Thiết lập mã PIN với kho phim này",
            "", "Hủy", "Thiết lập", 2, pinCallBack.chooseViewerModel
        )
        pin.callBack = object : PinCodeDialog.CallBack {
            override fun ok(code: String, type: Int) {
                Timber.i("pin code entered")
                pin.dismiss()
                pinCallBack.fragment.pin?.dismiss()
                passwordCheck?.dismiss()
                pinCallBack.fragment.viewModel.showViewer(
                    AccountManager.getAFilmToken(pinCallBack.fragment.context),
                    pinCallBack.fragment.requireContext()
                )
                TrackingManager(pinCallBack.fragment.context).sendLogAccount(
                    "lobby", "login", "click",
                    "button", "submit_new_pin", "",
                    "user_profile", pinCallBack.chooseViewerModel.name, "", pinCallBack.contextValue
                )
            }

            override fun exit() {
                pinCallBack.fragment.pin?.forcus()
                pin.dismiss()
            }
        }
        // The PIN dialog is shown before the password dialog is dismissed, so the new dialog is
        // already on screen when the password dialog closes.
        pin.show(pinCallBack.fragment.requireActivity().supportFragmentManager, "")
        passwordCheck.dismiss()
    }
    override fun exit() {
        passwordCheck.dismiss()
        pinCallBack.fragment.pin?.forcus()

    }

}
