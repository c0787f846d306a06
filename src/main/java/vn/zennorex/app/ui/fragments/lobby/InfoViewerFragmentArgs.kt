/*
 * Typed arguments for the info-viewer screen, read and written under avatar_image_id, location and
 * has_pin_code. fromBundle throws IllegalArgumentException when any key is missing or either
 * string is null.
 */
package vn.zennorex.app.ui.fragments.lobby

import android.os.Bundle
import androidx.navigation.NavArgs

data class InfoViewerFragmentArgs(
  public val avatarImageId: String,
  public val location: String,
  public val hasPinCode: Boolean
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("avatar_image_id", this.avatarImageId)
    result.putString("location", this.location)
    result.putBoolean("has_pin_code", this.hasPinCode)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): InfoViewerFragmentArgs {
      // Set before any value is read, as in CreateViewerFragmentArgs.
      bundle.setClassLoader(InfoViewerFragmentArgs::class.java.classLoader)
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
      val __hasPinCode : Boolean
      // The Boolean needs only a presence check, because getBoolean returns a primitive. A key
      // that is present and set to false is accepted.
      if (bundle.containsKey("has_pin_code")) {
        __hasPinCode = bundle.getBoolean("has_pin_code")
      } else {
        throw IllegalArgumentException("Required argument \"has_pin_code\" is missing and does not have an android:defaultValue")
      }
      return InfoViewerFragmentArgs(__avatarImageId, __location, __hasPinCode)
    }
  }
}
