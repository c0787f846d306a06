/*
 * Confirm-dialog callback that dismisses the dialog on both confirm and exit; a null dialog is
 * ignored.
 */
package vn.zennorex.a

import vn.zennorex.app.lite.fragment.ConfirmDialog

class ActionOfflineConfirmCallback(private val confirmDialog: ConfirmDialog?) : ConfirmDialog.CallBack {

    override fun ok() {
       confirmDialog?.dismiss()
    }

    override fun exit() {
        confirmDialog?.dismiss()
    }
}
