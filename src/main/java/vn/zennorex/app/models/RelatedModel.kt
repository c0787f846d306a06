/*
 * Pairs a list of related docs with a total count.
 */
package vn.zennorex.app.models

/**
 * Unlike the other models here, both fields are non-null.
 */
data class RelatedModel(
    val docs: List<DocRelated>,
    val total: Int
)
