/*
 * Wraps a serializable list of term entries, empty when the field is missing.
 */
package vn.zennorex.app.app_new.model

import kotlinx.serialization.Serializable

@Serializable
data class CategorySearchModel(
    val terms: List<TermCategorySearchModel> = emptyList()
)
