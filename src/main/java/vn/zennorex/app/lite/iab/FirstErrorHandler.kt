/*
 * Handles a failed purchase step by logging an iapCallback_error analytics event with the user,
 * transaction and order IDs, then dismissing the client's dialog. It reports no status to the
 * client's callback.
 */
package vn.zennorex.app.lite.iab

import android.os.Bundle

import com.android.billingclient.api.Purchase

import timber.log.Timber

import vn.zennorex.a.HomeActivity
import vn.zennorex.app.player.AccountManager

internal class FirstErrorHandler(
    private val iabClient: IABClient,
    private val purchase: Purchase
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        Timber.i("errror")
        // Logging errors are caught and ignored, so the dialog below is still dismissed.
        try {
            val bundle = Bundle()
            bundle.putString("userId", AccountManager.getUserId(iabClient.activity))
            bundle.putString("transaction_id", iabClient.tranId)
            bundle.putString("orderId", purchase.orderId)
            HomeActivity.firebaseAnalytics.logEvent("iapCallback_error", bundle)
        } catch (e: Exception) {
        }
        iabClient.mDialog?.dismiss()
    }
}
