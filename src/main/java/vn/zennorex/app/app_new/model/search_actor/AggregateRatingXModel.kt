package vn.zennorex.app.app_new.model.search_actor

import kotlinx.serialization.Serializable

/**
 * The default lets payloads without "zennorex" decode; ZennorexXModel() fills the gap.
 */
@Serializable
data class AggregateRatingXModel(
    val zennorex: ZennorexXModel = ZennorexXModel()
)
