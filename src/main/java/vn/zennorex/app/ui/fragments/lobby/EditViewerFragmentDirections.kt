/*
 * Builds the navigation request from the edit-viewer screen to the info screen. The private data
 * class writes avatar_image_id, location and has_pin_code. These are the keys
 * InfoViewerFragmentArgs.fromBundle requires, and the same keys EditViewerFragment.showViewer
 * writes in its own Bundle.
 */
package vn.zennorex.app.ui.fragments.lobby

import android.os.Bundle
import androidx.navigation.NavDirections
import vn.zennorex.app.R

class EditViewerFragmentDirections private constructor() {
  private data class ActionEditViewerFragmentToInfoViewerFragment2(
    public val avatarImageId: String,
    public val location: String,
    public val hasPinCode: Boolean
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.action_editViewerFragment_to_infoViewerFragment2

    /**
     * Built fresh on every read.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("avatar_image_id", this.avatarImageId)
        result.putString("location", this.location)
        result.putBoolean("has_pin_code", this.hasPinCode)
        return result
      }
  }

  public companion object {
    public fun 
        actionEditViewerFragmentToInfoViewerFragment2(avatarImageId: String, location: String,
        hasPinCode: Boolean): NavDirections = ActionEditViewerFragmentToInfoViewerFragment2(avatarImageId,
        location, hasPinCode)
  }
}
