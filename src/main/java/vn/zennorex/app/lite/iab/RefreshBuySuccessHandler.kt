package vn.zennorex.app.lite.iab

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import vn.zennorex.app.lite.api.ApiUtils

class RefreshBuySuccessHandler(private val client: IABClient, private val purchase: Purchase) : ((BuySuccess) -> Unit) {

    override fun invoke(success: BuySuccess) {
        if (client.productType == BillingClient.ProductType.INAPP) {
            // A mismatch reports nothing and leaves the dialog open.
            if (purchase.accountIdentifiers?.obfuscatedProfileId.toString() == client.tranId) {
                client.mDialog?.dismiss()
                client.mCallBack?.buyStatus(IABClient.BUY_TVOD_SUCCESS)
            }
        } else {
            val purchaseService =
                    ApiUtils.createBillingService(
                            client.activity as Context
                    )
            purchaseService.getCurrentSubscription().enqueue(RefreshSubscriptionCallback(client))
        }
    }
}
