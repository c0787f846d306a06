/*
 * Serializable holder for one bg string, which decodes as empty when absent.
 */
package vn.zennorex.app.app_new.model.all_config

import kotlinx.serialization.Serializable

@Serializable
data class MobileLobbyBackgroundModel(
    val bg: String = ""
)
