/*
 * Keeps mini-game check-in state: the current event info, held in memory on this instance, and a
 * per-user list of ShowMiniGameEveryDayModel entries read and written through DelegatePreference
 * under SHOW_MINI_GAME_IN_DAY. Every per-user method first goes through the private lookup, which
 * adds a blank entry for an unseen user. Every change rewrites the whole list through
 * setDataShowMiniGameCheckInEveryDay.
 */
package vn.zennorex.app.app_new.pref.session

import android.content.Context
import com.google.gson.reflect.TypeToken
import org.koin.java.KoinJavaComponent
import vn.zennorex.app.app_new.core.BasePreferences
import vn.zennorex.app.app_new.model.mini_game.MiniGameInfoModel
import vn.zennorex.app.app_new.model.mini_game.ShowMiniGameEveryDayModel
import vn.zennorex.app.app_new.pref.delegate.DelegatePreference
import vn.zennorex.app.app_new.utils.TimeUtils

class SessionMiniGameCheckInManager(val context: Context) :
    BasePreferences(context, context.packageName) {
    companion object {
        const val SHOW_MINI_GAME_IN_DAY: String = "SessionShowMiniGameEveryDay"
        /**
         * Koin's inject is lazy, so the instance is resolved on the first getInstance call.
         */
        private val instanceDelegate: SessionMiniGameCheckInManager by KoinJavaComponent.inject(SessionMiniGameCheckInManager::class.java)
        fun getInstance(): SessionMiniGameCheckInManager = instanceDelegate
    }

    /**
     * Plain field, not a DelegatePreference, so it starts fresh with each new instance.
     */
    private var sessionMiniGameCheckInInfo = MiniGameInfoModel()

    fun clearDataMiniGameCheckInInfo() {
        this.sessionMiniGameCheckInInfo = MiniGameInfoModel()
    }

    fun hasMiniGameCheckIn(): Boolean {
        val miniGameInfoModel = dataMiniGameCheckInInfo

        // Any eventId other than 0 counts as an active check-in event.
        return miniGameInfoModel?.eventId != 0
    }

    /*-------------------Check in show mini game every day----------------------*/
    private var sessionShowMiniGameEveryDay by DelegatePreference(
        this,
        SHOW_MINI_GAME_IN_DAY,
        listOf<ShowMiniGameEveryDayModel>(),
        type = object : TypeToken<List<ShowMiniGameEveryDayModel>?>() {}.type
    )

    /**
     * If no entry matches, a blank one is appended and saved with userId, or empty for null. The
     * list is then read again, so the returned item is the one read back.
     */
    private fun getSessionShowMiniGameCheckInEveryDayByUserID(userId: String?): ShowMiniGameEveryDayModel? {
        var item = sessionShowMiniGameEveryDay.findLast { it.userId == userId }
        if (item == null) {
            item = ShowMiniGameEveryDayModel()
            item.userId = userId ?: ""
            setDataShowMiniGameCheckInEveryDay(item)
        }
        return sessionShowMiniGameEveryDay.findLast { it.userId == userId }
    }
    fun canShowMiniGameCheckInEveryDay(userId: String): Boolean {
        val item = getSessionShowMiniGameCheckInEveryDayByUserID(userId)
        // Even a false result can leave a new entry saved for this user.
        return item?.canShow(TimeUtils.getCurrentDate()) ?: false
    }

    /**
     * Upsert by userId that removes the last match and appends the new entry. For example,
     * updating A in [A, B] gives [B, A']. findLast then sees the newest entry.
     */
    private fun setDataShowMiniGameCheckInEveryDay(data: ShowMiniGameEveryDayModel) {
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

    fun resetIsShowMiniGameCheckInEveryDay(userId: String, date: String) {
        if (userId.isNotEmpty()) {
            val item = getSessionShowMiniGameCheckInEveryDayByUserID(userId)
            if (item != null && item.isShow == true) {
                // Stays shown only when the stored date equals date. For example, a stored X with
                // a date of Y gives false.
                item.isShow = item.date == date
                setDataShowMiniGameCheckInEveryDay(item)
            }
        }
    }

    fun setShowMiniGameCheckInEveryDay(userId: String, isShow: Boolean, date: String) {
        if (userId.isNotEmpty()) {
            val item = getSessionShowMiniGameCheckInEveryDayByUserID(userId)
            if (item != null) {
                item.isShow = isShow
                item.date = date
                setDataShowMiniGameCheckInEveryDay(item)
            }
        }
    }

    fun clearShowMiniGameCheckInEveryDay() {
        this.sessionShowMiniGameEveryDay = arrayListOf()
    }

    /*---------Getter Setter---------------*/
    var dataMiniGameCheckInInfo: MiniGameInfoModel
        get() {
            return sessionMiniGameCheckInInfo
        }
        set(data) {
            this.sessionMiniGameCheckInInfo = data
        }
}
