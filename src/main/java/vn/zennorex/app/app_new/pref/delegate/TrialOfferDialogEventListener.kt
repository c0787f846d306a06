/*
 * Signals a successful trial offer purchase from its dialog by calling one no-argument caller
 * lambda.
 */
package vn.zennorex.app.app_new.pref.delegate

import vn.zennorex.app.app_new.ui.activity.payment_with_voucher.TrialOfferDialog

class TrialOfferDialogEventListener(
    private val successCallback: () -> Unit
) : TrialOfferDialog.EventDialog {
    override fun onSuccessBuyTrialOffer() {
        successCallback()
    }
}
