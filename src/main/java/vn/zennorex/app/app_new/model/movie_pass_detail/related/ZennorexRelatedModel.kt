/*
 * Serializable rating holder; a missing rating decodes as 0.0.
 */
package vn.zennorex.app.app_new.model.movie_pass_detail.related

import kotlinx.serialization.Serializable

@Serializable
data class ZennorexRelatedModel(
    val ratingValue: Double = 0.0
)
