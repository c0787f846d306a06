/*
 * Password dialog callback for the movie details screen. Every outcome dismisses the dialog, and a
 * password or biometric success then asks the details layout to show the subscription plan,
 * passing the biometric type, or NONE for a typed password.
 */
package vn.zennorex.app.lite.customview

import vn.zennorex.a.HomeActivity
import vn.zennorex.app.app_new.utils.biometric.BiometricManager
import vn.zennorex.app.lite.fragment.PasswordDialog

class StatusMovieCallBack(
    val passwordDialog: PasswordDialog,
    val detailsLayout: DetailsFullLayout
) : PasswordDialog.CallBack {
    override fun exit() {
        passwordDialog.dismiss()
    }

    override fun ok() {
        passwordDialog.dismiss()
        // Skipped when the home activity is gone or finishing, so no plan is shown on a closing
        // screen.
        if (HomeActivity.mActivity != null && !HomeActivity.mActivity!!.isFinishing && HomeActivity.mActivity!!.supportFragmentManager != null) {
            detailsLayout.statusMovieShowSubscriptionPlan(BiometricManager.BiometricType.NONE)
        }
    }

    override fun biometricSuccess(biometricType: BiometricManager.BiometricType) {
        super.biometricSuccess(biometricType)
        passwordDialog.dismiss()
        if (HomeActivity.mActivity != null && !HomeActivity.mActivity!!.isFinishing && HomeActivity.mActivity!!.supportFragmentManager != null) {
            detailsLayout.statusMovieShowSubscriptionPlan(biometricType)
        }
    }
}
