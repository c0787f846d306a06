/*
 * Acts as the confirm callback for the kid-mode password request in SmartTVCheckAction and carries
 * the resulting biometric type into the smart TV plan.
 */
package vn.zennorex.app.app_new.pref.delegate

import androidx.fragment.app.FragmentManager
import vn.zennorex.app.app_new.utils.biometric.BiometricManager.BiometricType

/**
 * Action cho smart TV biometric callback
 */
internal class SmartTVBiometricAction(
    private val fragmentManager: FragmentManager,
    private val callbackBuyPackage: (Int) -> Unit
) : (BiometricType) -> Unit {
    
    override fun invoke(biometricType: BiometricType) {
        // Closes any icon confirm dialog held by DialogDelegate first, and null skips this step.
        DialogDelegate.confirmActionIconDialog?.dismiss()
        DialogDelegate.showSmartTVSubscriptionPlan(
            callbackBuyPackage = callbackBuyPackage,
            fManager = fragmentManager,
            biometricType = biometricType
        )
    }
}
