/*
 * Serializable play-link fields, all defaulted (empty strings, priority 0), so decoding accepts
 * input missing any key.
 */
package vn.zennorex.app.app_new.model.watch_alid

import kotlinx.serialization.Serializable

@Serializable
data class PlayLinkModel(
    val legacyThumbnails: String = "",
    val playlist: String = "",
    val priority: Int = 0,
    val thumbnails: String = "",
)
