/*
 * Holds the mini game's resource strings, decoded from JSON by kotlinx.serialization. Each
 * property reads the snake_case key named in its @SerialName, and every field defaults to an empty
 * string, so a missing key leaves that field empty and does not fail decoding.
 */
package vn.zennorex.app.app_new.model.mini_game

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResouceMiniGameModel(
    @SerialName("background")
    val background: String = "",
    @SerialName("icon_day_active")
    val iconDayActive: String = "",
    @SerialName("icon_day_gift_active")
    val iconDayGiftActive: String = "",
    @SerialName("icon_day_gift_inactive")
    val iconDayGiftInactive: String = "",
    @SerialName("icon_day_inactive")
    val iconDayInactive: String = "",
    @SerialName("icon_day_ring")
    val iconDayRing: String = "",
    @SerialName("icon_gift_ring")
    val iconGiftRing: String = "",
    @SerialName("position_gift")
    val positionGift: String = "",
    @SerialName("share_link")
    val shareLink: String = "",
    @SerialName("title_game")
    val titleGame: String = "",
    @SerialName("background_countdown")
    val backgroundCountdown: String = "",
    @SerialName("border_countdown")
    val borderCountdown: String = "",
    @SerialName("border_2022")
    val border2022: String = "",
)
