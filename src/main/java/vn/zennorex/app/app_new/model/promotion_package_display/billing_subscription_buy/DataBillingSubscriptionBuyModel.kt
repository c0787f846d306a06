package vn.zennorex.app.app_new.model.promotion_package_display.billing_subscription_buy

import kotlinx.serialization.Serializable
import vn.zennorex.app.app_new.model.promotion_package_display.PromotionDisplayModel
import vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer.ItemPromotionOfferModel

/** The answer of billing/subscription/buy: the transaction and the promotions it activated. */
@Serializable
data class DataBillingSubscriptionBuyModel(
    val txnId: String = "",
    val status: String = "",
    val promotions: List<ItemPromotionOfferModel> = emptyList(),
    val promotionDisplay: PromotionDisplayModel = PromotionDisplayModel(),
)
