/*
 * Keeps per-user daily show state for the check-in mini game as a JSON list in shared preferences,
 * plus a check-in info model that is held only in memory and never persisted. Public calls find a
 * user's entry through a private getter that first stores a default entry if none exists, so even
 * read paths can write. Each update reloads the whole list, replaces the user's entry, and writes
 * the list back with a synchronous commit.
 */
package vn.zennorex.app.app_new.pref

import android.content.Context

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import org.koin.java.KoinJavaComponent

import vn.zennorex.app.app_new.model.mini_game.MiniGameInfoModel
import vn.zennorex.app.app_new.model.mini_game.ShowMiniGameEveryDayModel
import vn.zennorex.app.app_new.utils.TimeUtils

class SessionMiniGameCheckInManager(val context: Context) : BasePreferences(context, context.packageName) {
    companion object {
        /**
         * Resolved from Koin when getInstance is first called, not when the class loads.
         */
        private val lazyInstance: Lazy<SessionMiniGameCheckInManager> = KoinJavaComponent.inject(SessionMiniGameCheckInManager::class.java)
        fun getInstance(): SessionMiniGameCheckInManager {
            return lazyInstance.value
        }

        const val SHOW_MINI_GAME_IN_DAY = "SessionShowMiniGameEveryDay"
    }

    /**
     * Held only in memory, so it is lost when this instance is discarded.
     */
    private var sessionMiniGameCheckInInfo = MiniGameInfoModel()
    fun setDataMiniGameCheckInInfo(data: MiniGameInfoModel) {
        sessionMiniGameCheckInInfo = data
    }

    fun getDataMiniGameCheckInInfo(): MiniGameInfoModel {
        return sessionMiniGameCheckInInfo
    }

    fun clearDataMiniGameCheckInInfo() {
        sessionMiniGameCheckInInfo = MiniGameInfoModel()
    }

    /**
     * Any non-zero eventId counts as a pending check-in.
     */
    fun hasMiniGameCheckIn(): Boolean {
        return getDataMiniGameCheckInInfo().eventId != 0
    }

    fun getSessionShowMiniGameEveryDay(): MutableList<ShowMiniGameEveryDayModel> {
        try {
            val json = getString(SHOW_MINI_GAME_IN_DAY)
            val type = object : TypeToken<List<ShowMiniGameEveryDayModel>>() {}.type
            return Gson().fromJson(json, type)
        } catch (e: Exception) {
            return mutableListOf()
        }
    }

    fun setSessionShowMiniGameEveryDay(value: List<ShowMiniGameEveryDayModel>) {
        try {
            val json = Gson().toJson(value)
            getPrefsEditor()?.run {
                putString(SHOW_MINI_GAME_IN_DAY, json)
                // commit writes synchronously, so a read right after this sees the new JSON.
                commit()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getSessionShowMiniGameCheckInEveryDayByUserID(userId: String): ShowMiniGameEveryDayModel? {
        val listMiniGame = getSessionShowMiniGameEveryDay()
        var item = listMiniGame.findLast { it.userId == userId }

        // Store a default entry for users that have none yet
        if (item == null) {
            item = ShowMiniGameEveryDayModel().apply {
                this.userId = userId
            }
            setDataShowMiniGameCheckInEveryDay(item)
        }

        // Reads storage again instead of returning the local item, so the result is null if the
        // default entry could not be saved.
        return getSessionShowMiniGameEveryDay().findLast { it.userId == userId }
    }
    
    fun canShowMiniGameCheckInEveryDay(userId: String): Boolean {
        // A user with no loadable entry counts as not showable.
        return getSessionShowMiniGameCheckInEveryDayByUserID(userId)?.canShow(TimeUtils.getCurrentDate())
            ?: false
    }

    private fun setDataShowMiniGameCheckInEveryDay(data: ShowMiniGameEveryDayModel) {
        val listData = getSessionShowMiniGameEveryDay()
        // Uses the last match, as findLast does in the getter. The updated entry moves to the end
        // of the list, so updating A in [A, B] gives [B, A'].
        val index = listData.indexOfLast { it.userId == data.userId }
        if (index != -1) {
            listData.removeAt(index)
            listData.add(data)
        } else {
            listData.add(data)
        }
        setSessionShowMiniGameEveryDay(listData)
    }

    fun resetIsShowMiniGameCheckInEveryDay(userId: String, date: String) {
        if (userId.isNotEmpty()) {
            val item = getSessionShowMiniGameCheckInEveryDayByUserID(userId)
            if (item?.isShow == true) {
                item.apply {
                    // The shown flag stays true only for the same date. If the stored date differs
                    // from the given date, isShow becomes false.
                    isShow = this.date == date
                }
                setDataShowMiniGameCheckInEveryDay(item)
            }
        }
    }

    fun setShowMiniGameCheckInEveryDay(userId: String, isShow: Boolean, date: String) {
        if (userId.isNotEmpty()) {
            val item = getSessionShowMiniGameCheckInEveryDayByUserID(userId)

            if (item != null) {
                item.apply {
                    this.isShow = isShow
                    this.date = date
                }
                setDataShowMiniGameCheckInEveryDay(item)
            }
        }
    }

    fun clearShowMiniGameCheckInEveryDay() {
        // Stores an empty JSON array, which drops the entries of all users.
        setSessionShowMiniGameEveryDay(mutableListOf())
    }
}
