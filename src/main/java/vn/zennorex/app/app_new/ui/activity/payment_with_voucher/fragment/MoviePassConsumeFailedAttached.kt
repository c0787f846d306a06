/*
 * When invoked, forwards a MoviePass consume failure's code and message to the fragment; the
 * Context argument is not used.
 */
package vn.zennorex.app.app_new.ui.activity.payment_with_voucher.fragment

import android.content.Context

class MoviePassConsumeFailedAttached(
    private val fragment: PaymentWithVoucherConfirmFragment,
    private val code: Int,
    private val message: String
) : (Context) -> Unit {
    override fun invoke(context: Context) {
        fragment.consumeFailedMoviePass(code, message)
    }
}
