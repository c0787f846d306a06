/*
 * Serializable envelope pairing transaction data with a message; each defaults when the input
 * omits it.
 */
package vn.zennorex.app.app_new.model.payment

import kotlinx.serialization.Serializable

@Serializable
data class TnxModel(
    val data: DataTnxModel = DataTnxModel(),
    val message: String = "",
)
