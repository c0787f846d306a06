/*
 * Tracks, per id, whether the daily promotion popup was shown and on which date, and decides
 * whether it may show again. The records are persisted together as one list. Reads go through a
 * lookup that first saves a default entry when an id is missing. Each update replaces that id's
 * entry and writes the whole list back. Separate in-memory AtomicBoolean flags, which callers read
 * and flip, gate promotion, mini game, tutorial and expired-package calls.
 */
package vn.zennorex.app.app_new.pref.session

import android.content.Context
import com.google.gson.reflect.TypeToken
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.serialization.Serializable
import org.koin.java.KoinJavaComponent
import vn.zennorex.app.app_new.core.BasePreferences
import vn.zennorex.app.app_new.pref.SessionManager
import vn.zennorex.app.app_new.pref.delegate.DelegatePreference
import vn.zennorex.app.app_new.utils.TimeUtils
import vn.zennorex.app.app_new.utils.extension.isOnConfig
import vn.zennorex.app.app_new.utils.getDeviceID

class SessionPopupPromotion (val context: Context) : BasePreferences(context, context.packageName) {
    /**
     * Typed with a Gson TypeToken so the generic element type is known when the list is read back;
     * empty when nothing is stored.
     */
    private var sessionShowPopupPromotion: List<ShowPopupPromotionEveryDayModel> by DelegatePreference(
        this,
        SHOW_POPUP_PROMOTION_IN_DAY,
        emptyList(),
        type = object : TypeToken<List<ShowPopupPromotionEveryDayModel>>() {}.type
    )

    /**
     * These flags live only in memory and reset with the instance; the tutorial flag starts false,
     * the others true.
     */
    private var canCallPromotionPopup = AtomicBoolean(true)
    private var canCallShowMiniGame = AtomicBoolean(true)
    private var canCallShowTutorialMiniGame = AtomicBoolean(false)

    private var canCallShowExpiredPackageNotice = AtomicBoolean(true)

    // Returns the stored entry for the id, creating a default one first if none exists.
    private fun getSessionShowPopupPromotionEveryDayById(id: String): ShowPopupPromotionEveryDayModel? {
        var item = sessionShowPopupPromotion.lastOrNull { it.id == id }
        if (item == null) {
            item = ShowPopupPromotionEveryDayModel(id)
            setDataShowPopupPromotionEveryDay(item)
        }
        // The id is looked up again after saving, so the result comes from the list as read back
        // from the property.
        return sessionShowPopupPromotion.lastOrNull { it.id == id }
    }

    fun canShowPopupPromotionEveryDay(id: String): Boolean {
        val item = getSessionShowPopupPromotionEveryDayById(id = id)
        val isOnConfig =
            SessionManager.instance.sessionConfigApp.promotionPosterPopup.isOnConfig()
        if (isOnConfig) {
            // A freshly created entry has isShow false and an empty date, so it passes unless the
            // current date is also empty.
            if (item != null && item.canShow(TimeUtils.getCurrentDate())) return true
        }
        return false
    }

    private fun setDataShowPopupPromotionEveryDay(data: ShowPopupPromotionEveryDayModel) {
        val mutableList = sessionShowPopupPromotion.toMutableList()
        val index = mutableList.indexOfLast {
            it.id == data.id
        }
        // Only the last match is removed, and the new entry goes to the end, where lastOrNull
        // lookups find it first.
        if (index != -1) {
            mutableList.removeAt(index)
            mutableList.add(data)
            sessionShowPopupPromotion = mutableList.toList()
        } else {
            mutableList.add(data)
            sessionShowPopupPromotion = mutableList.toList()
        }
    }

    fun resetIsShowPopupPromotionEveryDay(id: String, date: String) {
        if (id.isNotEmpty()) {
            val item = getSessionShowPopupPromotionEveryDayById(id = id)
            item?.let {
                if (it.isShow) {
                    // isShow stays true only when the stored date equals the given date; otherwise
                    // it is cleared so the popup can pass canShow again.
                    it.isShow = it.date == date
                    setDataShowPopupPromotionEveryDay(it)
                }
            }
        }
    }

    fun getID(userId: String): String {
        // An empty userId falls back to the device ID.
        return if (userId.isNotEmpty()) userId else getDeviceID(context)
    }

    fun setShowPopupPromotionEveryDay(id: String, isShow: Boolean, date: String) {
        if (id.isNotEmpty()) {
            // apply only changes the returned object; the following
            // setDataShowPopupPromotionEveryDay call is what stores it.
            val item = getSessionShowPopupPromotionEveryDayById(id)?.apply {
                this.isShow = isShow
                this.date = date
            }
            item?.let {
                setDataShowPopupPromotionEveryDay(it)
            }
        }
    }

    fun clearShowPopupPromotionEveryDay() {
        // Clears the records for every id at once.
        sessionShowPopupPromotion = arrayListOf()
    }

    /**
     * Returns the same AtomicBoolean each time, so callers can flip it with compareAndSet.
     */
    fun canCallPromotionPopup(): AtomicBoolean = canCallPromotionPopup

    fun canCallShowExpiredPackageNotice(): AtomicBoolean = canCallShowExpiredPackageNotice

    fun canCallShowMiniGame(): AtomicBoolean = canCallShowMiniGame

    fun canCallShowTutorialMiniGame(): AtomicBoolean = canCallShowTutorialMiniGame


    companion object {
        const val SHOW_POPUP_PROMOTION_IN_DAY = "SessionShowPopupPromotionEveryDay"

        /**
         * Resolved lazily from Koin on first access.
         */
        val instance: SessionPopupPromotion by KoinJavaComponent.inject(SessionPopupPromotion::class.java)
    }

    @Serializable
    data class ShowPopupPromotionEveryDayModel(
        var id: String = "",
        var isShow: Boolean = false,
        var date: String = ""
    ) {
        /**
         * For example, isShow false with date "d1" and currentDate "d2" gives true, while isShow
         * true gives false on any date.
         */
        fun canShow(currentDate: String) = !isShow && date != currentDate
    }
}
