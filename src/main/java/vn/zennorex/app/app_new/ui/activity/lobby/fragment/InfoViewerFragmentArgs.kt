/*
 * Holds the four arguments of the info-viewer screen and converts them among this data class, a
 * Bundle and a SavedStateHandle. toBundle and toSavedStateHandle write each value under a fixed
 * string key, and fromBundle and fromSavedStateHandle read the same keys back. The readers reject
 * a key that is absent or holds null with IllegalArgumentException. The model argument passes a
 * Parcelable-or-Serializable check in every direction. Each call builds a new object, and no state
 * is shared between calls.
 */
package vn.zennorex.app.app_new.ui.activity.lobby.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import vn.zennorex.app.models.ChooseViewerModel

data class InfoViewerFragmentArgs(
  val fromScreen: String,
  val fromScreenAction: String,
  val bioAuthType: String,
  val dataEditViewer: ChooseViewerModel
) : NavArgs {
  /**
   * The three strings go in as plain strings. The model's storage kind is chosen by type, with
   * Parcelable taking priority.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("fromScreen", this.fromScreen)
    result.putString("fromScreenAction", this.fromScreenAction)
    result.putString("bioAuthType", this.bioAuthType)
    // If ChooseViewerModel implements neither interface, this throws UnsupportedOperationException
    // before any Bundle is returned.
    if (Parcelable::class.java.isAssignableFrom(ChooseViewerModel::class.java)) {
      result.putParcelable("dataEditViewer", this.dataEditViewer as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ChooseViewerModel::class.java)) {
      result.putSerializable("dataEditViewer", this.dataEditViewer as Serializable)
    } else {
      throw UnsupportedOperationException(ChooseViewerModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle key for key, so fromSavedStateHandle can rebuild exactly what this writes.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("fromScreen", this.fromScreen)
    result.set("fromScreenAction", this.fromScreenAction)
    result.set("bioAuthType", this.bioAuthType)
    if (Parcelable::class.java.isAssignableFrom(ChooseViewerModel::class.java)) {
      result.set("dataEditViewer", this.dataEditViewer as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ChooseViewerModel::class.java)) {
      result.set("dataEditViewer", this.dataEditViewer as Serializable)
    } else {
      throw UnsupportedOperationException(ChooseViewerModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): InfoViewerFragmentArgs {
      // The class loader is set before any value is read, so the stored model is unpacked with a
      // loader that can see ChooseViewerModel.
      bundle.setClassLoader(InfoViewerFragmentArgs::class.java.classLoader)
      // Arguments are checked in declaration order, and the first failure stops the call. For
      // example, a Bundle lacking both fromScreen and bioAuthType reports only fromScreen as
      // missing. A key that is present but null gets the "marked as non-null" message rather than
      // the "missing" one.
      val __fromScreen : String?
      if (bundle.containsKey("fromScreen")) {
        __fromScreen = bundle.getString("fromScreen")
        if (__fromScreen == null) {
          throw IllegalArgumentException("Argument \"fromScreen\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fromScreen\" is missing and does not have an android:defaultValue")
      }
      val __fromScreenAction : String?
      if (bundle.containsKey("fromScreenAction")) {
        __fromScreenAction = bundle.getString("fromScreenAction")
        if (__fromScreenAction == null) {
          throw IllegalArgumentException("Argument \"fromScreenAction\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fromScreenAction\" is missing and does not have an android:defaultValue")
      }
      val __bioAuthType : String?
      if (bundle.containsKey("bioAuthType")) {
        __bioAuthType = bundle.getString("bioAuthType")
        if (__bioAuthType == null) {
          throw IllegalArgumentException("Argument \"bioAuthType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"bioAuthType\" is missing and does not have an android:defaultValue")
      }
      val __dataEditViewer : ChooseViewerModel?
      if (bundle.containsKey("dataEditViewer")) {
        // This type check runs only when the key is present, so a Bundle without dataEditViewer
        // fails with IllegalArgumentException even for an unsupported model type.
        if (Parcelable::class.java.isAssignableFrom(ChooseViewerModel::class.java) ||
            Serializable::class.java.isAssignableFrom(ChooseViewerModel::class.java)) {
          // bundle.get returns whatever object was stored. The cast throws ClassCastException if
          // that object is another type, and yields null only for a stored null.
          __dataEditViewer = bundle.get("dataEditViewer") as ChooseViewerModel?
        } else {
          throw UnsupportedOperationException(ChooseViewerModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // After this check, all four locals are known to be non-null, which the constructor call
        // below requires.
        if (__dataEditViewer == null) {
          throw IllegalArgumentException("Argument \"dataEditViewer\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"dataEditViewer\" is missing and does not have an android:defaultValue")
      }
      return InfoViewerFragmentArgs(__fromScreen, __fromScreenAction, __bioAuthType,
          __dataEditViewer)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InfoViewerFragmentArgs {
      // Follows the same order and messages as fromBundle, but there is no class-loader step,
      // because values are read straight from the handle by key.
      val __fromScreen : String?
      if (savedStateHandle.contains("fromScreen")) {
        __fromScreen = savedStateHandle["fromScreen"]
        if (__fromScreen == null) {
          throw IllegalArgumentException("Argument \"fromScreen\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fromScreen\" is missing and does not have an android:defaultValue")
      }
      val __fromScreenAction : String?
      if (savedStateHandle.contains("fromScreenAction")) {
        __fromScreenAction = savedStateHandle["fromScreenAction"]
        if (__fromScreenAction == null) {
          throw IllegalArgumentException("Argument \"fromScreenAction\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fromScreenAction\" is missing and does not have an android:defaultValue")
      }
      val __bioAuthType : String?
      if (savedStateHandle.contains("bioAuthType")) {
        __bioAuthType = savedStateHandle["bioAuthType"]
        if (__bioAuthType == null) {
          throw IllegalArgumentException("Argument \"bioAuthType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"bioAuthType\" is missing and does not have an android:defaultValue")
      }
      val __dataEditViewer : ChooseViewerModel?
      if (savedStateHandle.contains("dataEditViewer")) {
        if (Parcelable::class.java.isAssignableFrom(ChooseViewerModel::class.java) ||
            Serializable::class.java.isAssignableFrom(ChooseViewerModel::class.java)) {
          // The value's type comes from the declared local, and a null stored under the key is
          // rejected just below.
          __dataEditViewer = savedStateHandle["dataEditViewer"]
        } else {
          throw UnsupportedOperationException(ChooseViewerModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__dataEditViewer == null) {
          throw IllegalArgumentException("Argument \"dataEditViewer\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"dataEditViewer\" is missing and does not have an android:defaultValue")
      }
      // The values reach the constructor in the same order as the class's properties.
      return InfoViewerFragmentArgs(__fromScreen, __fromScreenAction, __bioAuthType,
          __dataEditViewer)
    }
  }
}
