/*
 * Serializable model with empty-string defaults; only the exact codes "forceupdate" and "show"
 * satisfy the two checks.
 */
package vn.zennorex.app.app_new.model

import kotlinx.serialization.Serializable

@Serializable
data class AccountCheckVersionModel(
    val url: String = "",
    val code: String = "",
    val description: String = "",
    val message: String = ""
){
    fun isForceUpdate() = code == "forceupdate"
    fun isShowUpdate() = code == "show"
}
