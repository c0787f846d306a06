package vn.zennorex.app.app_new.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One notification of the account's list; status tells whether it was read. */
@Serializable
data class DataNotificationModel(
    val id: String = "",
    val title: String = "",
    val description: String = "",
    val imageUrl: String = "",
    val createdAt: Long = 0,
    var status: Int = 0,
    @SerialName("notificationCategoryId")
    val notificationCategoryId: Int = 0,
)
