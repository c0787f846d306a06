/*
 * Holds the welcome fragment's single string argument, fromScreen, and converts it to and from a
 * Bundle or a SavedStateHandle. toBundle pairs with fromBundle, and toSavedStateHandle pairs with
 * fromSavedStateHandle, all using the same "fromScreen" key. Both readers follow one rule: a
 * missing key gives the default empty string, while a key that is present but holds null throws
 * IllegalArgumentException.
 */
package vn.zennorex.app.app_new.ui.activity.welcome.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class WelcomeFragmentArgs(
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
        fun fromBundle(bundle: Bundle): WelcomeFragmentArgs {
            // Points the bundle at this class's class loader before any value is read, so its
            // contents are unparcelled with the app's classes.
            bundle.classLoader = WelcomeFragmentArgs::class.java.classLoader
            val __fromScreen : String?
            if (bundle.containsKey("fromScreen")) {
                __fromScreen = bundle.getString("fromScreen")
                // A present but null key fails rather than defaulting, so a bundle built with
                // putString("fromScreen", null) throws here instead of yielding "".
                if (__fromScreen == null) {
                    throw IllegalArgumentException("Argument \"fromScreen\" is marked as non-null but was passed a null value.")
                }
            } else {
                __fromScreen = ""
            }
            return WelcomeFragmentArgs(__fromScreen)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WelcomeFragmentArgs {
            val __fromScreen : String?
            if (savedStateHandle.contains("fromScreen")) {
                __fromScreen = savedStateHandle["fromScreen"]
                if (__fromScreen == null) {
                    throw IllegalArgumentException("Argument \"fromScreen\" is marked as non-null but was passed a null value")
                }
            } else {
                __fromScreen = ""
            }
            return WelcomeFragmentArgs(__fromScreen)
        }
    }
}
