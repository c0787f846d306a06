/*
 * Holds one add-on promotion's fields, with a nested subscription price, as a
 * kotlinx.serialization data class.
 */
package vn.zennorex.app.app_new.model.promotion_package_display

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding tolerates input that omits any field.
 */
@Serializable
data class AddonPromotionModel(
    val addonName: String = "",
    val addonType: Int = 0,
    val addonValue: String = "",
    val applyTiming: Int = 0,
    val description: String = "",
    val discountType: Int = 0,
    val id: String = "",

    val priceSubscription: PriceSubscriptionPromotionDisplayModel = PriceSubscriptionPromotionDisplayModel(),
    val promotionItemList: String = ""
)
