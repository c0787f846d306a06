package vn.zennorex.app.app_new.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Google's token endpoint answer to the server auth code exchange; the app sends on "tokenType accessToken". */
@Serializable
data class RequestGoogleApiModel(
    @SerialName("access_token") val accessToken: String = "",
    @SerialName("token_type") val tokenType: String = "",
)
