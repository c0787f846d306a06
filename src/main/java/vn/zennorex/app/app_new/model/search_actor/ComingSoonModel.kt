/*
 * Holds two flags and a message, with defaults so that absent keys still decode.
 */
package vn.zennorex.app.app_new.model.search_actor

import kotlinx.serialization.Serializable

@Serializable
data class ComingSoonModel(
    val hasSource: Boolean = false,
    val isActive: Boolean = false,
    val message: String=""
)
