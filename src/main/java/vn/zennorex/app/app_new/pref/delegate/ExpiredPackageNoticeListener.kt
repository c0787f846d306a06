/*
 * Relays ExpiredPackageNoticeDialog's two events to caller lambdas, and one of them carries a
 * LastTransactionMethodModel.
 */
package vn.zennorex.app.app_new.pref.delegate

import vn.zennorex.app.app_new.model.LastTransactionMethodModel
import vn.zennorex.app.app_new.ui.dialog.ExpiredPackageNoticeDialog

/**
 * Listener cho ExpiredPackageNoticeDialog callbacks
 */
class ExpiredPackageNoticeListener(
    private val onShowConfirm: (LastTransactionMethodModel) -> Unit,
    private val onShowSubscriptionPlan: () -> Unit
) : ExpiredPackageNoticeDialog.EventDialog {
    
    override fun onShowConfirm(data: LastTransactionMethodModel) {
        // The name resolves to the stored lambda, so the dialog's model is passed on without
        // recursion.
        onShowConfirm.invoke(data)
    }

    override fun onShowSubscriptionPlan() {
        onShowSubscriptionPlan.invoke()
    }
}
