/*
 * Serializable data holding one expiry time string, empty by default.
 */
package vn.zennorex.app.app_new.model

import kotlinx.serialization.Serializable

@Serializable
data class FreemiumPopupModel(
    val expireTime: String = ""
)
