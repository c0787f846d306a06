/*
 * Keeps a per-user list of ShowMiniGameEveryDayModel entries for the daily lucky-money prompt,
 * read and written through DelegatePreference under SHOW_LUCKY_MONEY_EVERY_DAY. Public calls go
 * through a lookup that adds a blank entry for an unseen user. Each change rewrites the whole
 * list, and the decision to show comes from the entry's canShowLuckyMoney with today's date.
 */
package vn.zennorex.app.app_new.pref.session

import android.content.Context
import com.google.gson.reflect.TypeToken
import org.koin.java.KoinJavaComponent
import vn.zennorex.app.app_new.core.BasePreferences
import vn.zennorex.app.app_new.model.mini_game.ShowMiniGameEveryDayModel
import vn.zennorex.app.app_new.pref.delegate.DelegatePreference
import vn.zennorex.app.app_new.utils.TimeUtils

class SessionMiniGameLuckyMoneyManager(val context: Context) :
    BasePreferences(context, context.packageName) {
    companion object {
        const val SHOW_LUCKY_MONEY_EVERY_DAY: String = "SessionShowLuckyMoneyEveryDay"
        /**
         * Resolved lazily through Koin on the first getInstance call.
         */
        private val instanceDelegate: SessionMiniGameLuckyMoneyManager by KoinJavaComponent.inject(SessionMiniGameLuckyMoneyManager::class.java)
        fun getInstance(): SessionMiniGameLuckyMoneyManager = instanceDelegate
    }

    /*-------------------Check in show lucky money every day----------------------*/
    private var sessionShowMiniGameEveryDay by DelegatePreference(
        this,
        SHOW_LUCKY_MONEY_EVERY_DAY,
        listOf<ShowMiniGameEveryDayModel>(),
        type = object : TypeToken<List<ShowMiniGameEveryDayModel>?>() {}.type
    )

    /**
     * Never misses for a non-null id. An unmatched user gets a blank entry appended and saved,
     * with an empty userId for null, and the list is searched again.
     */
    private fun getSessionShowMiniGameLuckyMoneyEveryDayByUserID(userId: String?): ShowMiniGameEveryDayModel? {
        var item = sessionShowMiniGameEveryDay.findLast { it.userId == userId }
        if (item == null) {
            item = ShowMiniGameEveryDayModel()
            item.userId = userId ?: ""
            setDataShowMiniGameLuckyMoneyEveryDay(item)
        }
        return sessionShowMiniGameEveryDay.findLast { it.userId == userId }
    }

    fun canShowMiniGameLuckyMoneyEveryDay(userId: String): Boolean {
        val item = getSessionShowMiniGameLuckyMoneyEveryDayByUserID(userId)
        // Asking can itself save a new entry for a user seen for the first time.
        return item?.canShowLuckyMoney(TimeUtils.getCurrentDate()) ?: false
    }

    /**
     * Removes the last entry with the same userId and appends data, so the updated user moves to
     * the end, where findLast looks first.
     */
    private fun setDataShowMiniGameLuckyMoneyEveryDay(data: ShowMiniGameEveryDayModel) {
        val targetList = this.sessionShowMiniGameEveryDay.toMutableList()
        val index: Int = targetList.indexOfLast { it.userId == data.userId }
        if (index != -1) {
            targetList.removeAt(index)
            targetList.add(data)
        } else {
            targetList.add(data)
        }
        this.sessionShowMiniGameEveryDay = targetList.toList()
    }

    /**
     * Empty userId is skipped, so no blank entry is created for it here.
     */
    fun resetIsShowMiniGameLuckyMoneyEveryDay(userId: String, date: String) {
        if (userId.isNotEmpty()) {
            val item = getSessionShowMiniGameLuckyMoneyEveryDayByUserID(userId)
            if (item != null && item.isShow == true) {
                // A shown flag survives only if the stored date matches date. Otherwise it turns
                // false.
                item.isShow = item.date == date
                setDataShowMiniGameLuckyMoneyEveryDay(item)
            }
        }
    }

    fun setShowMiniGameLuckyMoneyEveryDay(userId: String, isShow: Boolean, date: String) {
        if (userId.isNotEmpty()) {
            val item = getSessionShowMiniGameLuckyMoneyEveryDayByUserID(userId)
            if (item != null) {
                item.isShow = isShow
                item.date = date
                setDataShowMiniGameLuckyMoneyEveryDay(item)
            }
        }
    }

}
