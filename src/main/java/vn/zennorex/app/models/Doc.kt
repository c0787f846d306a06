/*
 * Holds one entry's identifiers and names; imageUrl, imageOscar and title are nullable vars that
 * can be reassigned after construction.
 */
package vn.zennorex.app.models

data class Doc(
    val _id: String,
    val alternateName: String,
    val extra: Extra?,
    val image: Image,
    var imageUrl: String?,
    val legacy_id: String,
    val name: String,
    val slug: String,
    val spotlight: Spotlight?,
    var imageOscar: String?,
    var title: String?,
    val titleId: String
)
