/*
 * Serializable spotlight record whose fields all fall back to empty strings when absent from the
 * input.
 */
package vn.zennorex.app.app_new.model.search_actor

import kotlinx.serialization.Serializable

@Serializable

data class SpotlightModel(
    val description: String = "",
    val image: String = "",
    val type: String = ""
)
