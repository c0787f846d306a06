/*
 * Wraps the add-on data with an error code and message; each field falls back to its default when
 * absent from decoded input.
 */
package vn.zennorex.app.app_new.model

import kotlinx.serialization.Serializable

@Serializable
data class AddonListAllModel(
    val data: DataAddonListAllModel = DataAddonListAllModel(),
    val error: Int = 0,
    val message: String = ""
)
