/*
 * Holds one mini-game entry decoded from JSON with kotlinx.serialization, mapping snake_case keys
 * onto Kotlin properties and giving every property a default so that absent keys decode as zero,
 * empty, false or an empty options object.
 */
package vn.zennorex.app.app_new.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import vn.zennorex.app.app_new.model.mini_game.OptionsMiniGameModel

/**
 * The JSON must send is_count_down as a number but is_default_popup as a boolean, because the two
 * flags are declared with different types.
 */
@Serializable
data class DataItemMiniGameModel(
    @SerialName("count_down") val countDown : Long = 0,
    @SerialName("description") val description: String = "",
    @SerialName("id") val id: Int = 0,
    @SerialName("is_count_down") val isCountDown: Int = 0,
    @SerialName("name") val name: String = "",
    @SerialName("banner_gamelist") val bannerGameList: String = "",
    @SerialName("status") val status: Int = 0,
    @SerialName("noti") val noti: Int = 0,
    @SerialName("is_default_popup") val isDefaultPopup: Boolean = false,
    @SerialName("options") val options: OptionsMiniGameModel = OptionsMiniGameModel(),
)
