/*
 * Holds an actor's name, which decodes to an empty string when the key is missing.
 */
package vn.zennorex.app.app_new.model.ribbon

import kotlinx.serialization.Serializable

@Serializable
data class ActorRibbonModel (
    val name: String = "",
)
