/*
 * Describes one partner by logo, name and type strings, each defaulting to empty.
 */
package vn.zennorex.app.app_new.model

import kotlinx.serialization.Serializable

@Serializable
data class DataPromotionPartnerModel(
    val logo: String = "",
    val name: String = "",
    val type: String = ""
) {

}
