/*
 * Models an account-update response carrying only a message.
 */
package vn.zennorex.app.app_new.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing "message" key decodes to an empty string.
 */
@Serializable
data class DataUpdateAccountModel(
    @SerialName(value = "message")
    val message: String = ""
)
