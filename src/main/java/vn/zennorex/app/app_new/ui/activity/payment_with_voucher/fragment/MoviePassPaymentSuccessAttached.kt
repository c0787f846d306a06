/*
 * When invoked, tells the fragment that a MoviePass payment succeeded; the Context argument is not
 * used.
 */
package vn.zennorex.app.app_new.ui.activity.payment_with_voucher.fragment

import android.content.Context

class MoviePassPaymentSuccessAttached(private val fragment: PaymentWithVoucherConfirmFragment) :
    (Context) -> Unit {
    override fun invoke(context: Context) {
        fragment.paymentSuccessMoviePass()
    }
}
