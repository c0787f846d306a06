/*
 * Serializable response model with message, resend wait and error code defaults.
 */
package vn.zennorex.app.lite.model

import kotlinx.serialization.Serializable

@Serializable
data class VerifyPhoneModel(
    val message: String = "",
    val ttlResend: Int = 0,
    val errorCode: Int = 0,
)
