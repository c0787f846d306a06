/*
 * Holds both dialogs so the password dialog's result can open the next one: ok dismisses it before
 * showing sign-in, exit dismisses only.
 */
package vn.zennorex.app.ui.fragments

import vn.zennorex.app.lite.fragment.PasswordDialog
import vn.zennorex.app.lite.fragment.SignInDialog

/**
 * A kids profile confirms the account password before the sign-in dialog opens: the right
 * password opens it, cancelling closes the password dialog only.
 */
internal class SignInPasswordCallBack(
    private val passwordDialog: PasswordDialog,
    private val signInDialog: SignInDialog
) : PasswordDialog.CallBack {
    override fun ok() {
        passwordDialog.dismiss()
        // Shown on the activity's fragment manager, so the sign-in dialog does not belong to the
        // password dialog being dismissed.
        signInDialog.show(passwordDialog.requireActivity().supportFragmentManager, "subsctionfragment")
    }

    override fun exit() {
        passwordDialog.dismiss()
    }
}
