/*
 * Defines the callbacks for billing events; setup and disconnection default to empty bodies, so
 * implementers must handle transaction updates, whose purchase list may be null.
 */
package vn.zennorex.app.app_new.pref.billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

interface BillingClientListener {
    fun onBillingSetupFinished(billingResult: BillingResult) {}
    fun onBillingServiceDisconnected() {}
    fun onTransactionUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    )
}
