/*
 * Builds NavDirections for two lobby actions, one to edit a viewer and one to create a viewer.
 * Each companion factory wraps its three values in a private data class. That class's actionId
 * picks the destination, and its arguments bundle carries fromScreen, fromScreenAction and
 * isBackFinish, with isBackFinish false unless given.
 */
package vn.zennorex.app

import android.os.Bundle
import androidx.navigation.NavDirections

class NavGraphLobbyDirections private constructor() {
  companion object {

    fun navigateToEditViewerFragment(
        fromScreen: String,
        fromScreenAction: String,
        isBackFinish: Boolean = false
    ): NavDirections = NavigateToEditViewerFragment(fromScreen, fromScreenAction, isBackFinish)

    fun navigateToCreateViewerFragment(
        fromScreen: String,
        fromScreenAction: String,
        isBackFinish: Boolean = false
    ): NavDirections = NavigateToCreateViewerFragment(fromScreen, fromScreenAction, isBackFinish)
  }

  /**
   * As a data class, two instances with equal field values are equal and share a hash code.
   */
  private data class NavigateToEditViewerFragment(
      val fromScreen: String,
      val fromScreenAction: String,
      val isBackFinish: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.navigateToEditViewerFragment


    /**
     * Builds a new Bundle on every read, so changing a returned bundle does not affect later
     * reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("fromScreen", this.fromScreen)
        result.putString("fromScreenAction", this.fromScreenAction)
        result.putBoolean("isBackFinish", this.isBackFinish)
        return result
      }
  }

  private data class NavigateToCreateViewerFragment(
      val fromScreen: String,
      val fromScreenAction: String,
      val isBackFinish: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.navigateToCreateViewerFragment


    /**
     * Uses the same keys as the edit action; only actionId differs between the two classes.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("fromScreen", this.fromScreen)
        result.putString("fromScreenAction", this.fromScreenAction)
        result.putBoolean("isBackFinish", this.isBackFinish)
        return result
      }
  }
}
