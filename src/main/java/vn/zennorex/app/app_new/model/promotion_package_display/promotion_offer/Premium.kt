/*
 * Reads the JSON key MOB into a list of ItemSVODModel entries, which stays empty when that key is
 * absent.
 */
package vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Premium(
    @SerialName("MOB")
    val mOB: List<ItemSVODModel> = listOf()
)
