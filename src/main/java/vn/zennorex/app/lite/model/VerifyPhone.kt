/*
 * Groups message, ttlResend and errorCode; each has a default value.
 */
package vn.zennorex.app.lite.model

data class VerifyPhone(
    val message: String = "",
    val ttlResend: Int = 0,
    val errorCode: Int = 0
)
