/*
 * Supplies typed navigation actions from the device screen: one targets the screen itself, and the
 * other delegates to the account graph's action to the account tab.
 */
package vn.zennorex.app.app_new.ui.fragment.account

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import vn.zennorex.app.AccountNavGraphDirections
import vn.zennorex.app.R

/**
 * The private constructor leaves the companion functions as the only entry points.
 */
class ManageDeviceFragmentDirections private constructor() {
  companion object {
    fun actionManageDeviceFragmentSelf(): NavDirections =
        ActionOnlyNavDirections(R.id.action_manageDeviceFragment_self)

    fun navigationToTabAccount(): NavDirections =
        AccountNavGraphDirections.navigationToTabAccount()
  }
}
