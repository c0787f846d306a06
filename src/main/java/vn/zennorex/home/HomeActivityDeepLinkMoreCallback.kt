/*
 * Handles the more view closing: shows the top bar and top menu again, hides the extra top panel,
 * empties the genre container and rebuilds the top menu with collection mode off.
 */
package vn.zennorex.home

import android.view.View
import vn.zennorex.app.lite.customview.MoreView

class HomeActivityDeepLinkMoreCallback (private val task: HomeActivityDeepLinkTask) : MoreView.CallBack {
    override fun close(any: Any) {
        task.activity.binding.llTop.visibility = View.VISIBLE
        task.activity.showTopMenu()
        task.activity.binding.llTopMore.visibility = View.GONE
        task.activity.binding.clGenre.removeAllViews()
        task.activity.isCollection = false
        task.activity.initMenuTop(true)
    }

}
