/*
 * Holds integer feature flags, each defaulting to 0 when not supplied.
 */
package vn.zennorex.app.lite.model

data class ActiveFeatures(
    val appleSSO: Int = 0,
    val facebookSSO: Int = 0,
    val googleSSO: Int = 0,
    val momoSSO: Int = 0,
    val allowDownload: Int = 0,
    val allowVoiceOtp: Int = 0,
    val allowReferral: Int = 0
)
