/*
 * Decides how each zero-based slot of the mini-game check-in grid is drawn, from the static game
 * info and the user's check-in results, and loads the matching icon into an image view. The
 * results count sessions and gift positions from one, so every test adds one to the position.
 * setUrlBannerItem is the entry point: it picks the ring style for the next check-in slot when
 * check-in is allowed, and otherwise the checked or unchecked style.
 */
package vn.zennorex.app.app_new.model.mini_game

import android.content.Context
import androidx.core.content.ContextCompat
import com.google.android.material.imageview.ShapeableImageView
import vn.zennorex.app.R
import vn.zennorex.app.app_new.utils.ImageLoader

data class DataMiniGameModel(
    val eventId: Int = 0,
    val gameId: Int = 0,
    val miniGameInfo: MiniGameInfoModel = MiniGameInfoModel(),
    val resultMiniGame: ResultMiniGameModel
) {

    fun isItemGift(position: Int): Boolean {
        return miniGameInfo.getItemGift(position) != null
    }

    private fun isGiftChecked(position: Int): Boolean {
        // Gift positions start at one, so position 2 matches the gift with position 3; a missing
        // gift or a status of 0 both count as unchecked.
        val gift = resultMiniGame.results.gifts.find {
            it.position == (position + 1)
        }
        return gift != null && gift.status != 0
    }

    fun isItemChecked(position: Int): Boolean {
        // With checkinSession 3, positions 0 to 2 are checked and position 3 is not.
        return (position + 1) <= resultMiniGame.results.checkinSession
    }

    private fun isItemGiftCurrently(position: Int): Boolean {
        // With checkinSession 3, only position 3 is current, and only while canCheckIn() allows
        // it.
        return resultMiniGame.canCheckIn() && (position + 1) == (resultMiniGame.results.checkinSession + 1)
    }

    fun isItemCheckInDate(position: Int): Boolean {
        // Same slot test as isItemGiftCurrently but without the canCheckIn() condition.
        return (position + 1) == (resultMiniGame.results.checkinSession + 1)
    }

    fun getUrlBannerItemGift(position: Int): String? {
        val item = miniGameInfo.getItemGift(position)
        return item?.background
    }

    /**
     * Gift slots get the gift ring icon and other slots the day ring icon; both pass the default
     * ring drawable as the third argument.
     */
    private fun setBannerGiftCurrently(position: Int, context: Context, imgContainer: ShapeableImageView) {
        if (isItemGift(position)) {
            ImageLoader.loadPortrait(
                miniGameInfo.getResourceMiniGame(context).iconGiftRing,
                imgContainer,
                ContextCompat.getDrawable(context, R.drawable.ic_ring_mini_game_default)
            )
        } else {
            ImageLoader.loadPortrait(
                miniGameInfo.getResourceMiniGame(context).iconDayRing,
                imgContainer,
                ContextCompat.getDrawable(context, R.drawable.ic_ring_mini_game_default)
            )
        }
    }

    private fun setBannerGiftNotCurrently(position: Int, context: Context, imgView: ShapeableImageView) {
        if (isItemGift(position)) {
            // Gift slots take their checked state from the gift's status rather than from
            // checkinSession.
            if (isGiftChecked(position)) {
                ImageLoader.loadPortrait(
                    miniGameInfo.getResourceMiniGame(context).iconDayGiftActive,
                    imgView,
                    ContextCompat.getDrawable(context, R.drawable.ic_checked_mini_game_default)
                )
            } else {
                ImageLoader.loadPortrait(
                    miniGameInfo.getResourceMiniGame(context).iconDayGiftInactive,
                    imgView,
                    ContextCompat.getDrawable(context, R.drawable.ic_mini_game_default)
                )
            }
        } else {
            if (isItemChecked(position)) {
                ImageLoader.loadPortrait(
                    miniGameInfo.getResourceMiniGame(context).iconDayActive,
                    imgView,
                    ContextCompat.getDrawable(context, R.drawable.ic_checked_mini_game_default)
                )
            } else {
                ImageLoader.loadPortrait(
                    miniGameInfo.getResourceMiniGame(context).iconDayInactive,
                    imgView,
                    ContextCompat.getDrawable(context, R.drawable.ic_mini_game_default)
                )
            }
        }
    }

    fun setUrlBannerItem(context: Context, position: Int, imageView: ShapeableImageView) {
        if (isItemGiftCurrently(position)) {
            setBannerGiftCurrently(position, context, imageView)
        } else {
            setBannerGiftNotCurrently(position, context, imageView)
        }
    }
}
