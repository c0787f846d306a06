package vn.zennorex.app.models

import kotlinx.serialization.Serializable

/** One row of the payment history (PaymentHistoryModel.data.items). */
@Serializable
data class Item(
    val hashId: String = "",
    val transactionId: String = "",
    val planId: String = "",
    val type: String = "",
    val titleId: String = "",
    val createdAt: String = "",
    val amount: String = "",
    val paymentMethod: String = "",
    val methodName: String = "",
    val panLast4: String = "",
    val momoWalletId: String = "",
    val zaloWalletId: String = "",
    val fundiinWalletId: String = ""
)
