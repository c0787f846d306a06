/*
 * Serializable holder for one integer read from the JSON key "Status".
 */
package vn.zennorex.app.app_new.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Status becomes 0 when input omits that key.
 */
@Serializable
data class ValidPasswordUserModel(
    @SerialName("Status")
    val status: Int = 0
)
