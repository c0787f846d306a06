/*
 * Builds NavDirections for the four navigation actions leaving the info viewer screen, for use
 * with Android Navigation's navigate call. Actions with no arguments wrap only an action id in
 * ActionOnlyNavDirections. The two actions that carry data use private data classes that build a
 * new Bundle each time arguments is read. Callers reach everything through the companion, since
 * the private constructor blocks creating an instance.
 */
package vn.zennorex.app.ui.fragments.lobby

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import vn.zennorex.app.R

class InfoViewerFragmentDirections private constructor() {
  companion object {
    fun actionInfoViewerFragment2ToEditViewerFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_infoViewerFragment2_to_editViewerFragment)

    fun actionInfoViewerFragment2ToChangeAvatarViewerFragment(avatarImageId: String,
        location: String): NavDirections = ActionInfoViewerFragment2ToChangeAvatarViewerFragment(avatarImageId,
        location)

    fun actionInfoViewerFragment2Self2(avatarImageId: String, location: String, hasPinCode: Boolean):
        NavDirections = ActionInfoViewerFragment2Self2(avatarImageId, location, hasPinCode)

    fun actionInfoViewerFragment2ToChooseUserFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_infoViewerFragment2_to_chooseUserFragment)
  }

  /**
   * Being a data class gives value equality, so two directions holding the same ids and location
   * compare equal.
   */
  private data class ActionInfoViewerFragment2ToChangeAvatarViewerFragment(
    val avatarImageId: String,
    val location: String
  ) : NavDirections {
    /**
     * The receiving side must read these exact keys, because a different spelling finds nothing in
     * the Bundle.
     */
    override val arguments: Bundle get() = Bundle().apply {
      this.putString("avatar_image_id", this@ActionInfoViewerFragment2ToChangeAvatarViewerFragment.avatarImageId)
      this.putString("location", this@ActionInfoViewerFragment2ToChangeAvatarViewerFragment.location)
    }

    override val actionId: Int get() =
        R.id.action_infoViewerFragment2_to_changeAvatarViewerFragment
  }

  private data class ActionInfoViewerFragment2Self2(
    val avatarImageId: String,
    val location: String,
    val hasPinCode: Boolean
  ) : NavDirections {
    /**
     * Adds has_pin_code alongside the same two string keys the avatar action sends.
     */
    override val arguments: Bundle get() = Bundle().apply {
      this.putString("avatar_image_id", this@ActionInfoViewerFragment2Self2.avatarImageId)
      this.putString("location", this@ActionInfoViewerFragment2Self2.location)
      this.putBoolean("has_pin_code", this@ActionInfoViewerFragment2Self2.hasPinCode)
    }

    override val actionId: Int get() = R.id.action_infoViewerFragment2_self2
  }
}
