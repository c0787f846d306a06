/*
 * Serializable data holding two flags and two strings, which decode as false or empty when
 * missing.
 */
package vn.zennorex.app.app_new.model

import kotlinx.serialization.Serializable

@Serializable
data class FloatingDisplayModel (
    val buySvod:Boolean = false,
    val message:String = "",
    val status:Boolean = false,
    val titleId:String = ""
)
