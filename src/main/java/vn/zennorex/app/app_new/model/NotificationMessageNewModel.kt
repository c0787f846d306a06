/*
 * Serializable holder for a count read from the "total" key, defaulting to zero when absent.
 */
package vn.zennorex.app.app_new.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NotificationMessageNewModel(
    @SerialName("total")
    val total: Int = 0
)
