/*
 * Holds the suggested search terms, an empty list by default.
 */
package vn.zennorex.app.app_new.model

import kotlinx.serialization.Serializable

@Serializable
data class SuggestSearchModel(
    val terms: List<TermSuggestSearchModel> = listOf(),
)
