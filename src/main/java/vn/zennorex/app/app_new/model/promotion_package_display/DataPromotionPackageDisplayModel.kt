/*
 * Wraps one promotion display value, whose default covers serialized input where that field is
 * missing.
 */
package vn.zennorex.app.app_new.model.promotion_package_display

import kotlinx.serialization.Serializable

@Serializable
data class DataPromotionPackageDisplayModel(
    val promotionDisplay: PromotionDisplayModel = PromotionDisplayModel(),
)
