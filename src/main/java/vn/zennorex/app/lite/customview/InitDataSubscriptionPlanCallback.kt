/*
 * Takes the plan's result code; only a success per PaymentWithVoucherManager reloads the view and
 * reports the purchase.
 */
package vn.zennorex.app.lite.customview

import vn.zennorex.app.app_new.pref.PaymentWithVoucherManager

internal class InitDataSubscriptionPlanCallback(private val view: SpotLightView) : (Int) -> Unit {
    override fun invoke(result: Int) {
        if(PaymentWithVoucherManager.isPaymentSuccess(result)){
            view.reloadData()
            view.buySuccesss()
        }
    }
}
