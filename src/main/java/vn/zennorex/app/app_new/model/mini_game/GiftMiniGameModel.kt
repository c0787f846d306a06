/*
 * Serializable gift position and numeric status, both zero when absent.
 */
package vn.zennorex.app.app_new.model.mini_game

import kotlinx.serialization.Serializable

@Serializable
data class GiftMiniGameModel(
    val position: Int = 0,
    val status: Int = 0
)
