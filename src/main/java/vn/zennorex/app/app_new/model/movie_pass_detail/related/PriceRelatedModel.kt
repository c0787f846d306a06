/*
 * Serializable price entry holding a nested HD record, where @SerialName maps the JSON key "HD" to
 * hD and defaults fill in any missing keys.
 */
package vn.zennorex.app.app_new.model.movie_pass_detail.related

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PriceRelatedModel (
    @SerialName("HD")
    val hD: HDRelatedModel = HDRelatedModel(),
    val name: String = "",
    val priceCode: Int = 0
)
