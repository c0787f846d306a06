/*
 * Decides what a freemium purchase click does: in kid mode it asks for a password first, and
 * otherwise it goes straight to the subscription plan.
 */
package vn.zennorex.app.app_new.pref.delegate

import android.content.Context
import androidx.fragment.app.FragmentManager
import vn.zennorex.app.app_new.utils.isKid

/**
 * Action cho freemiumCheckAction callback
 */
internal class FreemiumCheckAction(
    private val context: Context,
    private val fragmentManager: FragmentManager,
    private val callbackBuyPackage: (Int) -> Unit
) : () -> Unit {
    
    override fun invoke() {
        handleFreemiumClick()
    }
    
    private fun handleFreemiumClick() {
        // Kid mode puts the plan behind DialogDelegate's password request, FreemiumBiometricAction
        // then finishes the flow with the biometric type, and a cancel does nothing.
        if (context.isKid()) {
            // Kid mode - cần xác thực
            DialogDelegate.showRequestPasswordDialog(
                context = context,
                fragmentManager = fragmentManager,
                callBackConfirm = FreemiumBiometricAction(
                    fragmentManager, callbackBuyPackage
                ),
                callbackCancel = FreemiumPasswordCancelAction
            )
        } else {
            // Non-kid mode
            DialogDelegate.packageFreemiumDialog?.dismiss()
            // No biometric type is passed on this path, since no verification took place.
            DialogDelegate.showFreemiumSubscriptionPlan(
                callbackBuyPackage = callbackBuyPackage,
                fManager = fragmentManager
            )
        }
    }
}
