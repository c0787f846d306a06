/*
 * Cannot be instantiated; its companion returns directions for the navigationToTabAccount action,
 * which carry no arguments.
 */
package vn.zennorex.app

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class AccountNavGraphDirections private constructor() {
  companion object {
    fun navigationToTabAccount(): NavDirections =
        ActionOnlyNavDirections(R.id.navigationToTabAccount)
  }
}
