/*
 * Reacts to an SVOD free trial being refused: inside launchMain it shows an error toast, shows
 * tvNoteTrial with the same string prefixed by an asterisk, turns off isTrial on the SVOD data,
 * then redraws the views and requests offers again.
 */
package vn.zennorex.app.app_new.ui.activity.payment_with_voucher.fragment

import android.content.Context

import vn.zennorex.app.R
import vn.zennorex.app.app_new.utils.ToastUtils
import vn.zennorex.app.app_new.utils.extension.launchMain
import vn.zennorex.app.app_new.utils.extension.visible

class CheckTrialSVODEligibleAttached(private val fragment: PaymentWithVoucherConfirmFragment) :
    (Context) -> Unit {
    override fun invoke(context: Context) {
        fragment.run {
            launchMain {
                ToastUtils.showToast(
                    requireContext(),
                    context.getString(R.string.str_content_not_eligible_for_the_free_trial),
                    ToastUtils.Type.Error
                )
                binding.tvNoteTrial.visible()
                binding.tvNoteTrial.text = "* ${context.getString(R.string.str_content_not_eligible_for_the_free_trial)}"
                // Cleared before the two calls below so they run with the trial flag off; if
                // dataPaymentSVOD is null, nothing is changed.
                args.dataPaymentSVOD?.isTrial = false
                checkShowViews()
                callApiGetOffer()
            }
        }
    }
}
