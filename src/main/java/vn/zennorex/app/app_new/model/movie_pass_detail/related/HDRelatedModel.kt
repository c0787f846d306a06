/*
 * Serializable HD pricing record, where defaults let missing JSON keys decode as 0.0 prices, an
 * empty profileCode and a default SellableRule.
 */
package vn.zennorex.app.app_new.model.movie_pass_detail.related

import kotlinx.serialization.Serializable

@Serializable
data class HDRelatedModel (
    val googlePrice: Double = 0.0,
    val price: Double = 0.0,
    val profileCode: String = "",
    val sellableRule: SellableRule = SellableRule()
)
