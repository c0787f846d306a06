/*
 * Keeps per-id daily promotion-popup state in shared preferences as a Gson JSON list, alongside
 * in-memory AtomicBoolean flags for other popups. Each read deserializes the whole list again.
 * Each write replaces the last entry with a matching id and commits the whole list synchronously.
 * The check and update methods first look up the entry by id, which can store a default entry, so
 * a check may write to storage. The popup may show only when the remote config flag is on and the
 * entry allows it for the current date.
 */
package vn.zennorex.app.app_new.pref

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.serialization.Serializable
import org.koin.java.KoinJavaComponent
import vn.zennorex.app.app_new.utils.TimeUtils
import vn.zennorex.app.app_new.utils.extension.isOnConfig
import vn.zennorex.app.app_new.utils.getDeviceID

class SessionPopupPromotion(val context: Context) : BasePreferences(context, context.packageName) {

    private var canCallPromotionPopup = AtomicBoolean(true)

    fun canCallPromotionPopup(): AtomicBoolean = canCallPromotionPopup

    val sessionShowPopupPromotion: MutableList<ShowPopupPromotionEveryDayModel>
        get() {
            // Any parse failure gives a fresh empty list instead of throwing.
            return try {
                val json =
                    getString(SHOW_POPUP_PROMOTION_IN_DAY)
                val type = object : TypeToken<MutableList<ShowPopupPromotionEveryDayModel>>() {

                }.type
                Gson().fromJson(json, type)
            } catch (e: Exception) {
                ArrayList()
            }

        }

    fun setSessionShowPopupPromotion(value: List<ShowPopupPromotionEveryDayModel>) {
        try {
            val data = Gson().toJson(value)
            // When prefsEditor is null the write is skipped with no error.
            prefsEditor?.let {
                it.putString(SHOW_POPUP_PROMOTION_IN_DAY, data)
                it.commit()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    // Stores a default entry for the id when none exists yet, then returns the stored entry.
    private fun getSessionShowPopupPromotionEveryDayById(id: String): ShowPopupPromotionEveryDayModel? {
        val arrayStorage = sessionShowPopupPromotion

         arrayStorage.lastOrNull { it.id == id } ?: run {
            setDataShowPopupPromotionEveryDay(
                ShowPopupPromotionEveryDayModel(
                    id,
                    false
                )
            )
        }

        // Storage is read again because arrayStorage is an older copy that lacks a default entry
        // added just above.
        return sessionShowPopupPromotion.lastOrNull { it.id == id }
    }

    fun canShowPopupPromotionEveryDay(id: String): Boolean {
        val sessionShowPromotionPopupEveryDay =
            getSessionShowPopupPromotionEveryDayById(id)
        // Example: an entry with isShow=false and date "d1" allows showing on "d2" but not on
        // "d1".
        return SessionManager.instance.sessionConfigApp.promotionPosterPopup.isOnConfig() &&
                (sessionShowPromotionPopupEveryDay?.canShow(
                    TimeUtils.getCurrentDate()
                )
                    ?: false)
    }

    private fun setDataShowPopupPromotionEveryDay(data: ShowPopupPromotionEveryDayModel) {
        val arrayStorage = sessionShowPopupPromotion

        val index =
            arrayStorage.indexOfLast { it.id == data.id }

        // Removing and appending moves the updated entry to the end, so lastOrNull finds it;
        // earlier entries with the same id stay in the list.
        if (index != -1) {
            arrayStorage.removeAt(index)
            arrayStorage.add(data)
        } else {
            arrayStorage.add(data)
        }

        return setSessionShowPopupPromotion(arrayStorage)
    }

    fun resetIsShowPopupPromotionEveryDay(id: String, date: String) {
        if (id.isNotEmpty()) {
            getSessionShowPopupPromotionEveryDayById(id)?.let {
                if (it.isShow) {
                    // A shown entry stays shown only if its date equals the given date. With
                    // isShow=true, date "d1" and a reset for "d2", isShow becomes false and date
                    // stays "d1", so canShow("d2") then returns true.
                    it.isShow = it.date == date
                    setDataShowPopupPromotionEveryDay(it)
                }
            }
        }
    }
//    region show popup event mini-game
    private var canCallShowMiniGame = AtomicBoolean(true)

    fun canCallShowMiniGame(): AtomicBoolean = canCallShowMiniGame

//    region show mô tả cách minigame thưởng date
    private var canCallShowTutorialMiniGame = AtomicBoolean(false)

    fun canCallShowTutorialMiniGame(): AtomicBoolean = canCallShowTutorialMiniGame

    private var canCallShowExpiredPackageNotice = AtomicBoolean(true)

    fun canCallShowExpiredPackageNotice(): AtomicBoolean = canCallShowExpiredPackageNotice

//    end region

    fun getID(userId: String): String {
        // An empty userId falls back to the device id.
        return if (userId.isNotEmpty()) {
            userId
        } else {
            context.getDeviceID()
        }
    }

    fun setShowPopupPromotionEveryDay(
        id: String,
        isShow: Boolean,
        date: String
    ) {
        if (id.isNotEmpty()) {
            // The fetched entry is a deserialized copy, so the change is kept only once it is
            // written back below.
            getSessionShowPopupPromotionEveryDayById(id)?.let {
                it.isShow = isShow
                it.date = date
                setDataShowPopupPromotionEveryDay(it)
            }
        }
    }

    fun clearShowPopupPromotionEveryDay() {
        setSessionShowPopupPromotion(mutableListOf())
    }

    @Serializable
    data class ShowPopupPromotionEveryDayModel(
        var id: String = "",
        var isShow: Boolean = false,
        var date: String = ""
    ) {
        fun canShow(currentDate: String): Boolean {
            // Both conditions must hold: not marked shown, and not already recorded for
            // currentDate.
            return !isShow && date != currentDate
        }
    }

    companion object {
        const val SHOW_POPUP_PROMOTION_IN_DAY = "SessionShowPopupPromotionEveryDay"

        fun getInstance(): SessionPopupPromotion = instance
        @get:JvmName("instanceValue")
        val instance by KoinJavaComponent.inject<SessionPopupPromotion>(SessionPopupPromotion::class.java)
    }
}
