/*
 * Serializable issue entry with id, name and integer status; only isChecked is mutable after
 * construction or decoding.
 */
package vn.zennorex.app.app_new.model

import kotlinx.serialization.Serializable

@Serializable
data class AccountIssueModel(
    val id: String = "",
    val name: String = "",
    val status: Int = 0,
    var isChecked: Boolean = false
)
