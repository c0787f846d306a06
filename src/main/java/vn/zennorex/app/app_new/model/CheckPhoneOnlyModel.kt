/*
 * Serializable result carrying message, telco and voiceOTP; every field has a default, so keys
 * missing from decoded input are allowed.
 */
package vn.zennorex.app.app_new.model

import kotlinx.serialization.Serializable

@Serializable
data class CheckPhoneOnlyModel(
    val message: String = "",
    val telco: String = "",
    val voiceOTP: Int = 0
)
