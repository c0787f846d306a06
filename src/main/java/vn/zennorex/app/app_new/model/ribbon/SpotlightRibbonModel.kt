/*
 * Serializable ribbon data with description, image and type; each field defaults to empty, so
 * missing keys still decode.
 */
package vn.zennorex.app.app_new.model.ribbon

import kotlinx.serialization.Serializable

@Serializable
data class SpotlightRibbonModel(
    val description: String = "",
    val image: String = "",
    val type: String = ""
)
