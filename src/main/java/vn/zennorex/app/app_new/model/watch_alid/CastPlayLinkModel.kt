/*
 * Serializable play-link record; missing text fields decode as empty strings and a missing
 * priority as zero.
 */
package vn.zennorex.app.app_new.model.watch_alid

import kotlinx.serialization.Serializable

@Serializable

data class CastPlayLinkModel(
    val legacyThumbnails: String = "",
    val playlist: String = "",
    val priority: Int = 0,
    val thumbnails: String = ""
)
