/*
 * Builds the NavDirections used to leave the info viewer screen for other lobby destinations, each
 * pairing an action id with a Bundle of arguments. The two local actions are private data classes
 * built only through the companion factories. The edit and create viewer routes are delegated to
 * NavGraphLobbyDirections, which supplies their action ids and bundles.
 */
package vn.zennorex.app.app_new.ui.activity.lobby.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import vn.zennorex.app.NavGraphLobbyDirections
import vn.zennorex.app.R

/**
 * The private constructor blocks instances, so callers reach everything through the companion
 * object.
 */
class InfoViewerFragmentDirections private constructor() {
    /**
     * As a data class, two instances with equal argument values compare equal.
     */
    private data class ActionInfoViewerFragmentToChooseViewerFragment(
        val fromScreen: String,
        val fromScreenAction: String,
        val canBack: Boolean = false,
        val newAccountRegistered: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_infoViewerFragment_to_chooseViewerFragment
        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read of arguments, and each key is written even
                // when its default is used, so canBack and newAccountRegistered are always
                // present.
                val result = Bundle()
                result.putString("fromScreen", this.fromScreen)
                result.putString("fromScreenAction", this.fromScreenAction)
                result.putBoolean("canBack", this.canBack)
                result.putBoolean("newAccountRegistered", this.newAccountRegistered)
                return result
            }
    }

    private data class ActionInfoViewerFragmentToChooseAvatarLobbyFragment(
        val fromScreen: String,
        val currentId: String = ""
    ) : NavDirections {
        override val actionId: Int = R.id.action_infoViewerFragment_to_chooseAvatarLobbyFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The Bundle keys must match the argument names the destination reads, so renaming
                // a key here breaks that lookup.
                result.putString("fromScreen", this.fromScreen)
                result.putString("currentId", this.currentId)
                return result
            }
    }

    companion object {
        /**
         * The factory returns the NavDirections interface type, which keeps the private data class
         * hidden from callers.
         */
        fun actionInfoViewerFragmentToChooseViewerFragment(
            fromScreen: String,
            fromScreenAction: String,
            canBack: Boolean = false,
            newAccountRegistered: Boolean = false
        ): NavDirections =
            ActionInfoViewerFragmentToChooseViewerFragment(fromScreen, fromScreenAction, canBack,
      newAccountRegistered)

        fun actionInfoViewerFragmentToChooseAvatarLobbyFragment(
            fromScreen: String,
            currentId: String = ""
        ): NavDirections =
            ActionInfoViewerFragmentToChooseAvatarLobbyFragment(fromScreen, currentId)

        /**
         * The default for isBackFinish is applied here before the call is passed on to the
         * graph-level directions.
         */
        fun navigateToEditViewerFragment(
            fromScreen: String,
            fromScreenAction: String,
            isBackFinish: Boolean = false
        ): NavDirections =
            NavGraphLobbyDirections.navigateToEditViewerFragment(fromScreen, fromScreenAction,
     isBackFinish)

        fun navigateToCreateViewerFragment(
            fromScreen: String,
            fromScreenAction: String,
            isBackFinish: Boolean = false
        ): NavDirections =
            NavGraphLobbyDirections.navigateToCreateViewerFragment(fromScreen, fromScreenAction,
     isBackFinish)
    }
}
