/*
 * After a purchase succeeds, asynchronously fetches the current subscription and hands the result
 * to FirstSubscriptionCallback.
 */
package vn.zennorex.app.lite.iab

import vn.zennorex.app.lite.api.ApiUtils

internal class FirstSuccessHandler(private val iabClient: IABClient) : (BuySuccess) -> Unit {

    override fun invoke(success: BuySuccess) {
        ApiUtils.createBillingService(iabClient.activity)
            .getCurrentSubscription().enqueue(FirstSubscriptionCallback(iabClient, success))
    }
}
