/*
 * Picks which of two image views shows a lobby message background: a remote image loaded with
 * Glide into the first view, or a bundled drawable in the second view when no remote URL fits the
 * device. Both views are reset before anything is loaded, and the fallback path hides the first
 * view, so only one of them is left visible.
 */
package vn.zennorex.app.app_new.utils.extension

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import vn.zennorex.app.R
import vn.zennorex.app.app_new.utils.asDrawable
import vn.zennorex.app.lite.common.ScreenUtils
import vn.zennorex.app.models.lobby.LobbyMessageModel
import vn.zennorex.app.utils.ImageUtils

object DataToViewsUtils {
    /**
     * Precedence: a non-empty background_img wins; otherwise the tablet or mobile field is used,
     * depending on ScreenUtils.isTablet1; if that field is empty as well, the local drawable is
     * shown.
     */
    fun setLobbyMessageBackground(context: Context, response: LobbyMessageModel, imageViewDes: ImageView, imageViewDes1: ImageView) {
        imageViewDes.visible()
        // Clearing both drawables first stops a previous message's image from staying on screen
        // until the new one arrives or the fallback takes over.
        imageViewDes.setImageDrawable(null)
        imageViewDes1.gone()
        imageViewDes1.setImageDrawable(null)
        if (response.data.background_img.length > 0) {
            // The generic URL goes through the WebP builder, while the screen-specific fields
            // below use imageUrlBuildOriginal.
            Glide.with(context)
                .load(ImageUtils.imageUrlBuildWebP23Large(response.data.background_img))
                .into(imageViewDes)
        } else {
            // load loại màn hinh
            if ((if (ScreenUtils.isTablet1(context)) response.data.background_img_android_tablet else response.data.background_img_mobile).length > 0) {
                // load trên mobile
                val requestOptions = RequestOptions()

                // This block is entered only when the background for the current screen class is
                // non-empty: background_img_android_tablet on tablets, background_img_mobile otherwise.
                if (ScreenUtils.isTablet1(context)) {
                    Glide.with(context)
                        .load(
                            ImageUtils.imageUrlBuildOriginal(
                                response.data.background_img_android_tablet
                            )
                        )
                        .apply(requestOptions)
                        .into(imageViewDes)
                } else {
                    Glide.with(context)
                        .load(ImageUtils.imageUrlBuildOriginal(response.data.background_img_mobile))
                        .apply(requestOptions)
                        .into(imageViewDes)
                }
            } else {
                // load mess trên local
                imageViewDes.setImageDrawable(null)
                // Hiding the first view leaves the second view, filled by setLobbyMessageDesLocal,
                // as the only visible image.
                imageViewDes.gone()
                setLobbyMessageDesLocal(context, imageViewDes1)

            }
        }
    }

    /**
     * Makes the second view visible and gives it a bundled drawable chosen by screen class; it
     * does not touch the first view.
     */
    fun setLobbyMessageDesLocal(context: Context, imageViewDes1: ImageView) {
        imageViewDes1.visible()
        if (ScreenUtils.isTablet1(context)) {
            imageViewDes1.setImageDrawable(
                R.drawable.mess_tablet.asDrawable(context)
            )
        } else {
            imageViewDes1.setImageDrawable(
                R.drawable.ic_message_tvod_svod.asDrawable(context)
            )
        }
    }
}
