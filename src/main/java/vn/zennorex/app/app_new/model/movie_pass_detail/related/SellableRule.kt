/*
 * Wraps a device rule; missing fields decode to a default DeviceRelatedModel.
 */
package vn.zennorex.app.app_new.model.movie_pass_detail.related

import kotlinx.serialization.Serializable

@Serializable
data class SellableRule(
    val device: DeviceRelatedModel = DeviceRelatedModel()
)
