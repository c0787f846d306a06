/*
 * Keeps per-user daily show entries for the lucky-money mini game as a JSON list under its own
 * preferences key, using the same flow as the check-in store. A private lookup creates and saves a
 * default entry for unknown users, then reads it back. Each update reloads the list, replaces the
 * user's last entry by appending the new one, and commits the whole list. Whether the game can
 * show is decided by the entry's canShowLuckyMoney for the current date.
 */
package vn.zennorex.app.app_new.pref

import android.content.Context

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import org.koin.java.KoinJavaComponent

import vn.zennorex.app.app_new.model.mini_game.ShowMiniGameEveryDayModel
import vn.zennorex.app.app_new.utils.TimeUtils

class SessionMiniGameLuckyMoneyManager(val context: Context) : BasePreferences(context, context.packageName) {
    companion object {
        /**
         * Resolved lazily from Koin when getInstance is first called.
         */
        private val lazyInstance: Lazy<SessionMiniGameLuckyMoneyManager> = KoinJavaComponent.inject(
            SessionMiniGameLuckyMoneyManager::class.java)
        fun getInstance(): SessionMiniGameLuckyMoneyManager {
            return lazyInstance.value
        }

        const val SHOW_LUCKY_MONEY_EVERY_DAY = "SessionShowLuckyMoneyEveryDay"
    }

    fun getSessionShowMiniGameEveryDay(): MutableList<ShowMiniGameEveryDayModel> {
        return try {
            val json = getString(SHOW_LUCKY_MONEY_EVERY_DAY)
            val type = object : TypeToken<List<ShowMiniGameEveryDayModel>>() {}.type
            Gson().fromJson(json, type)
        } catch (e: Exception) {
            mutableListOf()
        }
    }

    fun setSessionShowMiniGameEveryDay(value: List<ShowMiniGameEveryDayModel>) {
        try {
            val json = Gson().toJson(value)
            getPrefsEditor()?.run {
                putString(SHOW_LUCKY_MONEY_EVERY_DAY, json)
                // The commit is synchronous, so the re-read in the lookup sees the default entry
                // that was just saved.
                commit()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getSessionShowMiniGameLuckyMoneyEveryDayByUserID(userId: String): ShowMiniGameEveryDayModel? {
        val listMiniGame = getSessionShowMiniGameEveryDay()
        var item = listMiniGame.findLast { it.userId == userId }

        // Store a default entry for users that have none yet
        if (item == null) {
            item = ShowMiniGameEveryDayModel().apply {
                this.userId = userId
            }
            setDataShowMiniGameLuckyMoneyEveryDay(item)
        }

        // Returns what storage now holds, which is null if the default entry failed to save.
        return getSessionShowMiniGameEveryDay().findLast { it.userId == userId }
    }

    fun canShowMiniGameLuckyMoneyEveryDay(userId: String): Boolean {
        // Returns false when no entry could be loaded.
        return getSessionShowMiniGameLuckyMoneyEveryDayByUserID(userId)?.canShowLuckyMoney(
            TimeUtils.getCurrentDate()) ?: false
    }

    private fun setDataShowMiniGameLuckyMoneyEveryDay(data: ShowMiniGameEveryDayModel) {
        val listData = getSessionShowMiniGameEveryDay()
        val index = listData.indexOfLast { it.userId == data.userId }
        // Removing and then appending moves the updated entry to the end of the list, where
        // findLast picks it up.
        if (index != -1) {
            listData.removeAt(index)
            listData.add(data)
        } else {
            listData.add(data)
        }
        setSessionShowMiniGameEveryDay(listData)
    }

    fun resetIsShowMiniGameLuckyMoneyEveryDay(userId: String, date: String) {
        if (userId.isNotEmpty()) {
            val item = getSessionShowMiniGameLuckyMoneyEveryDayByUserID(userId)
            if (item?.isShow == true) {
                item.apply {
                    // isShow stays true only when the stored date equals the given date.
                    isShow = this.date == date
                }
                setDataShowMiniGameLuckyMoneyEveryDay(item)
            }
        }
    }

    fun setShowMiniGameLuckyMoneyEveryDay(userId: String, isShow: Boolean, date: String) {
        // An empty user id is ignored and nothing is written.
        if (userId.isNotEmpty()) {
            val item = getSessionShowMiniGameLuckyMoneyEveryDayByUserID(userId)
            if (item != null) {
                item.apply {
                    this.isShow = isShow
                    this.date = date
                }
                setDataShowMiniGameLuckyMoneyEveryDay(item)
            }
        }
    }
}
