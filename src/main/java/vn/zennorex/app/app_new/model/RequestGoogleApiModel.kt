package vn.zennorex.app.app_new.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Google's answer to the exchange of a sign-in's server auth code for a token; the app sends it on
 * as "<tokenType> <accessToken>".
 */
@Serializable
data class RequestGoogleApiModel(
    @SerialName("access_token") val accessToken: String = "",
    @SerialName("token_type") val tokenType: String = "",
)
