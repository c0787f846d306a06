/*
 * Reports a TVOD payment failure message to the fragment through the same call as
 * TvodPaymentFailedAttached; Context is ignored.
 */
package vn.zennorex.app.app_new.ui.activity.payment_with_voucher.fragment

import android.content.Context

class TvodPaymentFailedAltAttached(
    private val fragment: PaymentWithVoucherConfirmFragment,
    private val message: String
) :
    (Context) -> Unit {
    override fun invoke(context: Context) {
        fragment.paymentFailedTVOD(message)
    }
}
