/*
 * Builds NavDirections objects that carry a source screen, a source action and an isBackFinish
 * flag away from the avatar-choosing screen. The private constructor leaves only the companion's
 * factory functions in use. One action is built here as a private data class, while the two
 * navigate functions pass the same parameters unchanged to NavGraphLobbyDirections.
 */
package vn.zennorex.app.app_new.ui.activity.lobby.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import vn.zennorex.app.NavGraphLobbyDirections
import vn.zennorex.app.R

class ChooseAvatarFragmentDirections private constructor() {
  /**
   * Because this is a data class, two instances with the same three values compare equal.
   * isBackFinish is false when the caller omits it.
   */
  private data class ActionChooseAvatarLobbyFragmentToCreateViewerLobbyFragment(
    public val fromScreen: String,
    public val fromScreenAction: String,
    public val isBackFinish: Boolean = false
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_chooseAvatarLobbyFragment_to_createViewerLobbyFragment

        /**
         * A new Bundle is built on every read, so changing one returned Bundle does not affect
         * later reads. The keys match the property names.
         */
        public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("fromScreen", this.fromScreen)
        result.putString("fromScreenAction", this.fromScreenAction)
        result.putBoolean("isBackFinish", this.isBackFinish)
        return result
      }
  }

  public companion object {
    public fun actionChooseAvatarLobbyFragmentToCreateViewerLobbyFragment(
      fromScreen: String,
      fromScreenAction: String,
      isBackFinish: Boolean = false
    ): NavDirections = ActionChooseAvatarLobbyFragmentToCreateViewerLobbyFragment(fromScreen,
        fromScreenAction, isBackFinish)

    public fun navigateToEditViewerFragment(
      fromScreen: String,
      fromScreenAction: String,
      isBackFinish: Boolean = false
    ): NavDirections = NavGraphLobbyDirections.navigateToEditViewerFragment(fromScreen,
        fromScreenAction, isBackFinish)

    public fun navigateToCreateViewerFragment(
      fromScreen: String,
      fromScreenAction: String,
      isBackFinish: Boolean = false
    ): NavDirections = NavGraphLobbyDirections.navigateToCreateViewerFragment(fromScreen,
        fromScreenAction, isBackFinish)
  }
}
