package vn.zennorex.app.app_new.model.movie_pass_detail.related

import kotlinx.serialization.Serializable

/**
 * If the zennorex key is absent, a default ZennorexRelatedModel is built instead of failing
 * decoding.
 */
@Serializable
data class AggregateRating(
    val zennorex: ZennorexRelatedModel = ZennorexRelatedModel(),
)
