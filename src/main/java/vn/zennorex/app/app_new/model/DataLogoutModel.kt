package vn.zennorex.app.app_new.model

import kotlinx.serialization.Serializable

/** The answer of account/logout; the new guest token comes in its headers. */
@Serializable
data class DataLogoutModel(
    val message: String = "",
)
