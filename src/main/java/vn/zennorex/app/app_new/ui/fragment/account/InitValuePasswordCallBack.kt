/*
 * Builds a PasswordDialog callback bound to an AccountFragment. Exit only closes the dialog. A
 * confirmed password or a successful biometric check also closes it and, unless the host activity
 * is finishing, opens the subscription plan dialog. That dialog reports a payment status back, and
 * a success status triggers doPaymentSuccessSVOD on the fragment.
 */
package vn.zennorex.app.app_new.ui.fragment.account

import vn.zennorex.app.app_new.pref.PaymentWithVoucherManager
import vn.zennorex.app.app_new.ui.activity.payment_with_voucher.SubscriptionPlanDialog
import vn.zennorex.app.app_new.utils.biometric.BiometricManager
import vn.zennorex.app.app_new.pref.delegate.DialogDelegate
import vn.zennorex.app.lite.fragment.PasswordDialog

fun initValuePasswordCallBack(
    dialog: PasswordDialog, fragment: AccountFragment
): PasswordDialog.CallBack {
    return object : PasswordDialog.CallBack {
        override fun exit() {
            dialog.dismiss()
        }

        override fun ok() {
            dialog.dismiss()

            // This check comes after the dismiss, so the password dialog still closes on a
            // finishing activity, but no new dialog is shown on it.
            if (fragment.requireActivity().isFinishing)
                return

            // The password path always passes BiometricType.NONE, while biometricSuccess forwards
            // the type it received.
            DialogDelegate.showSubscriptionPlanDialog(
                fragment.requireActivity().supportFragmentManager,
                SubscriptionPlanDialog.ArgumentSubscriptionPlan(
                    biometricType = BiometricManager.BiometricType.NONE
                )
            ) { statusPayment ->
                if (PaymentWithVoucherManager.isPaymentSuccess(statusPayment)) {
                    fragment.doPaymentSuccessSVOD()
                }
            }
        }

        override fun biometricSuccess(biometricType: BiometricManager.BiometricType) {
            // The interface's default handling runs before this dialog is dismissed.
            super.biometricSuccess(biometricType)
            dialog.dismiss()

            if (fragment.requireActivity().isFinishing)
                return

            DialogDelegate.showSubscriptionPlanDialog(
                fragment.requireActivity().supportFragmentManager,
                SubscriptionPlanDialog.ArgumentSubscriptionPlan(
                    biometricType = biometricType
                )
            ) { statusPayment ->
                if (PaymentWithVoucherManager.isPaymentSuccess(statusPayment)) {
                    fragment.doPaymentSuccessSVOD()
                }
            }
        }

    }
}
