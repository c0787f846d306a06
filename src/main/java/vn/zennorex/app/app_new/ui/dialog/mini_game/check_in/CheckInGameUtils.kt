/*
 * Pure check-in rules computed from ResultMiniGameModel, comparing the counters in results against
 * the limits in rules.
 */
package vn.zennorex.app.app_new.ui.dialog.mini_game.check_in

import kotlin.math.abs

import vn.zennorex.app.app_new.model.mini_game.ResultMiniGameModel

object CheckInGameUtils {

    fun isFinishSession(resultMiniGame: ResultMiniGameModel): Boolean {
        // The session counts as finished once checkinSession reaches the limit, for example 5 of
        // 5.
        return resultMiniGame.results.checkinSession >= resultMiniGame.rules.limitCheckinSession
    }

    fun canCheckIn(resultMiniGame: ResultMiniGameModel): Boolean {
        // checkinDay must be zero or negative and the session must be unfinished.
        return resultMiniGame.results.checkinDay <= 0 && !isFinishSession(resultMiniGame)
    }

    fun canShare(resultMiniGame: ResultMiniGameModel): Boolean {
        // Sharing requires shareDay to be zero or negative and shareSession to be strictly below
        // its limit, so 3 of 3 blocks it.
        return resultMiniGame.results.shareDay <= 0 && resultMiniGame.results.shareSession < resultMiniGame.rules.limitShareSession
    }

    private fun getRemainingNumberOfCheckIn(resultMiniGame: ResultMiniGameModel): Int {
        return if (canCheckIn(resultMiniGame)) {
            // For example, a checkinDay of 0 gives 1 and a checkinDay of -2 gives 3.
            abs(resultMiniGame.results.checkinDay) + 1
        } else {
            0
        }
    }

    fun getValueRemainingNumberOfCheckIn(resultMiniGame: ResultMiniGameModel): String {
        // Produces, for example, "(3)", or "(0)" when check-in is not allowed.
        return "(${getRemainingNumberOfCheckIn(resultMiniGame)})"
    }


}
