package vn.zennorex.app.lite.iab

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import vn.zennorex.app.lite.api.ApiUtils

class SubscriptionBuySuccessHandler(private val client: IABClient, private val purchase: Purchase) : ((BuySuccess) -> Unit) {

    override fun invoke(success: BuySuccess) {
        if (client.productType == BillingClient.ProductType.INAPP) {
            if (purchase.accountIdentifiers?.obfuscatedProfileId.toString() == client.tranId) {

                // Here the callback is told before the dialog is dismissed, which is the reverse
                // of the other success handlers.
                client.mCallBack?.buyStatus(IABClient.BUY_TVOD_SUCCESS)
                client.mDialog?.dismiss()
            }
        } else {
            var purchaseService =
                ApiUtils.createBillingService(
                    client.activity as Context
                )
            purchaseService.getCurrentSubscription().enqueue(SubscriptionCallback(client))
        }
    }
}
