/*
 * Handles a confirm dialog. Exit only closes it, while OK sends a "viewdownload" action for the
 * layout's current title and then closes it.
 */
package vn.zennorex.app.lite.customview

import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.lite.fragment.ConfirmDialog
import vn.zennorex.app.lite.model.ActionVO

class ShowDialogConfirmCallback(val confirmDialog: ConfirmDialog, val layout: DetailsFullLayout) : ConfirmDialog.CallBack {
    override fun exit() {
        confirmDialog.dismiss()
    }

    override fun ok() {
        var mActionVO: ActionVO? = null
        // Without a current title or its ID no action is built, but the dialog still closes.
        if (layout.mCurrentmovieDetails != null && layout.mCurrentmovieDetails!!.titleID != null) {
            mActionVO = ActionVO(
                "viewdownload",
                layout.mCurrentmovieDetails!!.titleID,
                layout.mCurrentmovieDetails?.alternateName,
                checkNull(layout.linkAds)
            )
        }
        if (mActionVO != null) {
            layout.mCallBack.action(mActionVO)
        }
        confirmDialog!!.dismiss()
    }
}
