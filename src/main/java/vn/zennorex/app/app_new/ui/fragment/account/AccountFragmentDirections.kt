/*
 * Builds the navigation requests that leave the account screen. The class has a private
 * constructor, so callers use only the companion factories. The two settings actions carry a
 * "startScreen" string, and every read of their arguments builds a fresh Bundle from it. The other
 * actions carry only an action id. navigationToTabAccount passes the call on to the graph-level
 * directions.
 */
package vn.zennorex.app.app_new.ui.fragment.account

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import vn.zennorex.app.AccountNavGraphDirections
import vn.zennorex.app.R

class AccountFragmentDirections private constructor() {
  private data class ActionAccountDestToSettingAccountFragment(
    val startScreen: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_account_dest_to_settingAccountFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The "startScreen" key must match the argument name the settings-account destination
        // reads. The value is an empty string when the caller gives none.
        result.putString("startScreen", this.startScreen)
        return result
      }
  }

  private data class ActionAccountDestToSettingAppFragment(
    val startScreen: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_account_dest_to_settingAppFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // This uses the same key and empty-string default as the settings-account action, but goes
        // to the app-settings destination.
        result.putString("startScreen", this.startScreen)
        return result
      }
  }

  companion object {
    /**
     * ActionOnlyNavDirections holds just the action id, so this destination gets an empty
     * arguments Bundle.
     */
    fun actionAccountDestToReferFriendsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.actionAccountDestToReferFriendsFragment)

    fun actionAccountDestToSettingAccountFragment(startScreen: String = ""): NavDirections =
        ActionAccountDestToSettingAccountFragment(startScreen)

    fun actionAccountDestToSettingAppFragment(startScreen: String = ""): NavDirections =
        ActionAccountDestToSettingAppFragment(startScreen)

    /**
     * This action goes from the account destination back to itself.
     */
    fun actionAccountDestSelf(): NavDirections =
        ActionOnlyNavDirections(R.id.action_account_dest_self)

    fun actionAccountDestToPromotionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_account_dest_to_promotionFragment)

    fun actionAccountDestToMyMoviePassFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_account_dest_to_myMoviePassFragment)

    fun navigationToTabAccount(): NavDirections =
        AccountNavGraphDirections.navigationToTabAccount()
  }
}
