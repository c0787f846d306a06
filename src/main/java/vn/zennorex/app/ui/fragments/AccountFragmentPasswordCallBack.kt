/*
 * Handles the password step of the forgot-PIN flow. On confirmation it opens a new PIN-code dialog
 * for the same viewer model and closes the password dialog. On cancel it returns focus to the
 * fragment's PIN dialog. The fragment, viewer model and context all come from the owning
 * AccountFragmentPinCallBack.
 */
package vn.zennorex.app.ui.fragments

import timber.log.Timber
import vn.zennorex.app.lite.fragment.PasswordDialog
import vn.zennorex.app.lite.fragment.PinCodeDialog
import vn.zennorex.app.player.tracking.TrackingManager

class AccountFragmentPasswordCallBack(
    private val selectProfile: AccountFragmentPinCallBack,
    private val passwordDialog: PasswordDialog

) : PasswordDialog.CallBack {
    override fun ok() {
        // The new PIN dialog is built for the viewer model held by selectProfile, the callback
        // that started this flow.
        val pinCodeDialog = PinCodeDialog().newInstance1(
            "Thiết lập mã PIN với kho phim này",
            "",
            "Hủy",
            "Thiết lập",
            2,
            selectProfile.chooseViewerModel
        )
        pinCodeDialog.callBack = (object : PinCodeDialog.CallBack {
            override fun exit() {
                // Cancelling the new PIN returns focus to the fragment's original PIN dialog, if
                // it is still set.
                selectProfile.accountFragment.pin?.forcus()
                pinCodeDialog.dismiss()
            }

            override fun ok(code: String, type: Int) {
                Timber.i("pin code submitted, type: $type")
                pinCodeDialog.dismiss()
                selectProfile.accountFragment.pin?.dismiss()
                passwordDialog.dismiss()
                // Tracking is sent after the dialogs are dismissed and uses the profile name and
                // context JSON from selectProfile.
                TrackingManager(selectProfile.accountFragment.context).sendLogAccount("lobby",
                    "login",
                    "click", "button", "submit_new_pin", "",
                    "user_profile",
                    selectProfile.chooseViewerModel.name, "",
                    selectProfile.contextValue
                )
            }

        })
        pinCodeDialog.show(selectProfile.accountFragment.requireActivity().supportFragmentManager, "")
        // The password dialog is closed right after the PIN dialog is shown, so only the new PIN
        // dialog stays on screen.
        passwordDialog.dismiss()
    }

    override fun exit() {
        selectProfile.accountFragment.pin?.forcus()
        passwordDialog.dismiss()
    }
}
