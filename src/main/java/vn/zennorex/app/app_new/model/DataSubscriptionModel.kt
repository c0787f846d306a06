/*
 * Models a subscription response decoded with kotlinx.serialization, pairing two item lists with
 * an error code and message.
 */
package vn.zennorex.app.app_new.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so absent JSON keys decode to empty lists, zero or an empty string
 * instead of failing.
 */
@Serializable
data class DataSubscriptionModel(
    @SerialName(value = "data")
    val data: List<SubscriptionInformationModel> = listOf(),
    @SerialName(value = "moviepass")
    val moviePass: List<ItemMoviePassModel> = listOf(),
    @SerialName(value = "error")
    val error: Int = 0,
    @SerialName(value = "message")
    val message: String = ""
)
