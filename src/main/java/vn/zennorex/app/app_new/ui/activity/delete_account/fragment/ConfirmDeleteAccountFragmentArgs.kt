/*
 * Carries the confirm-delete-account screen's single required argument, the "fromScreen" string,
 * and converts it to and from a Bundle or a SavedStateHandle under that same key. The two factory
 * methods throw IllegalArgumentException when the key is absent or holds null, so every instance
 * they build holds a non-null string. Because the to* methods write the value back under the same
 * key, a round trip through either container yields an equal instance.
 */
package vn.zennorex.app.app_new.ui.activity.delete_account.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ConfirmDeleteAccountFragmentArgs(
    val fromScreen: String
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
        fun fromBundle(bundle: Bundle): ConfirmDeleteAccountFragmentArgs {
            bundle.classLoader = ConfirmDeleteAccountFragmentArgs::class.java.classLoader
            val __fromScreen : String
            // The containsKey check comes first so that a missing key and a key holding null fail
            // with different messages; both cases throw.
            if (bundle.containsKey("fromScreen")) {
                __fromScreen = bundle.getString("fromScreen")
                    ?: throw IllegalArgumentException("Argument \"fromScreen\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"fromScreen\" is missing and does not have an android:defaultValue")
            }
            return ConfirmDeleteAccountFragmentArgs(__fromScreen)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ConfirmDeleteAccountFragmentArgs
            {
            val __fromScreen : String?
            if (savedStateHandle.contains("fromScreen")) {
                __fromScreen = savedStateHandle["fromScreen"]
                if (__fromScreen == null) {
                    throw IllegalArgumentException("Argument \"fromScreen\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fromScreen\" is missing and does not have an android:defaultValue")
            }
            return ConfirmDeleteAccountFragmentArgs(__fromScreen)
        }
    }
}
