package vn.zennorex.app.app_new.model.ribbon

import kotlinx.serialization.Serializable

/**
 * A missing zennorex key decodes to a default ZennorexRibbonModel, so the field is never null.
 */
@Serializable
data class AggregateRatingRibbonModel(
    val zennorex: ZennorexRibbonModel = ZennorexRibbonModel()
)
