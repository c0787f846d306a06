/*
 * Bundles the ipad and mobile background configs and returns one background string chosen by the
 * device check.
 */
package vn.zennorex.app.app_new.model.all_config

import android.content.Context
import kotlinx.serialization.Serializable
import vn.zennorex.app.lite.common.ScreenUtils

@Serializable
data class LobbyBackground(
    val ipad: IpadLobbyBackgroundModel = IpadLobbyBackgroundModel(),
    val mobile: MobileLobbyBackgroundModel = MobileLobbyBackgroundModel()
) {
    /**
     * When ScreenUtils.isTablet1 is true, only ipad.bgPortrait is returned and bgLandscape is
     * never read here; otherwise mobile.bg is returned.
     */
    fun getBackgroundLobby(context: Context): String {
        return if (ScreenUtils.isTablet1(context)) ipad.bgPortrait else mobile.bg
    }
}
