/*
 * Holds one subscription price promotion record as an immutable value that kotlinx.serialization
 * can encode and decode.
 */
package vn.zennorex.app.app_new.model.promotion_package_display

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding fills missing keys with an empty string or zero
 * instead of failing.
 */
@Serializable
data class PriceSubscriptionPromotionDisplayModel(
    val clientDescription: String = "",
    val description: String = "",
    val distributor: Int = 0,
    val length: Int = 0,
    val migrationMode: Int = 0,
    val plan: Int = 0,
    val planType: Int = 0,
    val price: String = "",
    val priceApple: String = "",
    val priceGoogle: String = "",
    val status: Int = 0,
    val unitType: Int = 0
)
