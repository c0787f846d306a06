/*
 * Decides which mini-game flow to run and whether to show it automatically, by invoking
 * caller-supplied lambdas rather than returning a value. checkGameType turns the response's game
 * id into a string and hands it to checkGameTypeByID, which picks the check-in or lucky-money
 * callback. The two auto-show checks combine the server result model with per-user daily flags
 * from session singletons, keyed by the id from AccountManager.getUserId.
 */
package vn.zennorex.app.app_new.ui.dialog.mini_game

import android.content.Context

import vn.zennorex.app.app_new.model.mini_game.MiniGameInfoModel
import vn.zennorex.app.app_new.model.mini_game.ResultMiniGameModel
import vn.zennorex.app.app_new.pref.SessionManager
import vn.zennorex.app.app_new.pref.SessionMiniGameCheckInManager
import vn.zennorex.app.app_new.pref.SessionMiniGameLuckyMoneyManager
import vn.zennorex.app.app_new.ui.dialog.mini_game.lucky_money.LuckyMoneyGameUtils
import vn.zennorex.app.player.AccountManager

object MiniGameUtils {
    fun checkGameType(
        response: MiniGameInfoModel,
        isMiniGameCheckIn: () -> Unit,
        isMiniGameLuckyMoney: () -> Unit
    ) {
        // The id goes through toString so that it can be matched against the string cases below.
        checkGameTypeByID(
            response.gameId.toString(),
            isMiniGameCheckIn,
            isMiniGameLuckyMoney
        )
    }

    fun checkGameTypeByID(
        gameID: String, isMiniGameCheckIn: () -> Unit, isMiniGameLuckyMoney: () -> Unit
    ) {
        // An id other than "1" or "2", for example "3", invokes neither callback.
        when (gameID) {
            "1" -> {
                isMiniGameCheckIn.invoke()
            }
            "2" -> {
                isMiniGameLuckyMoney.invoke()
            }
        }
    }


    fun checkAutoShowMiniGameLuckyMoney(
        context: Context,
        response: ResultMiniGameModel,
        onShowEveryDay: () -> Unit
    ) {
        // Lucky money uses the LuckyMoneyGameUtils rules, whereas the check-in path uses the
        // model's own canCheckIn and isFinishSession.
        val canCheckIn: Boolean = LuckyMoneyGameUtils.canCheckIn(response)
        val isFinishSession: Boolean = LuckyMoneyGameUtils.isFinishSession(response)
        // onShowEveryDay runs only when the user can still check in, the session is unfinished and
        // the daily flag allows it; in every other case nothing is invoked.
        if (canCheckIn && !isFinishSession) {
            if (
                SessionMiniGameLuckyMoneyManager.getInstance().canShowMiniGameLuckyMoneyEveryDay(
                    AccountManager.getUserId(context)
                )
            ) {
                onShowEveryDay.invoke()
            }
        }
    }

    fun checkAutoShowMiniGameCheckIn(
        context: Context,
        response: ResultMiniGameModel,
        onShowTutorial: () -> Unit,
        onShowEveryDay: () -> Unit,
        onShowFinishGame: () -> Unit,
        onElse: () -> Unit
    ) {
        // A user the server marks as not having seen the tutorial (0) is shown it first; -1, the
        // model's default when the response lacks the field, does not count as unseen.
        if (response.results.isSeenTutorialSession == 0) {
            onShowTutorial.invoke()
            return
        }
        // All three conditions must hold for the daily path; if any one fails, control falls to
        // the final-session branch below.
        if (
            SessionMiniGameCheckInManager.getInstance().canShowMiniGameCheckInEveryDay(
                AccountManager.getUserId(context)
            )
            && !response.isFinishSession
            && response.canCheckIn()
        ) {
            // This is an extra gate. If it returns false after the conditions above passed, no
            // callback runs at all, because the else branch is not taken either.
            if (SessionManager.getInstance().checkShowMiniGameCheckIn(context)) {
                onShowEveryDay.invoke()
            }
        } else {
            // A finalSession of exactly 1 selects the finish-game callback; any other value goes
            // to onElse.
            if (response.results.finalSession == 1) {
                onShowFinishGame.invoke()
            } else {
                onElse.invoke()
            }
        }
    }

}
