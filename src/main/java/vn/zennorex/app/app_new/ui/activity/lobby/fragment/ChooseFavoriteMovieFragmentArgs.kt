/*
 * Holds the two required arguments of a favorite-movie screen and converts them to and from a
 * Bundle or a SavedStateHandle. The to-functions write fromScreen as a string and dataViewer as a
 * Parcelable or a Serializable, and they throw UnsupportedOperationException if ChooseViewerModel
 * is neither. The from-functions read the same keys back. They throw IllegalArgumentException when
 * a key is absent or holds null, so a built instance never holds a missing value.
 */
package vn.zennorex.app.app_new.ui.activity.lobby.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import vn.zennorex.app.models.ChooseViewerModel

public data class ChooseFavoriteMovieFragmentArgs(
  public val fromScreen: String,
  public val dataViewer: ChooseViewerModel
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("fromScreen", this.fromScreen)
    // The check looks at the declared class, not at the instance, so every call takes the same
    // branch. Parcelable wins when the model implements both interfaces.
    if (Parcelable::class.java.isAssignableFrom(ChooseViewerModel::class.java)) {
      result.putParcelable("dataViewer", this.dataViewer as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ChooseViewerModel::class.java)) {
      result.putSerializable("dataViewer", this.dataViewer as Serializable)
    } else {
      throw UnsupportedOperationException(ChooseViewerModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Writes the same keys as toBundle, so fromSavedStateHandle can read the result back.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("fromScreen", this.fromScreen)
    if (Parcelable::class.java.isAssignableFrom(ChooseViewerModel::class.java)) {
      result.set("dataViewer", this.dataViewer as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ChooseViewerModel::class.java)) {
      result.set("dataViewer", this.dataViewer as Serializable)
    } else {
      throw UnsupportedOperationException(ChooseViewerModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ChooseFavoriteMovieFragmentArgs {
      // The class loader is set before any read so that a custom Parcelable or Serializable
      // dataViewer can be unpacked with this class's loader.
      bundle.setClassLoader(ChooseFavoriteMovieFragmentArgs::class.java.classLoader)
      val __fromScreen : String?
      if (bundle.containsKey("fromScreen")) {
        __fromScreen = bundle.getString("fromScreen")
        if (__fromScreen == null) {
          throw IllegalArgumentException("Argument \"fromScreen\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fromScreen\" is missing and does not have an android:defaultValue")
      }
      val __dataViewer : ChooseViewerModel?
      if (bundle.containsKey("dataViewer")) {
        if (Parcelable::class.java.isAssignableFrom(ChooseViewerModel::class.java) ||
            Serializable::class.java.isAssignableFrom(ChooseViewerModel::class.java)) {
          // The cast is nullable, so a stored null passes the cast and is caught by the check
          // below. A value of another type would fail here with ClassCastException.
          __dataViewer = bundle.get("dataViewer") as ChooseViewerModel?
        } else {
          throw UnsupportedOperationException(ChooseViewerModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__dataViewer == null) {
          throw IllegalArgumentException("Argument \"dataViewer\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"dataViewer\" is missing and does not have an android:defaultValue")
      }
      return ChooseFavoriteMovieFragmentArgs(__fromScreen, __dataViewer)
    }

    /**
     * Follows the same checks as fromBundle, but reads through the handle's typed get and has no
     * class loader step.
     */
    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ChooseFavoriteMovieFragmentArgs {
      val __fromScreen : String?
      if (savedStateHandle.contains("fromScreen")) {
        __fromScreen = savedStateHandle["fromScreen"]
        if (__fromScreen == null) {
          throw IllegalArgumentException("Argument \"fromScreen\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fromScreen\" is missing and does not have an android:defaultValue")
      }
      val __dataViewer : ChooseViewerModel?
      if (savedStateHandle.contains("dataViewer")) {
        if (Parcelable::class.java.isAssignableFrom(ChooseViewerModel::class.java) ||
            Serializable::class.java.isAssignableFrom(ChooseViewerModel::class.java)) {
          // The read type comes from the declared type of __dataViewer. The
          // Parcelable/Serializable test only decides whether to read or to throw.
          __dataViewer = savedStateHandle["dataViewer"]
        } else {
          throw UnsupportedOperationException(ChooseViewerModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__dataViewer == null) {
          throw IllegalArgumentException("Argument \"dataViewer\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"dataViewer\" is missing and does not have an android:defaultValue")
      }
      return ChooseFavoriteMovieFragmentArgs(__fromScreen, __dataViewer)
    }
  }
}
