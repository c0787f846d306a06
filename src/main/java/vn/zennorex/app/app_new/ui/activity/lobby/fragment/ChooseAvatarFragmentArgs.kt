/*
 * Holds the two navigation arguments for the avatar picker and converts them to and from a Bundle
 * or a SavedStateHandle. fromScreen is required; currentId defaults to an empty string. The
 * writers always store both keys, and the readers check each key in the same way. A missing
 * fromScreen throws, and so does a key that is present but holds null. A missing currentId falls
 * back to "". Writing and then reading gives back equal values.
 */
package vn.zennorex.app.app_new.ui.activity.lobby.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ChooseAvatarFragmentArgs(
    val fromScreen: String,
    val currentId: String = ""
) : NavArgs {
    /**
     * Always writes currentId, even when it is "", so reading this Bundle back never needs the
     * default.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("fromScreen", this.fromScreen)
        result.putString("currentId", this.currentId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("fromScreen", this.fromScreen)
        result.set("currentId", this.currentId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChooseAvatarFragmentArgs {
            // Sets the class loader on the Bundle before any values are read from it.
            bundle.classLoader = ChooseAvatarFragmentArgs::class.java.classLoader
            val __fromScreen : String?
            if (bundle.containsKey("fromScreen")) {
                __fromScreen = bundle.getString("fromScreen")
                if (__fromScreen == null) {
                    throw IllegalArgumentException("Argument \"fromScreen\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fromScreen\" is missing and does not have an android:defaultValue")
            }
            val __currentId : String?
            if (bundle.containsKey("currentId")) {
                __currentId = bundle.getString("currentId")
                if (__currentId == null) {
                    throw IllegalArgumentException("Argument \"currentId\" is marked as non-null but was passed a null value.")
                }
            } else {
                // For example, a Bundle that holds only fromScreen = "lobby" gives
                // ChooseAvatarFragmentArgs("lobby", "").
                __currentId = ""
            }
            return ChooseAvatarFragmentArgs(__fromScreen, __currentId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChooseAvatarFragmentArgs {
            val __fromScreen : String?
            if (savedStateHandle.contains("fromScreen")) {
                __fromScreen = savedStateHandle["fromScreen"]
                if (__fromScreen == null) {
                    throw IllegalArgumentException("Argument \"fromScreen\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fromScreen\" is missing and does not have an android:defaultValue")
            }
            val __currentId : String?
            if (savedStateHandle.contains("currentId")) {
                __currentId = savedStateHandle["currentId"]
                if (__currentId == null) {
                    throw IllegalArgumentException("Argument \"currentId\" is marked as non-null but was passed a null value")
                }
            } else {
                // An absent currentId falls back to the same "" that the constructor uses as its
                // default.
                __currentId = ""
            }
            return ChooseAvatarFragmentArgs(__fromScreen, __currentId)
        }
    }
}
