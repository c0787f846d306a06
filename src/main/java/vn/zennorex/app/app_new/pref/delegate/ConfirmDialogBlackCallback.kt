/*
 * Handles ConfirmDialogBlack's two buttons and closes the dialog it holds in both cases.
 */
package vn.zennorex.app.app_new.pref.delegate

import vn.zennorex.app.lite.fragment.ConfirmDialogBlack

/**
 * Callback cho ConfirmDialogBlack dialog
 */
class ConfirmDialogBlackCallback(
    private val confirm: ConfirmDialogBlack,
    private val onConfirm: () -> Unit
) : ConfirmDialogBlack.CallBack {
    
    override fun exit() {
        confirm.dismissAllowingStateLoss()
    }

    override fun ok() {
        // The caller's action runs first, and then the dialog is closed.
        onConfirm()
        confirm.dismissAllowingStateLoss()
    }
}
