/*
 * Gift lookups search dataClient.giftItems in order and return the first match, or null when there
 * is none; for example, slot 2 looks for position 3. Art is chosen through ScreenUtils.isTablet1,
 * which picks tabletPortrait over mobile.
 */
package vn.zennorex.app.app_new.model.mini_game

import android.content.Context
import kotlinx.serialization.Serializable
import vn.zennorex.app.lite.common.ScreenUtils

/** A mini game of game/info: its event and game ids (eventId 0 = no game). */
@Serializable
data class MiniGameInfoModel(
    val eventId: Int = 0,
    val gameId: Int = 0,
    val userId: String = "",
    val name: String = "",
    val startDate: String = "",
    val endDate: String = "",
    val dataClient: DataClientMiniGameModel = DataClientMiniGameModel(),
) {
    /** The gift on a check-in slot; slots are counted from 0 here and from 1 in the data. */
    fun getItemGift(position: Int): GiftItemMiniGameModel? = dataClient.giftItems.find { it.position == position + 1 }

    /**
     * Matches by giftId, not by slot; a later item with the same giftId is never returned, and
     * null means there is no such gift.
     */
    fun getItemGiftByGiftID(giftId: Int): GiftItemMiniGameModel? = dataClient.giftItems.find { it.giftId == giftId }

    /** The game's art for this screen: the tablet set on a tablet, the mobile set otherwise. */
    fun getResourceMiniGame(context: Context): ResouceMiniGameModel =
        if (ScreenUtils.isTablet1(context)) dataClient.options.tabletPortrait else dataClient.options.mobile
}
