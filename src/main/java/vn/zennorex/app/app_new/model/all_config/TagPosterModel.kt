/*
 * Holds one serializable MobModel, which defaults to a new instance when missing.
 */
package vn.zennorex.app.app_new.model.all_config

import kotlinx.serialization.Serializable

@Serializable
data class TagPosterModel (
    val mob: MobModel = MobModel()
)
