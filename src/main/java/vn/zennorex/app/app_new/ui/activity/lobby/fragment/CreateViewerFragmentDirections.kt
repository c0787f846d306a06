/*
 * Builds the NavDirections used to leave the create-viewer lobby screen. Two private data classes
 * each pair a fixed action id with a Bundle of arguments. The companion's factory functions create
 * them but return only the NavDirections interface. Two more factories hand off to
 * NavGraphLobbyDirections for actions defined at graph level.
 */
package vn.zennorex.app.app_new.ui.activity.lobby.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import vn.zennorex.app.NavGraphLobbyDirections
import vn.zennorex.app.R

class CreateViewerFragmentDirections private constructor() {
  /**
   * Every argument is written to the Bundle, including the false defaults, so the destination
   * always finds all four keys present.
   */
  private data class ActionCreateViewerLobbyFragmentToChooseViewerFragment(
    public val fromScreen: String,
    public val fromScreenAction: String,
    public val canBack: Boolean = false,
    public val newAccountRegistered: Boolean = false
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_createViewerLobbyFragment_to_chooseViewerFragment

    public override val arguments: Bundle
      get() {
        // A fresh Bundle is built on each read of arguments, so a receiver that changes it does
        // not alter this object.
        val result = Bundle()
        result.putString("fromScreen", this.fromScreen)
        result.putString("fromScreenAction", this.fromScreenAction)
        result.putBoolean("canBack", this.canBack)
        result.putBoolean("newAccountRegistered", this.newAccountRegistered)
        return result
      }
  }

  /**
   * currentId defaults to an empty string, and that empty string is still written under the
   * "currentId" key rather than left out.
   */
  private data class ActionCreateViewerLobbyFragmentToChooseAvatarLobbyFragment(
    public val fromScreen: String,
    public val currentId: String = ""
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_createViewerLobbyFragment_to_chooseAvatarLobbyFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("fromScreen", this.fromScreen)
        result.putString("currentId", this.currentId)
        return result
      }
  }

  public companion object {
    public
        /**
         * The default values repeat the data class defaults, so calling with only the two strings
         * gives canBack and newAccountRegistered as false.
         */
        fun actionCreateViewerLobbyFragmentToChooseViewerFragment(fromScreen: String,
        fromScreenAction: String, canBack: Boolean = false, newAccountRegistered: Boolean = false):
        NavDirections = ActionCreateViewerLobbyFragmentToChooseViewerFragment(fromScreen,
          fromScreenAction, canBack, newAccountRegistered)

    public
        fun actionCreateViewerLobbyFragmentToChooseAvatarLobbyFragment(fromScreen: String,
        currentId: String = ""): NavDirections =
        ActionCreateViewerLobbyFragmentToChooseAvatarLobbyFragment(fromScreen, currentId)

    public
        /**
         * The action id and the bundle for this and the next factory come from
         * NavGraphLobbyDirections, not from this class.
         */
        fun navigateToEditViewerFragment(fromScreen: String, fromScreenAction: String,
        isBackFinish: Boolean = false): NavDirections =
        NavGraphLobbyDirections.navigateToEditViewerFragment(fromScreen, fromScreenAction,
          isBackFinish)

    public
        fun navigateToCreateViewerFragment(fromScreen: String, fromScreenAction: String,
        isBackFinish: Boolean = false): NavDirections =
        NavGraphLobbyDirections.navigateToCreateViewerFragment(fromScreen, fromScreenAction,
          isBackFinish)
  }
}
