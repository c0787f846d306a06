/*
 * Serializable settings with browse and player sections only; missing sections decode to their
 * defaults.
 */
package vn.zennorex.app.app_new.model

import kotlinx.serialization.Serializable

@Serializable
data class SettingsModel (
    val browse: BrowseModel = BrowseModel(),
    val player: PlayerModel = PlayerModel()
)
