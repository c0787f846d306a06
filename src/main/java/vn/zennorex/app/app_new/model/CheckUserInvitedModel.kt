/*
 * Holds an invitation check result; status is read from the "Status" key and defaults to 0.
 */
package vn.zennorex.app.app_new.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CheckUserInvitedModel(
    @SerialName("Status")
    val status: Int = 0,
)
