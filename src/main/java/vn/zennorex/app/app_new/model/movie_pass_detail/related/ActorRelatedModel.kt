/*
 * Serializable related actor; an absent name key decodes to the default.
 */
package vn.zennorex.app.app_new.model.movie_pass_detail.related

import kotlinx.serialization.Serializable

@Serializable
data class ActorRelatedModel(
    val name: String = "",
)
