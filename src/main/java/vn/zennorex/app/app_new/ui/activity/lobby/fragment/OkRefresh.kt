/*
 * Given an integer result code, refreshes the fragment's data only if isPaymentSuccess accepts it.
 */
package vn.zennorex.app.app_new.ui.activity.lobby.fragment

import vn.zennorex.app.app_new.pref.PaymentWithVoucherManager

internal class OkRefresh(
    private val fragment: ChooseViewerFragment,
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        if (PaymentWithVoucherManager.isPaymentSuccess(p1)) fragment.refreshData()
    }
}
