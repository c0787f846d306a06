/*
 * Derives the lucky-money button states from one result model by comparing its check-in and share
 * counters with the limits in its rules.
 */
package vn.zennorex.app.app_new.ui.dialog.mini_game.lucky_money

import kotlin.math.abs
import vn.zennorex.app.app_new.model.mini_game.ResultMiniGameModel

object LuckyMoneyGameUtils {

    /**
     * A session counts as finished once the check-in count reaches the limit; going past the limit
     * also counts.
     */
    fun isFinishSession(resultMiniGame: ResultMiniGameModel): Boolean =
        resultMiniGame.results.checkinSession >= resultMiniGame.rules.limitCheckinSession

    /**
     * Check-in is offered only while checkinDay is zero or negative and the session is not yet
     * finished.
     */
    fun canCheckIn(resultMiniGame: ResultMiniGameModel): Boolean =
        resultMiniGame.results.checkinDay <= 0 && !isFinishSession(resultMiniGame)

    fun canShare(resultMiniGame: ResultMiniGameModel): Boolean =
        resultMiniGame.results.shareDay <= 0 &&
                resultMiniGame.results.shareSession < resultMiniGame.rules.limitShareSession

    /**
     * Counts abs(checkinDay) + 1, so checkinDay -2 gives 3 and 0 gives 1; whenever check-in is not
     * allowed the result is 0.
     */
    fun getRemainingNumberOfCheckIn(resultMiniGame: ResultMiniGameModel): Int =
        if (canCheckIn(resultMiniGame)) abs(resultMiniGame.results.checkinDay) + 1
        else 0

    fun getValueRemainingNumberOfCheckIn(resultMiniGame: ResultMiniGameModel): String = "(${getRemainingNumberOfCheckIn(resultMiniGame)})"
}
