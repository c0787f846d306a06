/*
 * Serializable rating summary; each field defaults to zero when absent during decoding.
 */
package vn.zennorex.app.app_new.model.ribbon

import kotlinx.serialization.Serializable

@Serializable
data class ZennorexRibbonModel(
    val bestRating: Int = 0,
    val ratingCount: Int = 0,
    val ratingValue: Double = 0.0,
    val worstRating: Int = 0
)
