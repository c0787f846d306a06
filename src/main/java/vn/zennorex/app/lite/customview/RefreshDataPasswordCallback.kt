/*
 * Backs a password dialog that guards a subscription-plan refresh for one title. Exiting only
 * closes the dialog. A password confirm or a biometric success closes it and, while the home
 * activity exists and isn't finishing, asks the layout to refresh subscription data.
 */
package vn.zennorex.app.lite.customview

import vn.zennorex.a.HomeActivity
import vn.zennorex.app.app_new.utils.biometric.BiometricManager
import vn.zennorex.app.lite.fragment.PasswordDialog
import vn.zennorex.app.lite.model.MovieDetails

class RefreshDataPasswordCallback(
    val passwordDialog: PasswordDialog,
    val layout: DetailsFullLayout,
    val movieDetails: MovieDetails
) :
    PasswordDialog.CallBack {
    override fun exit() {
        passwordDialog.dismiss()
    }

    override fun ok() {
        passwordDialog.dismiss()
        // The password path passes BiometricType.NONE, while the biometric path passes the type
        // that succeeded.
        if (HomeActivity.mActivity != null && !HomeActivity.mActivity!!.isFinishing && HomeActivity.mActivity!!.supportFragmentManager != null) {
            DetailsFullLayout.refreshDataSubscriptionPlan(
                layout,
                movieDetails,
                BiometricManager.BiometricType.NONE
            )
        }
    }

    override fun biometricSuccess(biometricType: BiometricManager.BiometricType) {
        super.biometricSuccess(biometricType)
        passwordDialog.dismiss()
        if (HomeActivity.mActivity != null && !HomeActivity.mActivity!!.isFinishing && HomeActivity.mActivity!!.supportFragmentManager != null) {
            DetailsFullLayout.refreshDataSubscriptionPlan(layout, movieDetails, biometricType)
        }
    }
}
