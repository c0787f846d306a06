/*
 * Search suggestion record; missing keys deserialize as empty strings.
 */
package vn.zennorex.app.app_new.model

import kotlinx.serialization.Serializable

@Serializable
data class TermSuggestSearchModel(
    val display: String = "",
    val payload: String = "",
    val type: String = "",

    )
