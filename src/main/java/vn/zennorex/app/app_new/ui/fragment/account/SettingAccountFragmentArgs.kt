/*
 * Converts the single navigation argument startScreen between a Bundle or SavedStateHandle and a
 * typed value, using the key "startScreen" in both directions. The toBundle and toSavedStateHandle
 * methods write that key, and the companion's fromBundle and fromSavedStateHandle read it back, so
 * the key strings must stay identical on both sides. An absent key yields the default, while a key
 * present with null fails.
 */
package vn.zennorex.app.app_new.ui.fragment.account

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SettingAccountFragmentArgs(
    val startScreen: String = ""
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("startScreen", this.startScreen)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("startScreen", this.startScreen)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SettingAccountFragmentArgs {
            // The class loader is set before any read so values stored in the bundle are
            // unparcelled with this class's loader.
            bundle.setClassLoader(SettingAccountFragmentArgs::class.java.classLoader)
            val __startScreen : String?
            if (bundle.containsKey("startScreen")) {
                __startScreen = bundle.getString("startScreen")
                // A key that is present but maps to null throws IllegalArgumentException, whereas
                // a missing key falls back to the empty default below.
                if (__startScreen == null) {
                    throw IllegalArgumentException("Argument \"startScreen\" is marked as non-null but was passed a null value.")
                }
            } else {
                __startScreen = ""
            }
            return SettingAccountFragmentArgs(__startScreen)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SettingAccountFragmentArgs {
            val __startScreen : String?
            if (savedStateHandle.contains("startScreen")) {
                __startScreen = savedStateHandle["startScreen"]
                if (__startScreen == null) {
                    throw IllegalArgumentException("Argument \"startScreen\" is marked as non-null but was passed a null value")
                }
            } else {
                __startScreen = ""
            }
            return SettingAccountFragmentArgs(__startScreen)
        }
    }
}
