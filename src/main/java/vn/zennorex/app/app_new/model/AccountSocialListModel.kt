package vn.zennorex.app.app_new.model

import kotlinx.serialization.Serializable

/** One social account linked to the signed-in account (account/socialList). */
@Serializable
data class AccountSocialListModel(
    val id: String = "",
    val type: String = "",
    val email: String = "",
    val fullName: String = "",
    val imageUrl: String = "",
    val socialId: String = "",
)
