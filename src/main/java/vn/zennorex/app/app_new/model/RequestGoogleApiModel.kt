package vn.zennorex.app.app_new.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Google's OAuth token endpoint's answer to an authorization-code exchange. */
@Serializable
data class RequestGoogleApiModel(
    @SerialName("access_token") val accessToken: String = "",
    @SerialName("token_type") val tokenType: String = "",
)
