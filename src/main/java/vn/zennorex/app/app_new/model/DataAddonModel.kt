/*
 * Wraps addon items with an error code and message; defaults let absent keys still decode.
 */
package vn.zennorex.app.app_new.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DataAddonModel (
    @SerialName("data")
    val data: List<ItemAddonModel> = emptyList(),
    @SerialName("error")
    val error: Int = 0,
    @SerialName("message")
    val message: String = "",
)
