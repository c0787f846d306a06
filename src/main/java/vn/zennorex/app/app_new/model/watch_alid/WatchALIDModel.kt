/*
 * Holds one asset's playback data (play and cast links, license server, markers, session and
 * duration), decoded with kotlinx.serialization.
 */
package vn.zennorex.app.app_new.model.watch_alid

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so keys absent from the input decode to empty strings, zero, false
 * or empty lists rather than failing.
 */
@Serializable
data class WatchALIDModel(
    val assetId: String = "",
    val castPlayLinks: List<CastPlayLinkModel> = listOf(),
    val expiration: Int = 0,
    val isBlockDownload: Boolean = false,
    val licenseServer: String = "",
    val markers: MarkersModel = MarkersModel(),
    val merchant: String = "",
    val playLinks: List<PlayLinkModel> = listOf(),
    val sessionPlayId: String = "",
    val totalDuration: Int = 0,
    val transcodeType: String = ""
)
