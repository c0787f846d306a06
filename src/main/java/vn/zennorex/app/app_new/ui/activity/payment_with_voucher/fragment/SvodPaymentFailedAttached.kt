/*
 * When invoked, reports an SVOD payment failure message to the fragment; the Context argument goes
 * unused.
 */
package vn.zennorex.app.app_new.ui.activity.payment_with_voucher.fragment

import android.content.Context

class SvodPaymentFailedAttached(
    private val fragment: PaymentWithVoucherConfirmFragment,
    private val message: String
) :
    (Context) -> Unit {
    override fun invoke(context: Context) {
        fragment.paymentFailedSVOD(message)
    }
}
