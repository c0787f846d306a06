/*
 * Navigation requests out of the create-viewer screen. Both actions carry no arguments, so
 * CreateViewerFragment passes its own Bundle to navigate for the avatar chooser.
 */
package vn.zennorex.app.ui.fragments.lobby

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import vn.zennorex.app.R

class CreateViewerFragmentDirections private constructor() {
  public companion object {
    public fun actionCreateViewerFragmentToChooseUserFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_createViewerFragment_to_chooseUserFragment)

    public fun actionCreateViewerFragmentToChooseAvatarFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_createViewerFragment_to_chooseAvatarFragment)
  }
}
