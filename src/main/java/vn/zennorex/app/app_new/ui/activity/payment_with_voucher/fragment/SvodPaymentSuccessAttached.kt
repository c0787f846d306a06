/*
 * When invoked, reports SVOD payment success to the fragment and hands over the Int isTrial value;
 * the Context argument goes unused.
 */
package vn.zennorex.app.app_new.ui.activity.payment_with_voucher.fragment

import android.content.Context

class SvodPaymentSuccessAttached(
    private val fragment: PaymentWithVoucherConfirmFragment,
    private val isTrial: Int
) :
    (Context) -> Unit {
    override fun invoke(context: Context) {
        fragment.paymentSuccessSVOD(isTrial)
    }
}
