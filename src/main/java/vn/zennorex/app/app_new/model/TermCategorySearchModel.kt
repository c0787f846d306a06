/*
 * Search category record; all five fields decode as empty strings when keys are missing.
 */
package vn.zennorex.app.app_new.model

import kotlinx.serialization.Serializable

@Serializable
data class TermCategorySearchModel(
    val display: String = "",
    val image: String = "",
    val payload: String = "",
    val ribbon: String = "",
    val type: String = "",

)
