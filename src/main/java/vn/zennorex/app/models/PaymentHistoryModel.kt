/*
 * Serializable payload of data, integer error and message, each taking its default when absent.
 */
package vn.zennorex.app.models

import kotlinx.serialization.Serializable

@Serializable
data class PaymentHistoryModel(
    val data: Data = Data(),
    val error: Int = 0,
    val message: String = ""
)
