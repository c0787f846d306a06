/*
 * Serializable holder for one transaction id, empty when the input omits txnId.
 */
package vn.zennorex.app.app_new.model.payment

import kotlinx.serialization.Serializable

@Serializable
data class DataTnxModel(
    val txnId: String = "",
)
