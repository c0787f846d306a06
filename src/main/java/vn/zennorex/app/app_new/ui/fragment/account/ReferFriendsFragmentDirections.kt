/*
 * Gives the refer-friends screen one navigation action, taken directly from the account graph's
 * action to the account tab.
 */
package vn.zennorex.app.app_new.ui.fragment.account

import androidx.navigation.NavDirections

import vn.zennorex.app.AccountNavGraphDirections

class ReferFriendsFragmentDirections private constructor() {
    companion object {
        fun navigationToTabAccount(): NavDirections =
            AccountNavGraphDirections.navigationToTabAccount()
    }
}
