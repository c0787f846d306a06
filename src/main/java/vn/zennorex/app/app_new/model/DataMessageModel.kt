/*
 * Carries one serializable text message under the JSON key "message".
 */
package vn.zennorex.app.app_new.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * If the "message" key is absent on decode, the message defaults to an empty string.
 */
@Serializable
data class DataMessageModel(
    @SerialName("message")
    val message: String = ""
)
