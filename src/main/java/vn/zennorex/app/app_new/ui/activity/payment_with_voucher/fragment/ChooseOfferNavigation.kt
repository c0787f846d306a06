/*
 * Opens the choose-offer screen through AppDelegate, passing the fragment's nav controller, both
 * payment data args, the Google price of dataTVOD and the selected addon's group, with the last
 * two each passed through checkNull.
 */
package vn.zennorex.app.app_new.ui.activity.payment_with_voucher.fragment

import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.delegate.AppDelegate

class ChooseOfferNavigation(private val fragment: PaymentWithVoucherConfirmFragment) : () -> Unit {
    override fun invoke() {
        AppDelegate.PaymentWithVoucherConfirm.navigateToChooseOfferFragment(
            fragment.navController,
            fragment.args.dataPaymentTVOD,
            fragment.args.dataPaymentSVOD,
            fragment.dataTVOD?.priceGoogle.checkNull(),
            fragment.addonSelected?.group.checkNull()
        )
    }
}
