/*
 * Holds one ResouceMiniGameModel per device key, serialized with kotlinx.serialization.
 */
package vn.zennorex.app.app_new.model.mini_game

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a missing key decodes to a fresh ResouceMiniGameModel; only
 * tabletPortrait uses a different serialized name, tablet_portrait.
 */
@Serializable
data class OptionsMiniGameModel(
    val ipad: ResouceMiniGameModel = ResouceMiniGameModel(),
    val tv: ResouceMiniGameModel = ResouceMiniGameModel(),
    val webmobile: ResouceMiniGameModel = ResouceMiniGameModel(),
    val webpc: ResouceMiniGameModel = ResouceMiniGameModel(),
    @SerialName("tablet_portrait")
    val tabletPortrait: ResouceMiniGameModel = ResouceMiniGameModel(),
    val mobile: ResouceMiniGameModel = ResouceMiniGameModel(),
)
