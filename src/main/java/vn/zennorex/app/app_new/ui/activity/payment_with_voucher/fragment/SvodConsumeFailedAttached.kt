/*
 * When invoked, passes an SVOD consume failure's code and message to the fragment, ignoring the
 * Context argument.
 */
package vn.zennorex.app.app_new.ui.activity.payment_with_voucher.fragment

import android.content.Context

class SvodConsumeFailedAttached(
    private val fragment: PaymentWithVoucherConfirmFragment,
    private val code: Int,
    private val message: String
) : (Context) -> Unit {
    override fun invoke(context: Context) {
        fragment.consumeFailedSVOD(code, message)
    }
}
