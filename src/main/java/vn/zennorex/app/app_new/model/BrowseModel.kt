/*
 * Holds one string read from the JSON key title_language, empty when absent.
 */
package vn.zennorex.app.app_new.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BrowseModel(
    @SerialName("title_language")
    val titleLanguage: String = "",
)
