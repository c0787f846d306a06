/*
 * Holds a branch string with an integer total; missing serialized fields fall back to 0 and "".
 */
package vn.zennorex.app.app_new.model

import kotlinx.serialization.Serializable

@Serializable
data class ItemCinemaBranchModel(
    val total: Int = 0,
    val branch: String = ""
)
