/*
 * Carries subtitle playback settings decoded from JSON with kotlinx.serialization.
 */
package vn.zennorex.app.app_new.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys missing from the JSON fall back to disabled subtitles and empty strings.
 */
@Serializable
data class Player(
    @SerialName("subtitle_enabled")
    val subtitleEnabled: Boolean = false,
    @SerialName("subtitle_font_size")
    val subtitleFontSize: String = "",
    @SerialName("subtitle_language")
    val subtitleLanguage: String = ""
)
