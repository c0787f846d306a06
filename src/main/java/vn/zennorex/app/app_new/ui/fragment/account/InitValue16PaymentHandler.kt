/*
 * Payment-status callback for an AccountFragment. When PaymentWithVoucherManager reports the
 * status as a success, it calls doPaymentSuccessSVOD; any other status is ignored.
 */
package vn.zennorex.app.app_new.ui.fragment.account

import vn.zennorex.app.app_new.pref.PaymentWithVoucherManager

private class InitValue16PaymentHandler(private val fragment: AccountFragment) :
    Function1<Int, Unit> {
    override fun invoke(statusPayment: Int) {
        if (PaymentWithVoucherManager.isPaymentSuccess(statusPayment)) {
            fragment.doPaymentSuccessSVOD()
        }
    }
}
