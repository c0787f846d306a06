/*
 * Holds only description and type, both nullable, without Spotlight's image.
 */
package vn.zennorex.app.models

data class SpotlightDetail(
    val description: String?,
    val type: String?
)
