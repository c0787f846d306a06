/*
 * Builds the navigation actions leaving the promotion screen: one back to itself and one shared
 * with the account graph.
 */
package vn.zennorex.app.app_new.ui.fragment.account

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import vn.zennorex.app.AccountNavGraphDirections
import vn.zennorex.app.R

/**
 * The private constructor leaves only the companion's functions for callers to use.
 */
class PromotionFragmentDirections private constructor() {
    companion object {
        /**
         * Carries no arguments, only the self action id, so navigating with it reopens this
         * destination.
         */
        fun actionPromotionFragmentSelf(): NavDirections =
            ActionOnlyNavDirections(R.id.action_promotionFragment_self)

        /**
         * Delegates to AccountNavGraphDirections so this screen and the graph produce the same
         * action.
         */
        fun navigationToTabAccount(): NavDirections =
            AccountNavGraphDirections.navigationToTabAccount()
    }
}
