/*
 * Pairs horizontal and vertical models for serialization; absent fields decode as default
 * instances.
 */
package vn.zennorex.app.app_new.model.all_config

import kotlinx.serialization.Serializable

@Serializable
data class MobModel(
    val horizontal: HorizontalModel = HorizontalModel(),
    val vertical: VerticalModel = VerticalModel()
)
