/*
 * Serializable result of an addon check, holding a flag, an error code and a message; any field
 * missing from the input takes its default.
 */
package vn.zennorex.app.app_new.model

import kotlinx.serialization.Serializable

@Serializable
data class AddonValidModel(
    val data: Boolean = false,
    val error: Int = 0,
    val message: String = ""
)
