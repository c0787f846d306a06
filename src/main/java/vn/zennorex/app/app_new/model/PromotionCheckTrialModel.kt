/*
 * Serializable response with a boolean data flag, error code and message; absent fields take the
 * defaults.
 */
package vn.zennorex.app.app_new.model

import kotlinx.serialization.Serializable

@Serializable
data class PromotionCheckTrialModel(
    val data: Boolean = false,
    val error: Int = 0,
    val message: String = "",
)
