/*
 * Serializable holder; skipIntro falls back to SkipIntroModel() when the input omits it.
 */
package vn.zennorex.app.app_new.model.watch_alid

import kotlinx.serialization.Serializable

@Serializable
data class MarkersModel(
    val skipIntro: SkipIntroModel = SkipIntroModel(),
)
