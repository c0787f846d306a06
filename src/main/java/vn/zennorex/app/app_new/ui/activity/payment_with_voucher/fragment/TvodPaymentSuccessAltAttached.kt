/*
 * Tells the fragment a TVOD payment succeeded through the same call as TvodPaymentSuccessAttached;
 * Context is ignored.
 */
package vn.zennorex.app.app_new.ui.activity.payment_with_voucher.fragment

import android.content.Context

class TvodPaymentSuccessAltAttached(private val fragment: PaymentWithVoucherConfirmFragment) :
    (Context) -> Unit {
    override fun invoke(context: Context) {
        fragment.paymentSuccessTVOD()
    }
}
