/*
 * Handles the password dialog on the promotion path. Exit only dismisses it, while a correct
 * password or biometric success dismisses it and opens the promotion subscription plan.
 */
package vn.zennorex.app.lite.customview

import vn.zennorex.app.app_new.utils.biometric.BiometricManager.BiometricType
import vn.zennorex.app.lite.fragment.PasswordDialog

internal class RefreshPasswordCallBack(private val dialog: PasswordDialog, private val view: SpotLightView) :
    PasswordDialog.CallBack {
    override fun exit() {
        dialog.dismiss()
    }

    override fun ok() {
        dialog.dismiss()
        // BiometricType.NONE marks this as the password path rather than the biometric one.
        view.showSubscriptionPlanFromPromotion(view, BiometricType.NONE)
    }

    override fun biometricSuccess(biometricType: BiometricType) {
        super.biometricSuccess(biometricType)
        dialog.dismiss()
        view.showSubscriptionPlanFromPromotion(view, biometricType)
    }
}
