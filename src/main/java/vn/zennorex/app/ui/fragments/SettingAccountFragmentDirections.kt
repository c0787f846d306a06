/*
 * Lists the argument-free navigation actions out of the account settings screen. Each factory
 * wraps one navigation-graph action ID in ActionOnlyNavDirections. The private constructor leaves
 * the companion factories as the only entry point, and callers pass the result to a NavController.
 */
package vn.zennorex.app.ui.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import vn.zennorex.app.R

class SettingAccountFragmentDirections private constructor() {
    companion object {
        /**
         * Each call returns a new object. The action ID must be defined for the current
         * destination in the graph, or NavController.navigate throws.
         */
        fun actionSettingAccountFragmentToChangePasswordFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.actionSettingAccountFragmentToChangePasswordFragment)

        fun actionSettingAccountFragmentToEmailFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingAccountFragment_to_emailFragment)

        fun actionSettingAccountFragmentToPaymentHistoryFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingAccountFragment_to_paymentHistoryFragment)

        fun actionSettingAccountFragmentToConnectSocialFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingAccountFragment_to_connectSocialFragment)

        fun actionSettingAccountFragmentToNameFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingAccountFragment_to_nameFragment)

        fun actionSettingAccountFragmentToConnectSocialActivity(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingAccountFragment_to_connectSocialActivity)
    }
}
