/*
 * Carries a code, message and updated flag, defaulting to zero, empty and false.
 */
package vn.zennorex.app.app_new.model

import kotlinx.serialization.Serializable

@Serializable
data class CheckPhoneModel(
    val code: Int = 0,
    val message: String = "",
    val updated: Boolean = false
)
