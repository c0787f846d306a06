/*
 * Serializable device config holding an IP and a message, both defaulting to empty.
 */
package vn.zennorex.app.app_new.model

import kotlinx.serialization.Serializable

@Serializable
data class ConfigDeviceInfoModel(
    val ip: String = "",
    val message: String = ""
)
