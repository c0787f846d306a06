/*
 * Serializable actor name and role; missing keys decode as empty strings.
 */
package vn.zennorex.app.app_new.model.search_actor

import kotlinx.serialization.Serializable

@Serializable
data class ActorModel(
    val name: String = "",
    val role: String = ""
)
