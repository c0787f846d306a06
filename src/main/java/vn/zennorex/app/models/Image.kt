/*
 * Groups several poster strings and a thumbnail string, all non-null, plus a preview typed Any?.
 */
package vn.zennorex.app.models

data class Image(
    val posterLandscape: String,
    val posterOriginal: String,
    val posterPortrait: String,
    val posterSponsor: String,
    val preview: Any?,
    val thumbnail: String
)
