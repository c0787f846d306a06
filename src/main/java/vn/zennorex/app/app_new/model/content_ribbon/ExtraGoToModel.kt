/*
 * Serializable season id, episode id and message, each defaulting to an empty string when missing.
 */
package vn.zennorex.app.app_new.model.content_ribbon

import kotlinx.serialization.Serializable

@Serializable
data class ExtraGoToModel(
	val seasonId: String = "",
	val episodeId: String = "",
	val message: String = ""
)
