/*
 * Holds a user's check-in results, read by kotlinx.serialization from snake_case keys; any absent
 * key keeps its default, so an empty object gives zero sessions and no gifts.
 */
package vn.zennorex.app.app_new.model.mini_game

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DataResultsMiniGameModel(
    @SerialName("checkin_day") val checkinDay: Int = 0,
    @SerialName("checkin_session") val checkinSession: Int = 0,
    @SerialName("gifts") val gifts: List<GiftMiniGameModel> = emptyList(),
    @SerialName("share_day") val shareDay: Int = 0,
    @SerialName("share_session") val shareSession: Int = 0,
    @SerialName("is_seen_tutotial_session") val isSeenTutorialSession: Int = -1,
    @SerialName("final_session") val finalSession: Int = 0,
)
