/*
 * Holds one promotion code entry as a serializable data class whose mutable fields default to
 * empty, false or zero.
 */
package vn.zennorex.app.app_new.model

import kotlinx.serialization.Serializable

/**
 * Because every property has a default, kotlinx.serialization can decode input that omits any of
 * these keys.
 */
@Serializable
data class ItemPromotionCodeModel(
    var addonFree: Boolean = false,
    var addonId: String = "",
    var addonName: String = "",
    var description: String = "",
    var activeCode: String = "",
    var amount: Int = 0,
    var expiredDate: String = "",
    var transactionId: String = "",
)
