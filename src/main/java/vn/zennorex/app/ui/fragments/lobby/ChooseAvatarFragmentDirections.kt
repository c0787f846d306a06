/*
 * Builds the navigation action from the avatar screen to the create-viewer screen. The companion
 * factory returns a private data class. Each read of its arguments builds a new Bundle holding
 * "id", "location" and "fromScreen".
 */
package vn.zennorex.app.ui.fragments.lobby

import android.os.Bundle
import androidx.navigation.NavDirections
import vn.zennorex.app.R

class ChooseAvatarFragmentDirections private constructor() {
  private data class ActionChooseAvatarFragmentToCreateViewerFragment(
    val id: String,
    val location: String,
    val fromScreen: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_chooseAvatarFragment_to_createViewerFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("id", this.id)
      result.putString("location", this.location)
      result.putString("fromScreen", this.fromScreen)
      return result
    }
  }

  companion object {
    fun actionChooseAvatarFragmentToCreateViewerFragment(
      id: String,
      location: String,
      fromScreen: String
    ): NavDirections =
        ActionChooseAvatarFragmentToCreateViewerFragment(id, location, fromScreen)
  }
}
