/*
 * Declares how list items report taps: a plain click with the item and position, or an
 * Action-tagged one.
 */
package com.jallerex.android.v2.callback

import vn.zennorex.app.lite.model.MinInfo

interface ItemClickCallBack {
    fun onItemClick(movie: MinInfo, pos: Int)
    fun onAction(action: Action, movie: MinInfo, pos: Int)
    enum class Action {
        CLICK_PLAY, CLICK_DETAILS, REFRESH_RENTAL, REVOKE, LOGIN, GOTO_DOWNLOAD,UPDATE_NOTIFICATION_COMMINSOON
    }
}
