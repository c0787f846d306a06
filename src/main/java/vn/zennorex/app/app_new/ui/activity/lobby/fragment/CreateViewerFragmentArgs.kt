/*
 * Holds the create-viewer screen's arguments and converts them to and from a `Bundle` and a
 * `SavedStateHandle`, using the keys `fromScreen`, `fromScreenAction` and `isBackFinish`. Both
 * readers require the two strings to be present and non-null and throw `IllegalArgumentException`
 * otherwise. When `isBackFinish` is missing, they fall back to false. Writing with `toBundle` and
 * then reading with `fromBundle` gives an instance equal to the original, since this is a data
 * class.
 */
package vn.zennorex.app.app_new.ui.activity.lobby.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class CreateViewerFragmentArgs(
    val fromScreen: String,
    val fromScreenAction: String,
    val isBackFinish: Boolean = false
) : NavArgs {
    /**
     * Writes all three fields every time, including `isBackFinish` when it is false, so a reader
     * always finds the key.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("fromScreen", this.fromScreen)
        result.putString("fromScreenAction", this.fromScreenAction)
        result.putBoolean("isBackFinish", this.isBackFinish)
        return result
    }

    /**
     * Returns a new handle on each call; `fromSavedStateHandle` reads these same three keys back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("fromScreen", this.fromScreen)
        result.set("fromScreenAction", this.fromScreenAction)
        result.set("isBackFinish", this.isBackFinish)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreateViewerFragmentArgs {
            // Sets the class loader the Bundle uses when it unpacks its contents, before any value
            // is read.
            bundle.setClassLoader(CreateViewerFragmentArgs::class.java.classLoader)
            val __fromScreen : String?
            if (bundle.containsKey("fromScreen")) {
                __fromScreen = bundle.getString("fromScreen")
                // A key that is present but holds null is reported separately from a missing key.
                // Both cases throw, each with its own message.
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
            val __isBackFinish : Boolean
            // A missing key yields false, the same default the constructor declares. For example,
            // a Bundle holding only the two strings gives `isBackFinish = false`.
            __isBackFinish = if (bundle.containsKey("isBackFinish")) {
                bundle.getBoolean("isBackFinish")
            } else {
                false
            }
            return CreateViewerFragmentArgs(__fromScreen , __fromScreenAction , __isBackFinish)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CreateViewerFragmentArgs {
            val __fromScreen : String?
            if (savedStateHandle.contains("fromScreen")) {
                // The value read here is typed as a nullable String, so a stored null reaches the
                // check below instead of failing earlier.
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
            // This is nullable because a handle can hold an explicit null under the key, which a
            // Bundle's `getBoolean` cannot return.
            val __isBackFinish : Boolean?
            __isBackFinish = if (savedStateHandle.contains("isBackFinish")) {
                savedStateHandle["isBackFinish"]
            } else {
                false
            }
            // Only an explicit null reaches this throw; an absent key has already become false.
            // For example, a handle with `isBackFinish` set to null throws, while a handle without
            // the key yields false.
            if (__isBackFinish == null) {
                throw IllegalArgumentException("Argument \"isBackFinish\" of type boolean does not support null values")
            }
            return CreateViewerFragmentArgs(__fromScreen, __fromScreenAction, __isBackFinish)
        }
    }
}
