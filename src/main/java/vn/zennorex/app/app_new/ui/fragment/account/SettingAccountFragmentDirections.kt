/*
 * Supplies the NavDirections used to leave the account settings screen. The class cannot be
 * instantiated, so callers only use the companion functions. Three of them wrap a bare action id
 * with no arguments.
 */
package vn.zennorex.app.app_new.ui.fragment.account

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import vn.zennorex.app.AccountNavGraphDirections
import vn.zennorex.app.R

class SettingAccountFragmentDirections private constructor() {
    companion object {
        fun actionSettingAccountFragmentToChangePasswordFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.actionSettingAccountFragmentToChangePasswordFragment)

        fun actionSettingAccountFragmentToPaymentHistoryFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingAccountFragment_to_paymentHistoryFragment)

        fun actionSettingAccountFragmentToConnectSocialFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingAccountFragment_to_connectSocialFragment)

        /**
         * Delegates to the account graph's directions rather than holding an action id of its own.
         */
        fun navigationToTabAccount(): NavDirections = AccountNavGraphDirections.navigationToTabAccount()
    }
}
