/*
 * Holds a promo popup's description, image and title, read from snake_case JSON keys, each empty
 * when missing.
 */
package vn.zennorex.app.app_new.model.mini_game

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FinalInfoModel (
    @SerialName("description_promo_popup")
    val descriptionPromoPopup: String = "",
    @SerialName("img_promotion_session")
    val imgPromotionSession: String = "",
    @SerialName("title_promo_popup")
    val titlePromoPopup: String = ""
) {
    fun isInfoEmpty(): Boolean {
        // True if any one field is empty, not only when all three are.
        return descriptionPromoPopup.isEmpty() || imgPromotionSession.isEmpty() || titlePromoPopup.isEmpty()
    }
}
