/*
 * Serializable response holding a list of ItemPromotionCodeModel entries, plus error code and
 * message; absent fields default.
 */
package vn.zennorex.app.app_new.model

import kotlinx.serialization.Serializable

@Serializable
data class PromotionCodeModel(
    val error: Int = 0,
    val data: List<ItemPromotionCodeModel> = listOf(),
    val message: String = "",
)
