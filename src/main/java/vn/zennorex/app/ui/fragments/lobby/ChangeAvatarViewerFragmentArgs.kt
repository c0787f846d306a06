/*
 * Carries this screen's two required string arguments, avatar_image_id and location, to and from a
 * Bundle. toBundle writes both values under those keys. fromBundle reads them back and throws
 * IllegalArgumentException if either key is absent or holds null, so any instance it returns has
 * both values.
 */
package vn.zennorex.app.ui.fragments.lobby

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChangeAvatarViewerFragmentArgs(
  val avatarImageId: String,
  val location: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("avatar_image_id", this.avatarImageId)
    result.putString("location", this.location)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ChangeAvatarViewerFragmentArgs {
      bundle.classLoader = ChangeAvatarViewerFragmentArgs::class.java.classLoader
      val __avatarImageId : String?
      if (bundle.containsKey("avatar_image_id")) {
        __avatarImageId = bundle.getString("avatar_image_id")
        if (__avatarImageId == null) {
          throw IllegalArgumentException("Argument \"avatar_image_id\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"avatar_image_id\" is missing and does not have an android:defaultValue")
      }
      val __location : String?
      if (bundle.containsKey("location")) {
        __location = bundle.getString("location")
        if (__location == null) {
          throw IllegalArgumentException("Argument \"location\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"location\" is missing and does not have an android:defaultValue")
      }
      return ChangeAvatarViewerFragmentArgs(__avatarImageId, __location)
    }
  }
}
