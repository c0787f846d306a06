/*
 * Holds mini game data decoded from JSON: @SerialName maps each snake_case key to a property,
 * covering text and image fields, gift lists, a share link and nested option, rule and final info
 * models.
 */
package vn.zennorex.app.app_new.model.mini_game

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization treats each key as optional, and an
 * absent key decodes to an empty string, an empty list or a no-argument nested model.
 */
@Serializable
data class DataClientMiniGameModel(
    @SerialName("game_info")
    val gameInfo:String = "",
    @SerialName("gift_items")
    val giftItems: List<GiftItemMiniGameModel> = emptyList(),
    @SerialName("gifts_share")
    val giftsShare: List<GiftItemMiniGameModel> = emptyList(),
    @SerialName("icon_facebok")
    val iconFacebok: String = "",
    @SerialName("icon_rule")
    val iconRule: String = "",
    @SerialName("link_share")
    val linkShare: String = "",
    @SerialName("options")
    val options: OptionsMiniGameModel = OptionsMiniGameModel(),
    @SerialName("poster")
    val poster: String = "",
    @SerialName("rule_info")
    val ruleInfo: RuleInfoModel = RuleInfoModel(),
    @SerialName("final_info")
    val finalInfo: FinalInfoModel = FinalInfoModel(),
    @SerialName("envelop_open")
    val envelopOpen: String = "",
    @SerialName("envelop_close")
    val envelopClose: String = "",
)
