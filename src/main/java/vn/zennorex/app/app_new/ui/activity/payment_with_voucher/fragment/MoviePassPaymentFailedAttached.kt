/*
 * When invoked, forwards a MoviePass payment failure to the fragment, passing message before
 * responseCode; the Context argument is not used.
 */
package vn.zennorex.app.app_new.ui.activity.payment_with_voucher.fragment

import android.content.Context

class MoviePassPaymentFailedAttached(
    private val fragment: PaymentWithVoucherConfirmFragment,
    private val message: String,
    private val responseCode: Int
) :
    (Context) -> Unit {
    override fun invoke(context: Context) {
        fragment.paymentFailedMoviePass(message, responseCode)
    }
}
