/*
 * Decides what a smart TV purchase click does: kid mode asks for a password first, and other users
 * go straight to the smart TV subscription plan.
 */
package vn.zennorex.app.app_new.pref.delegate

import android.content.Context
import androidx.fragment.app.FragmentManager
import vn.zennorex.app.app_new.utils.isKid

/**
 * Action cho smartTVCheckAction callback
 */
internal class SmartTVCheckAction(
    private val context: Context,
    private val fragmentManager: FragmentManager,
    private val callbackBuyPackage: (Int) -> Unit
) : () -> Unit {
    
    override fun invoke() {
        handleSmartTVClick()
    }
    
    private fun handleSmartTVClick() {
        // In kid mode, SmartTVBiometricAction completes the flow after confirmation, and
        // SmartTVPasswordCancelAction leaves everything as it is on cancel.
        if (context.isKid()) {
            // Kid mode - cần xác thực
            DialogDelegate.showRequestPasswordDialog(
                context = context,
                fragmentManager = fragmentManager,
                callBackConfirm = SmartTVBiometricAction(
                    fragmentManager, callbackBuyPackage
                ),
                callbackCancel = SmartTVPasswordCancelAction
            )
        } else {
            // Non-kid mode
            DialogDelegate.confirmActionIconDialog?.dismiss()
            // Called without a biometric type, as no verification happened on this path.
            DialogDelegate.showSmartTVSubscriptionPlan(
                callbackBuyPackage = callbackBuyPackage,
                fManager = fragmentManager
            )
        }
    }
}
