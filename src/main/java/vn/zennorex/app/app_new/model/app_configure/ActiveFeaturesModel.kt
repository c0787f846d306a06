/*
 * Holds feature switches as integer flags, each defaulting to 0.
 */
package vn.zennorex.app.app_new.model.app_configure

import kotlinx.serialization.Serializable

/**
 * Since every property has a default, decoding accepts input that omits any of these keys.
 */
@Serializable
data class ActiveFeaturesModel(
    val allowDownload: Int = 0,
    val allowReferral: Int = 0,
    val allowVoiceOtp: Int = 0,
    val appleSSO: Int = 0,
    val facebookSSO: Int = 0,
    val googleSSO: Int = 0,
    val momoSSO: Int = 0
)
