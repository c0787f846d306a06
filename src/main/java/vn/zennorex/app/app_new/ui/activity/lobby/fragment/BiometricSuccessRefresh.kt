/*
 * Takes an integer result code and calls the fragment's refreshData only when
 * PaymentWithVoucherManager.isPaymentSuccess returns true for it.
 */
package vn.zennorex.app.app_new.ui.activity.lobby.fragment

import vn.zennorex.app.app_new.pref.PaymentWithVoucherManager

internal class BiometricSuccessRefresh(
    private val fragment: ChooseViewerFragment,
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        if (PaymentWithVoucherManager.isPaymentSuccess(p1)) fragment.refreshData()
    }
}
