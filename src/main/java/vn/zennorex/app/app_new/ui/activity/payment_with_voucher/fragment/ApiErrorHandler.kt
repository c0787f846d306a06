/*
 * Accepts an error code, a subcode and an error model, and discards all three.
 */
package vn.zennorex.app.app_new.ui.activity.payment_with_voucher.fragment

import vn.zennorex.app.app_new.model.APIErrorModel

object ApiErrorHandler : Function3<Int, Int, APIErrorModel, Unit> {
    override fun invoke(code: Int, subcode: Int, failure: APIErrorModel) {
        // Errors are ignored.
    }
}
