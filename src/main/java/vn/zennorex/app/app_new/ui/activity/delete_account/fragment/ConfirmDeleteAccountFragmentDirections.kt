/*
 * Builds the navigation action from the confirm-delete-account screen to the OTP screen. The
 * companion factory wraps both strings in a private NavDirections, whose actionId selects the
 * destination and whose arguments carry the strings under "fromScreen" and "phoneParam".
 */
package vn.zennorex.app.app_new.ui.activity.delete_account.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import vn.zennorex.app.R

public class ConfirmDeleteAccountFragmentDirections private constructor() {
  private data class ActionConfirmDeleteAccountFragmentToOTPDeleteAccountFragment(
    public val fromScreen: String,
    public val phoneParam: String
  ) : NavDirections {
    override public val actionId: Int = R.id.action_confirmDeleteAccountFragment_to_oTPDeleteAccountFragment

    override public val arguments: Bundle
      get() {
        // A new Bundle is built on every read of arguments, so no caller shares or mutates another
        // caller's copy.
        val result = Bundle()
        result.putString("fromScreen", this.fromScreen)
        result.putString("phoneParam", this.phoneParam)
        return result
      }
  }

  public companion object {
    public fun actionConfirmDeleteAccountFragmentToOTPDeleteAccountFragment(fromScreen: String,
        phoneParam: String): NavDirections =
        ActionConfirmDeleteAccountFragmentToOTPDeleteAccountFragment(fromScreen, phoneParam)
  }
}
