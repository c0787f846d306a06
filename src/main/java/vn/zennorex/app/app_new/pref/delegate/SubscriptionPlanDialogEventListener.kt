/*
 * Hands the integer package status reported by a subscription plan dialog to a single caller
 * lambda, unchanged.
 */
package vn.zennorex.app.app_new.pref.delegate

import vn.zennorex.app.app_new.ui.activity.payment_with_voucher.SubscriptionPlanDialog

class SubscriptionPlanDialogEventListener(
    private val callbackBuyPackage: (Int) -> Unit
) : SubscriptionPlanDialog.EventDialog {
    override fun buyPackageStatus(packageStatus: Int) {
        callbackBuyPackage(packageStatus)
    }
}
