/*
 * Serializable holder of description, image and type strings, all defaulting to empty.
 */
package vn.zennorex.app.app_new.model.content_ribbon

import kotlinx.serialization.Serializable

@Serializable
data class SpotlightContentRibbonModel(val description:String ="",val image: String = "",val type:String ="")
