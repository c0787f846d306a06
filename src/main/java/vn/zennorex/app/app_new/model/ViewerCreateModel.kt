package vn.zennorex.app.app_new.model

import kotlinx.serialization.Serializable

/** The viewer that viewer/viewers (create) made. */
@Serializable
data class ViewerCreateModel(
    val short_id: String = "",
    val name: String = "",
    val is_kid: Boolean = false,
    val avatar_image_url: String = "",
)
