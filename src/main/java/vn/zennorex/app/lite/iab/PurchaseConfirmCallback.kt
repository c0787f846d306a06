/*
 * Handles the confirm dialog's buttons. Exit just closes the dialog. Ok closes it and, 300 ms
 * later, opens the store's subscriptions page and ends the billing client connection.
 */
package vn.zennorex.app.lite.iab

import android.os.Handler
import vn.zennorex.app.lite.api.Utilities
import vn.zennorex.app.lite.fragment.ConfirmDialog

class PurchaseConfirmCallback(private val confirmDialog: ConfirmDialog?, private val client: IABClient) : ConfirmDialog.CallBack {
    override fun exit() {
        confirmDialog?.dismiss()

    }

    override fun ok() {
        confirmDialog?.dismiss()
        val handler = Handler()
        handler.postDelayed({
            Utilities.openUrl(client.activity, "http://play.google.com/store/account/subscriptions")
            client.billingClient?.endConnection()

        }, 300)
    }
}
