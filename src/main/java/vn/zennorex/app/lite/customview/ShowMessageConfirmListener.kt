/*
 * On close, runs the optional callback first, then reloads the current title's details when the
 * layout has one with an ID.
 */
package vn.zennorex.app.lite.customview

import vn.zennorex.app.app_new.ui.dialog.MessageConfirmDialog
import vn.zennorex.app.lite.model.MovieDetails

class ShowMessageConfirmListener(val callback: (() -> Unit)?, val layout: DetailsFullLayout) :
    MessageConfirmDialog.EventDialog {
    override fun onClickClose() {
        callback?.invoke()
        if (layout.mCurrentmovieDetails?.titleID != null) {
            layout.getMovieDetails(layout.mCurrentmovieDetails!!.titleID!!)
        }

    }
}
