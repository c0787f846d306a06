/*
 * When invoked, passes the total from the AddonListModel given at construction to the fragment's
 * checkShowNumberOffer.
 */
package vn.zennorex.app.app_new.ui.activity.payment_with_voucher.fragment

import vn.zennorex.app.app_new.model.AddonListModel

class ShowNumberOfferAction(
    private val fragment: PaymentWithVoucherConfirmFragment,
    private val response: AddonListModel,
) : Function0<Unit> {
    override fun invoke() {
        fragment.checkShowNumberOffer(response.data.total)
    }
}
