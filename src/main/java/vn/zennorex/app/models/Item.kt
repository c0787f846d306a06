package vn.zennorex.app.models

import kotlinx.serialization.Serializable

/** One transaction of the payment history: what was bought, how and when. */
@Serializable
data class Item(
    val hashId: String = "",
    val transactionId: String = "",
    val createdAt: String = "",
    val amount: String = "",
    val planId: String = "",
    val titleId: String = "",
    val type: String = "",
    val paymentMethod: String = "",
    val methodName: String = "",
    val panLast4: String = "",
    val momoWalletId: String = "",
    val zaloWalletId: String = "",
    val fundiinWalletId: String = "",
)
