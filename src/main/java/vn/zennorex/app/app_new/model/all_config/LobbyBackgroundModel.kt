/*
 * Serializable wrapper around one LobbyBackground; a missing field decodes to LobbyBackground().
 */
package vn.zennorex.app.app_new.model.all_config

import kotlinx.serialization.Serializable

@Serializable
data class LobbyBackgroundModel(
    val lobbyBackground: LobbyBackground = LobbyBackground(),
)
