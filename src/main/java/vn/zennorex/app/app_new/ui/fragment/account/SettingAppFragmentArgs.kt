/*
 * Carries the optional startScreen navigation argument for the settings screen, which defaults to
 * an empty string. It converts the argument to and from a Bundle or a SavedStateHandle under the
 * key "startScreen". Both readers treat a missing key as the default, but a key that is present
 * with a null value makes them throw IllegalArgumentException.
 */
package vn.zennorex.app.app_new.ui.fragment.account

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SettingAppFragmentArgs(
    val startScreen: String = ""
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("startScreen", this.startScreen)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("startScreen", this.startScreen)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SettingAppFragmentArgs {
            // Sets this class's class loader on the bundle before any value is read from it.
            bundle.classLoader = SettingAppFragmentArgs::class.java.classLoader
            val __startScreen : String?
            if (bundle.containsKey("startScreen")) {
                __startScreen = bundle.getString("startScreen")
                if (__startScreen == null) {
                    throw IllegalArgumentException("Argument \"startScreen\" is marked as non-null but was passed a null value.")
                }
            } else {
                // An absent key gives "", which never equals "device", so the settings screen does
                // not redirect.
                __startScreen = ""
            }
            return SettingAppFragmentArgs(__startScreen
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SettingAppFragmentArgs {
            val __startScreen : String?
            if (savedStateHandle.contains("startScreen")) {
                __startScreen = savedStateHandle["startScreen"]
                if (__startScreen == null) {
                    throw IllegalArgumentException("Argument \"startScreen\" is marked as non-null but was passed a null value")
                }
            } else {
                __startScreen = ""
            }
            return SettingAppFragmentArgs(__startScreen
            )
        }
    }
}
