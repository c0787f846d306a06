/*
 * Builds the navigation actions that leave the edit-viewer screen. One companion factory wraps
 * four values in a private NavDirections whose arguments getter packs them into a Bundle under
 * fixed string keys. The other two factories hand off to NavGraphLobbyDirections. The keys written
 * here are the ones InfoViewerFragmentArgs.fromBundle reads back, so renaming a key on one side
 * only breaks the round trip.
 */
package vn.zennorex.app.app_new.ui.activity.lobby.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import vn.zennorex.app.NavGraphLobbyDirections
import vn.zennorex.app.R
import vn.zennorex.app.models.ChooseViewerModel

/**
 * The private constructor leaves the companion functions as the only entry point.
 */
class EditViewerFragmentDirections private constructor() {
  /**
   * The values are held as given, and the Bundle is built fresh on each read of arguments.
   */
  private data class ActionEditViewerFragmentToInfoViewerFragment(
    public val fromScreen: String,
    public val fromScreenAction: String,
    public val bioAuthType: String,
    public val dataEditViewer: ChooseViewerModel
  ) : NavDirections {
    public override val actionId: Int = R.id.action_editViewerFragment_to_infoViewerFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("fromScreen", this.fromScreen)
        result.putString("fromScreenAction", this.fromScreenAction)
        result.putString("bioAuthType", this.bioAuthType)
        // A model whose class implements Parcelable is stored that way even if it is also
        // Serializable. A class implementing neither throws here, when arguments is read, not when
        // the direction is built.
        if (Parcelable::class.java.isAssignableFrom(ChooseViewerModel::class.java)) {
          result.putParcelable("dataEditViewer", this.dataEditViewer as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ChooseViewerModel::class.java)) {
          result.putSerializable("dataEditViewer", this.dataEditViewer as Serializable)
        } else {
          throw UnsupportedOperationException(ChooseViewerModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    public fun actionEditViewerFragmentToInfoViewerFragment(
      fromScreen: String,
      fromScreenAction: String,
      bioAuthType: String,
      dataEditViewer: ChooseViewerModel,
    ): NavDirections = ActionEditViewerFragmentToInfoViewerFragment(fromScreen, fromScreenAction,
        bioAuthType, dataEditViewer)

    /**
     * isBackFinish defaults to false, and the destination and its Bundle come from
     * NavGraphLobbyDirections.
     */
    public fun navigateToEditViewerFragment(
      fromScreen: String,
      fromScreenAction: String,
      isBackFinish: Boolean = false,
    ): NavDirections = NavGraphLobbyDirections.navigateToEditViewerFragment(fromScreen,
        fromScreenAction, isBackFinish)

    public fun navigateToCreateViewerFragment(
      fromScreen: String,
      fromScreenAction: String,
      isBackFinish: Boolean = false,
    ): NavDirections = NavGraphLobbyDirections.navigateToCreateViewerFragment(fromScreen,
        fromScreenAction, isBackFinish)
  }
}
