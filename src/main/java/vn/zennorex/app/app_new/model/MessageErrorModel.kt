/*
 * Serializable error payload; absent keys decode to empty messages or a zero error code.
 */
package vn.zennorex.app.app_new.model

import kotlinx.serialization.Serializable

@Serializable
data class MessageErrorModel(
    var message: String = "",
    var messageEn: String = "",
    val errorCode: Int = 0
)
