/*
 * Parcelable and serializable; both getters read banners only, one returning the first banner and
 * the other all of them.
 */
package vn.zennorex.app.app_new.model.popup_promotion

import android.content.Context
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * A popup promotion of notify/popup-promotion/list: its banners, how long it stays (countdown,
 * seconds) and which one wins when several are live (priority, then the latest updatedAt).
 */
@Parcelize
@Serializable
data class PopupPromotionModel(
    val id: String = "",
    val eventId: String = "",
    val priority: Int = 0,
    val updatedAt: String = "",
    val countdown: Int = 15,
    val banners: List<ItemPopupPromotionModel> = emptyList(),
) : Parcelable {
    /**
     * Null when banners is empty, which is also its default.
     */
    fun getDataBanner(context: Context): ItemPopupPromotionModel? = banners.firstOrNull()

    /**
     * Returns the held list itself, not a copy.
     */
    fun getListDataBanner(context: Context): List<ItemPopupPromotionModel> = banners
}
