/*
 * Wraps inflation of the confirm screen's view binding as a function object of shape (inflater,
 * parent, attachToParent) that calls the generated binding's inflate directly; as an object, one
 * shared instance serves every caller.
 */
package vn.zennorex.app.app_new.ui.activity.payment_with_voucher.fragment

import android.view.LayoutInflater
import android.view.ViewGroup

import vn.zennorex.app.databinding.FragmentPaymentWithVoucherConfirmBinding

object PaymentWithVoucherConfirmBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentPaymentWithVoucherConfirmBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentPaymentWithVoucherConfirmBinding {
        return FragmentPaymentWithVoucherConfirmBinding.inflate(inflater, parent, attachToParent)
    }
}
