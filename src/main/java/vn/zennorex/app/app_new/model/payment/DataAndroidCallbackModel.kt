/*
 * Serializable payment callback result; resultCode, message and istrial fall back to their
 * defaults when the input omits them.
 */
package vn.zennorex.app.app_new.model.payment

import kotlinx.serialization.Serializable

@Serializable
data class DataAndroidCallbackModel(
    val resultCode: Int = 0,
    val message: String = "",
    val istrial: Int = 0,

    )
