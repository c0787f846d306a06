/*
 * Builds the `NavDirections` values that the choose-viewer screen navigates with. Each companion
 * factory returns either one of the private action classes below or, for the two `navigate*`
 * factories, whatever `NavGraphLobbyDirections` builds from the same arguments. Each action class
 * pairs a fixed action id with an `arguments` Bundle. That Bundle is rebuilt from the constructor
 * values every time the property is read. Its keys match the ones an args class reads back; for
 * example, `CreateViewerFragmentArgs` expects `fromScreen`, `fromScreenAction` and `isBackFinish`.
 */
package vn.zennorex.app.app_new.ui.activity.lobby.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import vn.zennorex.app.NavGraphLobbyDirections
import vn.zennorex.app.R
import vn.zennorex.app.models.ChooseViewerModel

class ChooseViewerFragmentDirections private constructor() {
    /**
     * As a data class, two actions with the same id source and equal argument values compare
     * equal, and `isBackFinish` is false unless the caller passes it.
     */
    private data class ActionChooseUserFragmentToEditViewerFragment(
        val fromScreen: String,
        val fromScreenAction: String,
        val isBackFinish: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_chooseUserFragment_to_editViewerFragment
        /**
         * A fresh Bundle is built on each read, so a caller that changes the returned Bundle does
         * not change the action itself.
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

    /**
     * Carries the same three keys as the edit-viewer action. When `isBackFinish` is absent on the
     * receiving side, `CreateViewerFragmentArgs.fromBundle` falls back to false, which matches
     * this default.
     */
    private data class ActionChooseUserFragmentToCreateViewerLobbyFragment(
        val fromScreen: String,
        val fromScreenAction: String,
        val isBackFinish: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_chooseUserFragment_to_createViewerLobbyFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("fromScreen", this.fromScreen)
                result.putString("fromScreenAction", this.fromScreenAction)
                result.putBoolean("isBackFinish", this.isBackFinish)
                return result
            }
    }

    private data class ActionChooseUserFragmentToChooseFavoriteMovieFragment(
        val fromScreen: String,
        val dataViewer: ChooseViewerModel
    ) : NavDirections {
        override val actionId: Int = R.id.action_chooseUserFragment_to_chooseFavoriteMovieFragment
        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                result.putString("fromScreen", this.fromScreen)
                // The test looks at the declared class `ChooseViewerModel`, not at the runtime
                // object, so every call takes the same branch. If the class implements both
                // interfaces, the Parcelable branch wins.
                if (Parcelable::class.java.isAssignableFrom(ChooseViewerModel::class.java)) {
                    result.putParcelable("dataViewer", this.dataViewer as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ChooseViewerModel::class.java)) {
                    result.putSerializable("dataViewer", this.dataViewer as Serializable)
                } else {
                    // This is thrown from the property getter, so the failure shows up when the
                    // arguments are read, not when the action is created.
                    throw UnsupportedOperationException(ChooseViewerModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * Unlike `actionChooseUserFragmentToEditViewerFragment`, this returns the lobby graph's
         * own action, not this class's local action id.
         */
        fun navigateToEditViewerFragment(
            fromScreen: String,
            fromScreenAction: String,
            isBackFinish: Boolean = false
        ): NavDirections = NavGraphLobbyDirections.navigateToEditViewerFragment(fromScreen,
                fromScreenAction, isBackFinish)

        fun actionChooseUserFragmentToEditViewerFragment(
            fromScreen: String,
            fromScreenAction: String,
            isBackFinish: Boolean = false
        ): NavDirections = ActionChooseUserFragmentToEditViewerFragment(fromScreen,
                fromScreenAction, isBackFinish)

        fun navigateToCreateViewerFragment(
            fromScreen: String,
            fromScreenAction: String,
            isBackFinish: Boolean = false
        ): NavDirections = NavGraphLobbyDirections.navigateToCreateViewerFragment(fromScreen,
                fromScreenAction, isBackFinish)

        fun actionChooseUserFragmentToCreateViewerLobbyFragment(
            fromScreen: String,
            fromScreenAction: String,
            isBackFinish: Boolean = false
        ): NavDirections = ActionChooseUserFragmentToCreateViewerLobbyFragment(fromScreen,
                fromScreenAction, isBackFinish)

        /**
         * No default is offered here: both arguments must be supplied, and `dataViewer` goes into
         * the Bundle as a Parcelable or Serializable.
         */
        fun actionChooseUserFragmentToChooseFavoriteMovieFragment(
            fromScreen: String,
            dataViewer: ChooseViewerModel
        ): NavDirections = ActionChooseUserFragmentToChooseFavoriteMovieFragment(fromScreen,
                dataViewer)
    }
}
