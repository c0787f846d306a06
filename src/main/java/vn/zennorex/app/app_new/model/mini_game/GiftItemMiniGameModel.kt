/*
 * Decodes one mini-game gift from JSON, and absent keys fall back to zero or empty strings through
 * the defaults.
 */
package vn.zennorex.app.app_new.model.mini_game

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GiftItemMiniGameModel(
    @SerialName("gift_id") val giftId: Int = 0,
    val position: Int = 0,
    val background: String = "",
    @SerialName("banner_gift") val bannerGift: String = "",
    @SerialName("description_gift") val descriptionGift: String = "",
    @SerialName("title_gift") val titleGift: String = "",
    @SerialName("note_gift") val noteGift: String = "",
    @SerialName("detail_gift") val detailGift: String = ""
) {
    /**
     * True if any of note, title, description or banner is empty; background and detail are not
     * checked.
     */
    fun isGiftEmpty() = noteGift.isEmpty() || titleGift.isEmpty() || descriptionGift.isEmpty() || bannerGift.isEmpty()
}
