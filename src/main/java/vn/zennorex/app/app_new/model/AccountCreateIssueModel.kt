/*
 * Serializable message and phone strings, both empty when absent from input.
 */
package vn.zennorex.app.app_new.model

import kotlinx.serialization.Serializable

@Serializable
data class AccountCreateIssueModel(
    val message: String = "",
    val phone: String = ""
)
