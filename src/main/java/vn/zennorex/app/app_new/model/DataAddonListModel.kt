/*
 * Decodes an addon list and its total; absent keys default to empty and zero.
 */
package vn.zennorex.app.app_new.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DataAddonListModel (
    @SerialName("addon")
    val addon: List<ItemAddonListModel> = emptyList(),
    @SerialName("total")
    val total: Int = 0
)
