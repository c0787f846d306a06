/*
 * Decoded session response holding one authUrl, empty when the JSON key is missing.
 */
package vn.zennorex.app.app_new.model

import kotlinx.serialization.Serializable

@Serializable
data class SessionMomoLoginModel(
    val authUrl    : String = "",
)
