/*
 * Holds one serializable promotion child entry made of an addon, its id and an integer status.
 */
package vn.zennorex.app.app_new.model.promotion_package_display

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization can decode input that omits any field.
 */
@Serializable
data class PromotionDisplayChildModel(
    val addon: AddonPromotionModel = AddonPromotionModel(),
    val addonId: String = "",
    val status: Int = 0
)
