/*
 * Gives the favorite-movie screen the same two lobby navigation actions as the avatar screen. Each
 * forwards its three arguments unchanged to NavGraphLobbyDirections, with isBackFinish false by
 * default. The private constructor leaves only the companion functions in use.
 */
package vn.zennorex.app.app_new.ui.activity.lobby.fragment

import androidx.navigation.NavDirections
import vn.zennorex.app.NavGraphLobbyDirections

class ChooseFavoriteMovieFragmentDirections private constructor() {
  public companion object {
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
