/*
 * Holds a decoded mini-game result whose defaults let missing JSON keys still decode; the
 * check-in, share and session-finished decisions are passed to CheckInGameUtils with the whole
 * model.
 */
package vn.zennorex.app.app_new.model.mini_game

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import vn.zennorex.app.app_new.ui.dialog.mini_game.check_in.CheckInGameUtils

@Serializable
data class ResultMiniGameModel(
    @SerialName("event_id")
    val eventId: Int = 0,
    @SerialName("game_id")
    val gameId: Int = 0,
    val results: DataResultsMiniGameModel = DataResultsMiniGameModel(),
    val round: Int = 0,
    val rules: RulesMiniGameModel = RulesMiniGameModel()
){
    /**
     * Getter-only with no backing field, so it is recomputed on each access and is not serialized.
     */
    val isFinishSession: Boolean
        get() = CheckInGameUtils.isFinishSession(this)

    fun canCheckIn(): Boolean = CheckInGameUtils.canCheckIn(this)

    fun canShare(): Boolean = CheckInGameUtils.canShare(this)
}
