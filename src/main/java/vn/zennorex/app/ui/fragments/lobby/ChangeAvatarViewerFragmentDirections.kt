/*
 * Builds the navigation action from this screen to the info screen. The companion factory wraps
 * the avatar id, location and pin-code flag in a private NavDirections. Its arguments getter puts
 * them into a new Bundle under avatar_image_id, location and has_pin_code, and its actionId is the
 * matching action id from R.
 */
package vn.zennorex.app.ui.fragments.lobby

import android.os.Bundle
import androidx.navigation.NavDirections
import vn.zennorex.app.R

/**
 * The private constructor means this class is used only through its companion factory.
 */
class ChangeAvatarViewerFragmentDirections private constructor() {
  private data class ActionChangeAvatarViewerFragmentToInfoViewerFragment2(
    val avatarImageId: String,
    val location: String,
    val hasPinCode: Boolean
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_changeAvatarViewerFragment_to_infoViewerFragment2

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("avatar_image_id", this.avatarImageId)
        result.putString("location", this.location)
        result.putBoolean("has_pin_code", this.hasPinCode)
        return result
      }
  }

  companion object {
    fun actionChangeAvatarViewerFragmentToInfoViewerFragment2(
      avatarImageId: String,
      location: String,
      hasPinCode: Boolean
    ): NavDirections = ActionChangeAvatarViewerFragmentToInfoViewerFragment2(avatarImageId,
        location, hasPinCode)
  }
}
