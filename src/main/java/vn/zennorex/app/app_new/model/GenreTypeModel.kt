package vn.zennorex.app.app_new.model

import kotlinx.serialization.Serializable

/** One genre of content/genre. */
@Serializable
data class GenreTypeModel(
    val slug: String = "",
    val display: String = "",
    val type: String = "",
)
