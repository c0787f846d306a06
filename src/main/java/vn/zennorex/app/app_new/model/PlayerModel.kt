/*
 * Holds subtitle font size and language as strings read from snake_case JSON keys; absent keys
 * decode as empty strings.
 */
package vn.zennorex.app.app_new.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlayerModel(
    @SerialName("subtitle_font_size") val subtitleFontSize: String = "",
    @SerialName("subtitle_language") val subtitleLanguage: String = ""
)
