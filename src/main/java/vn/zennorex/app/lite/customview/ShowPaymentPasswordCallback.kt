/*
 * Backs a password dialog that guards a payment screen for one episode. Exit only dismisses it. A
 * password confirm or a biometric success dismisses it and, while the home activity is alive and
 * not finishing, opens the subscription plan flow on the layout.
 */
package vn.zennorex.app.lite.customview

import vn.zennorex.a.HomeActivity
import vn.zennorex.app.app_new.utils.biometric.BiometricManager
import vn.zennorex.app.lite.fragment.PasswordDialog
import vn.zennorex.app.lite.model.EpisodeBean

class ShowPaymentPasswordCallback(val passwordDialog: PasswordDialog, val layout: DetailsFullLayout, val genreVO: EpisodeBean) :
    PasswordDialog.CallBack {
    override fun exit() {
        passwordDialog.dismiss()
    }

    override fun ok() {
        passwordDialog.dismiss()
        if (HomeActivity.mActivity != null && !HomeActivity.mActivity!!.isFinishing && HomeActivity.mActivity!!.supportFragmentManager != null) {
            DetailsFullLayout.showPlaymentSubscriptionPlan(
                layout,
                genreVO,
                BiometricManager.BiometricType.NONE
            )
        }
    }

    override fun biometricSuccess(biometricType: BiometricManager.BiometricType) {
        super.biometricSuccess(biometricType)
        passwordDialog.dismiss()
        // Biometric success forwards the type that succeeded, whereas ok passes NONE.
        if (HomeActivity.mActivity != null && !HomeActivity.mActivity!!.isFinishing && HomeActivity.mActivity!!.supportFragmentManager != null) {
            DetailsFullLayout.showPlaymentSubscriptionPlan(layout, genreVO, biometricType)
        }
    }
}
