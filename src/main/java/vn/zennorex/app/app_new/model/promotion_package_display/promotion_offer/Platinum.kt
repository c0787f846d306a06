/*
 * Maps the JSON key MOB to a list of SVOD items, which is empty when the key is absent.
 */
package vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Platinum(
    @SerialName("MOB")
    val mOB: List<ItemSVODModel> = emptyList()
)
