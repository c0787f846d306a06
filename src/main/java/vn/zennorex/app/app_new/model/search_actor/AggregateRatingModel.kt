package vn.zennorex.app.app_new.model.search_actor

import kotlinx.serialization.Serializable

/**
 * A missing "zennorex" key decodes to an empty ZennorexModel instead of failing.
 */
@Serializable
data class AggregateRatingModel(
    val zennorex: ZennorexModel = ZennorexModel()
)
