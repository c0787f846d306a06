/*
 * Runs the payment routine for the first type the fragment matches, checked in the order TVOD,
 * SVOD, MoviePass; if none matches, nothing happens.
 */
package vn.zennorex.app.app_new.ui.activity.payment_with_voucher.fragment

class ConfirmPaymentAction(private val fragment: PaymentWithVoucherConfirmFragment) : () -> Unit {
    override fun invoke() {
        fragment.run {
            when {
                isPaymentTVOD() -> doPaymentTVOD()
                isPaymentSVOD() -> doPaymentSVOD()
                isPaymentMoviePass() -> doPaymentMoviePass()
            }
        }
    }
}
