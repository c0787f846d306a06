/*
 * Describes one page of notifications decoded from JSON with kotlinx.serialization.
 */
package vn.zennorex.app.app_new.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so keys missing from the JSON decode as zero or an empty list.
 */
@Serializable
data class NotificationModel(
    @SerialName("current_page")
    val currentPage: Int = 0,
    @SerialName("data")
    val data: List<DataNotificationModel> = listOf(),
    @SerialName("next_page")
    val nextPage: Int = 0,
    @SerialName("total")
    val total: Int = 0
)
