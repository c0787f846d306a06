/*
 * Same name and role shape as ActorModel, serializable, with both fields defaulting to empty
 * strings.
 */
package vn.zennorex.app.app_new.model.search_actor

import kotlinx.serialization.Serializable

@Serializable
data class ActorXModel(
    val name: String = "",
    val role: String = ""
)
