/*
 * Builds the NavDirections for leaving AccountNotFoundFragment for the phone-number screen. The
 * companion factory wraps two strings in a private action object whose actionId names the
 * nav-graph action and whose arguments carry them.
 */
package vn.zennorex.app.app_new.ui.activity.login_register.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import vn.zennorex.app.R

class AccountNotFoundFragmentDirections private constructor() {
  private data class ActionAccountNotFoundFragmentToSignInUpPhoneNumberFragment(
    val fromScreenAction: String = "from_sign_in",
    val fromScreen: String = ""
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_accountNotFoundFragment_to_signInUpPhoneNumberFragment

    /**
     * A new Bundle is built on each access. With no arguments passed it holds "from_sign_in" and
     * "".
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("fromScreenAction", this.fromScreenAction)
        result.putString("fromScreen", this.fromScreen)
        return result
      }
  }

  companion object {
    fun actionAccountNotFoundFragmentToSignInUpPhoneNumberFragment(
      fromScreenAction: String = "from_sign_in",
      fromScreen: String = ""
    ): NavDirections = ActionAccountNotFoundFragmentToSignInUpPhoneNumberFragment(fromScreenAction,
        fromScreen)
  }
}
