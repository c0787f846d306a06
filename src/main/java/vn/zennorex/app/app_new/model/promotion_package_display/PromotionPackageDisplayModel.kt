/*
 * Serializable response holding an integer error code and a data payload; fields missing from the
 * input decode to 0 and a default-constructed payload.
 */
package vn.zennorex.app.app_new.model.promotion_package_display

import kotlinx.serialization.Serializable

@Serializable
data class PromotionPackageDisplayModel(
    val error: Int = 0,
    val data: DataPromotionPackageDisplayModel = DataPromotionPackageDisplayModel()
)
