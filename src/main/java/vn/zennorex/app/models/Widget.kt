/*
 * Only id is required; listItem alone is mutable, so it can be set after construction.
 */
package vn.zennorex.app.models

data class Widget(
    val alternateName: String?,
    val id: String,
    val name: String?,
    val ribbonType: String?,
    val slug: String?,
    val subTitle: String?,
    val subTitleVn: String?,
    val displayNameVi: String?,
    var listItem: Docs?,
)
