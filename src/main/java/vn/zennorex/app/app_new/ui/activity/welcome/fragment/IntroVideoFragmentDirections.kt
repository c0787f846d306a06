/*
 * Builds the navigation actions that leave the intro video screen, one to the home activity and
 * one to the welcome fragment. Callers get them only through the companion functions, which hide
 * the private data classes behind the NavDirections type. Each object pairs a fixed action id with
 * its string arguments, copied into a new Bundle on every read of the arguments getter.
 */
package vn.zennorex.app.app_new.ui.activity.welcome.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import vn.zennorex.app.R

class IntroVideoFragmentDirections private constructor() {
  private data class ActionIntroVideoFragmentToHomeActivity(
    val fromScreen: String = "",
    val url: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_introVideoFragment_to_homeActivity

    /**
     * The Bundle keys must match what the destination reads; WelcomeFragmentArgs.fromBundle looks
     * up "fromScreen", so renaming a key here would make it fall back to its empty default.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("fromScreen", this.fromScreen)
        result.putString("url", this.url)
        return result
      }
  }

  private data class ActionIntroVideoFragmentToWelcomeFragment(
    val fromScreen: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_introVideoFragment_to_welcomeFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("fromScreen", this.fromScreen)
        return result
      }
  }

  companion object {
    public fun actionIntroVideoFragmentToWelcomeFragment(fromScreen: String = ""): NavDirections =
        ActionIntroVideoFragmentToWelcomeFragment(fromScreen)

    public fun actionIntroVideoFragmentToHomeActivity(fromScreen: String = "", url: String = ""): NavDirections = ActionIntroVideoFragmentToHomeActivity(fromScreen, url)
  }
}
