/*
 * Acts as the confirm callback for the kid-mode password request in FreemiumCheckAction and
 * carries the resulting biometric type forward.
 */
package vn.zennorex.app.app_new.pref.delegate

import androidx.fragment.app.FragmentManager
import vn.zennorex.app.app_new.utils.biometric.BiometricManager.BiometricType

/**
 * Action cho freemium biometric callback
 */
internal class FreemiumBiometricAction(
    private val fragmentManager: FragmentManager,
    private val callbackBuyPackage: (Int) -> Unit
) : (BiometricType) -> Unit {
    
    override fun invoke(biometricType: BiometricType) {
        // Closes any freemium package dialog held by DialogDelegate before the plan opens, and
        // null skips this step.
        DialogDelegate.packageFreemiumDialog?.dismiss()
        DialogDelegate.showFreemiumSubscriptionPlan(
            callbackBuyPackage = callbackBuyPackage,
            fManager = fragmentManager,
            biometricType = biometricType
        )
    }
}
