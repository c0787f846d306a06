/*
 * Stores a user id with a shown flag and a date string, and compares the stored date with a
 * caller-supplied date to decide whether to show the mini-game.
 */
package vn.zennorex.app.app_new.model.mini_game

import kotlinx.serialization.Serializable
import vn.zennorex.app.app_new.pref.SessionMiniGameCheckInManager

@Serializable
data class ShowMiniGameEveryDayModel(
    var userId: String = "",
    var isShow: Boolean = false,
    var date: String = ""
) {
    /**
     * True only when the check-in manager singleton reports a check-in, isShow is false, and the
     * stored date string differs from currentDate.
     */
    fun canShow(currentDate: String): Boolean {
        return SessionMiniGameCheckInManager.getInstance()
            .hasMiniGameCheckIn() && !isShow && date != currentDate
    }

    /**
     * Ignores isShow and the check-in manager, so only a differing date is required.
     */
    fun canShowLuckyMoney(currentDate: String): Boolean {
        return date != currentDate
    }
}
