/*
 * Decodes a promotion code response with an error number, an item list and a message, each
 * defaulting when absent.
 */
package vn.zennorex.app.app_new.model

import kotlinx.serialization.Serializable

@Serializable
data class PromotionActiveCodeModel(
    val error : Int = 0,
    val data: List<ItemPromotionActiveCodeModel> = emptyList(),
    val message : String = "",
)
