/*
 * Serializable response pairing a data payload with an integer error code, each falling back to
 * its default when absent from the input.
 */
package vn.zennorex.app.app_new.model.promotion_package_display.billing_subscription_buy

import kotlinx.serialization.Serializable

@Serializable
data class BillingSubscriptionBuyModel(
    val data: DataBillingSubscriptionBuyModel = DataBillingSubscriptionBuyModel(),
    val error: Int = 0
)
