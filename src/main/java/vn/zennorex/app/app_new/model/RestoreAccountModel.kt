/*
 * Decoded restore-account response; any key missing from the JSON becomes an empty string or zero.
 */
package vn.zennorex.app.app_new.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only status maps from the capitalised key "Status".
 */
@Serializable
class RestoreAccountModel(
    val message      : String = "",
    val ttlResend    : Int    = 0,
    val errorCode    : Int    = 0,
    @SerialName("Status")
    val status       : Int    = 0,
    val ttl          : Int    = 0,
)
