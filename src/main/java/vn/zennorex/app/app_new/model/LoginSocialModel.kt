/*
 * Holds one integer status, read from the JSON key "Status", defaulting to zero.
 */
package vn.zennorex.app.app_new.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The default lets decoding succeed when "Status" is absent.
 */
@Serializable
data class LoginSocialModel(
    @SerialName("Status")
    val status: Int = 0
)
