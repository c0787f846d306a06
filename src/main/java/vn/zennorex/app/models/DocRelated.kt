/*
 * Read-only data class whose ten properties are all non-null, with nine Strings plus an
 * ImageRelated image.
 */
package vn.zennorex.app.models

data class DocRelated(
    val _id: String,
    val alternateName: String,
    val image: ImageRelated,
    val legacy_id: String,
    val name: String,
    val rules: String,
    val slug: String,
    val titleId: String,
    val type: String,
    val videoQuality: String
)
