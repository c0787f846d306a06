/*
 * Serializable holder that reads the key title_language into titleLanguage, which is empty when
 * the key is absent.
 */
package vn.zennorex.app.app_new.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Browse(
    @SerialName("title_language") val titleLanguage: String = ""
)
