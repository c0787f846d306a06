/*
 * Holds one promotion add-on entry as a mutable, serializable record whose fields default to
 * empty, false or zero.
 */
package vn.zennorex.app.app_new.model

import kotlinx.serialization.Serializable

/**
 * Because every property has a default, kotlinx.serialization can decode input that omits any of
 * these fields.
 */
@Serializable
data class ItemPromotionActiveCodeModel(
    var addonFree: Boolean = false,
    var addonId: String = "",
    var addonName: String = "",
    var description: String = "",
    var type: Int = 0,
    var campaignId: String = ""
)
