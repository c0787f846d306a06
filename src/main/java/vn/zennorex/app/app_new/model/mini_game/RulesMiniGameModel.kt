/*
 * Carries the mini-game rule limits as a serializable data class, each value decoded from a
 * snake_case JSON key.
 */
package vn.zennorex.app.app_new.model.mini_game

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to 0, so a key missing from the decoded JSON yields zero for that limit.
 */
@Serializable
data class RulesMiniGameModel(
    @SerialName("gift_session")
    val giftSession: Int = 0,
    @SerialName("limit_checkin_day")
    val limitCheckinDay: Int = 0,
    @SerialName("limit_checkin_session")
    val limitCheckinSession: Int = 0,
    @SerialName("limit_share_day")
    val limitShareDay: Int = 0,
    @SerialName("limit_share_session")
    val limitShareSession: Int = 0
)
