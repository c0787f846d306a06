/*
 * PasswordDialog callback that hands off to a sign-in dialog. Exit only closes the password
 * dialog. A confirmed password or a successful biometric check closes it and shows the given
 * SignInDialog on HomeActivity's shared fragment manager with the tag "subsctionfragment".
 */
package vn.zennorex.app.app_new.ui.fragment.account

import vn.zennorex.a.HomeActivity
import vn.zennorex.app.app_new.utils.biometric.BiometricManager
import vn.zennorex.app.lite.fragment.PasswordDialog
import vn.zennorex.app.lite.fragment.SignInDialog

class StartLoginCallBack(
    private val passwordDialog: PasswordDialog,
    private val subFragment: SignInDialog
) : PasswordDialog.CallBack {
    override fun exit() {
        passwordDialog.dismiss()
    }

    override fun ok() {
        passwordDialog.dismiss()
        val manager = HomeActivity.mFragmentManager
        // The sign-in dialog is shown only while that fragment manager is not destroyed.
        if (!manager?.isDestroyed!!) {
            subFragment.show(HomeActivity.mFragmentManager!!, "subsctionfragment")
        }
    }

    override fun biometricSuccess(biometricType: BiometricManager.BiometricType) {
        // The interface's default biometric handling runs before the dialog swap, as in
        // initValuePasswordCallBack.
        super.biometricSuccess(biometricType)

        passwordDialog.dismiss()
        val manager = HomeActivity.mFragmentManager
        if (!manager?.isDestroyed!!) {
            subFragment.show(HomeActivity.mFragmentManager!!, "subsctionfragment")
        }
    }
}
