/*
 * Payment callback payload; an absent data or message decodes to its default rather than failing.
 */
package vn.zennorex.app.app_new.model.payment

import kotlinx.serialization.Serializable

@Serializable
data class BillingAndroidCallbackModel(
    val data: DataAndroidCallbackModel = DataAndroidCallbackModel(),
    val message: String = ""
)
