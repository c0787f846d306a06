/*
 * Security settings decoded from JSON; pin_code_enforced maps to pinCodeEnforced and is false when
 * absent.
 */
package vn.zennorex.app.app_new.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Security(
    @SerialName("pin_code_enforced")
    val pinCodeEnforced : Boolean = false
)
