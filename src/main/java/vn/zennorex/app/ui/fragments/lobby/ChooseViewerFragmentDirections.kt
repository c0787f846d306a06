/*
 * Builds navigation requests from the choose-user screen. The edit action carries no arguments.
 * The create action is a private data class that packs id, location and fromScreen into a Bundle,
 * under the keys CreateViewerFragmentArgs.fromBundle requires. Callers can only get either action
 * through the companion factories.
 */
package vn.zennorex.app.ui.fragments.lobby

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import vn.zennorex.app.R

class ChooseViewerFragmentDirections private constructor() {
  private data class ActionChooseUserFragmentToCreateViewerFragment(
    public val id: String,
    public val location: String,
    public val fromScreen: String
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.action_chooseUserFragment_to_createViewerFragment

    /**
     * A new Bundle is built on every read.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("id", this.id)
        result.putString("location", this.location)
        result.putString("fromScreen", this.fromScreen)
        return result
      }
  }

  public companion object {
    public fun actionChooseUserFragmentToEditViewerFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_chooseUserFragment_to_editViewerFragment)

    public fun actionChooseUserFragmentToCreateViewerFragment(
      id: String,
      location: String,
      fromScreen: String
    ): NavDirections = ActionChooseUserFragmentToCreateViewerFragment(id, location, fromScreen)
  }
}
