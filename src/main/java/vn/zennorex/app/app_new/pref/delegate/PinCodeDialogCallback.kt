/*
 * Forwards pin code dialog events to caller lambdas. Exit and confirm both dismiss the dialog
 * after the lambda runs, and confirm passes along the entered code and the action type.
 */
package vn.zennorex.app.app_new.pref.delegate

import vn.zennorex.app.lite.fragment.PinCodeDialog

class PinCodeDialogCallback(
    private val onCancel: () -> Unit,
    private val pinCodeDialog: PinCodeDialog,
    private val onForgot: (() -> Unit)?,
    private val onConfirm: (String, PinCodeDialog.TypeActionPinCode) -> Unit
) : PinCodeDialog.CallBack {
    override fun exit() {
        onCancel()
        pinCodeDialog.dismiss()
    }

    /**
     * Leaves the dialog open; with a null onForgot a tap does nothing.
     */
    override fun onClickForgot() {
        onForgot?.invoke()
    }

    override fun ok(code: String, type: PinCodeDialog.TypeActionPinCode) {
        onConfirm(code, type)
        pinCodeDialog.dismiss()
    }
}
