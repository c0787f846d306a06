/*
 * Groups one item's four poster-variant strings and a thumbnail, plus a non-null preview that may
 * be of any type.
 */
package vn.zennorex.app.models

data class ImageRelated(
        val posterLandscape: String,
        val posterOriginal: String,
        val posterPortrait: String,
        val posterSponsor: String,
        val preview: Any,
        val thumbnail: String
)
