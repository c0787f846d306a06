/*
 * Callback for list items: a plain click, or one of the fixed Action kinds, each passed with the
 * clicked item and its position.
 */
package vn.zennorex.app.lite.callback

import vn.zennorex.app.app_new.model.content_ribbon.ContentRibbonModel

interface ItemClickCallBack {
    fun onItemClick(movie: ContentRibbonModel, pos: Int)
    fun onAction(action: Action, movie: ContentRibbonModel, pos: Int)

    enum class Action {
        CLICK_PLAY,
        CLICK_DETAILS,
        REFRESH_RENTAL,
        REVOKE,
        LOGIN,
        GOTO_DOWNLOAD,
        UPDATE_NOTIFICATION_COMMINSOON
    }
}
