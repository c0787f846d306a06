/*
 * Holds portrait and landscape lobby background strings decoded from hyphenated config keys;
 * absent keys default to empty strings.
 */
package vn.zennorex.app.app_new.model.all_config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IpadLobbyBackgroundModel(
    @SerialName("bg-landscape")
    val bgLandscape: String = "",
    @SerialName("bg-portrait")
    val bgPortrait: String = "",
)
