/*
 * A decoded collection item with one convenience getter.
 */
package vn.zennorex.app.app_new.model.content_ribbon

import kotlinx.serialization.Serializable

/** One collection of a collection ribbon: its name, slug and poster. */
@Serializable
data class ContentRibbonCollectionModel(
    val id: String = "",
    val name: String = "",
    val slug: String = "",
    val alternateName: String = "",
    val image: ImageContentRibbonModel = ImageContentRibbonModel(),
) {
    /**
     * image has its own default, so a collection without an image key still reads through without
     * a null check.
     */
    fun getValuePosterPortrait(): String = image.posterPortrait
}
