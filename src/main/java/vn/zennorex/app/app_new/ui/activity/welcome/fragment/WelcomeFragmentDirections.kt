/*
 * Builds the navigation actions that leave the welcome fragment, one to the sign-in/up activity
 * and one to the home activity. The companion factory functions wrap their string arguments in
 * private data classes and return them as NavDirections. Each getter writes every field into a new
 * Bundle under a key equal to the field's name.
 */
package vn.zennorex.app.app_new.ui.activity.welcome.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import vn.zennorex.app.R

class WelcomeFragmentDirections private constructor() {
  /**
   * With no arguments, this action still sends fromScreenAction as "from_sign_in", while
   * fromScreen is sent as an empty string.
   */
  private data class ActionWelcomeFragmentToSignInUpActivity(
    val fromScreen: String = "",
    val fromScreenAction: String = "from_sign_in"
  ) : NavDirections {
    override val actionId: Int = R.id.action_welcomeFragment_to_signInUpActivity

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("fromScreen", this.fromScreen)
        result.putString("fromScreenAction", this.fromScreenAction)
        return result
      }
  }

  private data class ActionWelcomeFragmentToHomeActivity(
    val fromScreen: String = "",
    val url: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_welcomeFragment_to_homeActivity

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("fromScreen", this.fromScreen)
        result.putString("url", this.url)
        return result
      }
  }

  companion object {
    public fun actionWelcomeFragmentToSignInUpActivity(fromScreen: String = "",
        fromScreenAction: String = "from_sign_in"): NavDirections =
        ActionWelcomeFragmentToSignInUpActivity(fromScreen, fromScreenAction)

    public fun actionWelcomeFragmentToHomeActivity(fromScreen: String = "", url: String = ""): NavDirections = ActionWelcomeFragmentToHomeActivity(fromScreen, url)
  }
}
