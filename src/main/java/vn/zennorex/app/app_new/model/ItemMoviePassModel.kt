package vn.zennorex.app.app_new.model

import kotlinx.serialization.Serializable

/** One movie pass the account holds (the subscription info's "moviepass" list). */
@Serializable
data class ItemMoviePassModel(
    val subId: String = "",
    val planId: String = "",
    val plan: Int = 0,
    val productName: String = "",
    val paymentMethod: String = "",
    val startAt: String = "",
    val expireAt: String = "",
    val status: String = "",
    val statusExpire: Int = 0,
)
