/*
 * Converts a single fromScreen string argument to and from a Bundle or SavedStateHandle. toBundle
 * and toSavedStateHandle write it under the key fromScreen, and the companion's readers rebuild
 * the value, using an empty string when the key is absent.
 */
package vn.zennorex.a

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class HomeActivityArgs(
    val fromScreen: String = ""
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("fromScreen", this.fromScreen)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("fromScreen", this.fromScreen)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HomeActivityArgs {
            // Sets this class's loader on the bundle before any value is read, so values it holds
            // are unparcelled with it.
            bundle.classLoader = HomeActivityArgs::class.java.getClassLoader()
            val _fromScreen : String
            // A key that is present but holds null throws, while a missing key falls back to the
            // constructor's empty default.
            if (bundle.containsKey("fromScreen")) {
                _fromScreen = bundle.getString("fromScreen") ?:
                        throw IllegalArgumentException("Argument \"fromScreen\" is marked as non-null but was passed a null value.")
            } else {
                _fromScreen = ""
            }
            return HomeActivityArgs(_fromScreen)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): HomeActivityArgs {
            val _fromScreen : String?
            if (savedStateHandle.contains("fromScreen")) {
                _fromScreen = savedStateHandle["fromScreen"]
                // Same rule as fromBundle: a stored null throws, and an absent key gives an empty
                // string.
                if (_fromScreen == null) {
                    throw IllegalArgumentException("Argument \"fromScreen\" is marked as non-null but was passed a null value")
                }
            } else {
                _fromScreen = ""
            }
            return HomeActivityArgs(_fromScreen)
        }
    }
}
