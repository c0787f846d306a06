/*
 * Gives the change-password screen one action, to the account tab, through the shared graph-level
 * directions.
 */
package vn.zennorex.app.app_new.ui.fragment.account

import androidx.navigation.NavDirections
import vn.zennorex.app.AccountNavGraphDirections

class ChangePasswordFragmentDirections private constructor() {
  companion object {
    fun navigationToTabAccount(): NavDirections =
        AccountNavGraphDirections.navigationToTabAccount()
  }
}
