/*
 * Typed navigation arguments for the create-viewer screen. toBundle writes id, location and
 * fromScreen as strings, and fromBundle reads them back, requiring every key to be present and
 * non-null.
 */
package vn.zennorex.app.ui.fragments.lobby

import android.os.Bundle
import androidx.navigation.NavArgs

data class CreateViewerFragmentArgs(
  public val id: String,
  public val location: String,
  public val fromScreen: String
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("id", this.id)
    result.putString("location", this.location)
    result.putString("fromScreen", this.fromScreen)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CreateViewerFragmentArgs {
      // The class loader is set before any value is read from the Bundle.
      bundle.setClassLoader(CreateViewerFragmentArgs::class.java.classLoader)
      // Each key is checked the same way: a missing key or a null value throws
      // IllegalArgumentException. fromBundle therefore returns all three values or throws.
      val __id : String?
      if (bundle.containsKey("id")) {
        __id = bundle.getString("id")
        if (__id == null) {
          throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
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
      val __fromScreen : String?
      if (bundle.containsKey("fromScreen")) {
        __fromScreen = bundle.getString("fromScreen")
        if (__fromScreen == null) {
          throw IllegalArgumentException("Argument \"fromScreen\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fromScreen\" is missing and does not have an android:defaultValue")
      }
      return CreateViewerFragmentArgs(__id, __location, __fromScreen)
    }
  }
}
