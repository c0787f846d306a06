/*
 * Holds the one required string argument, typeSocialLink, for the social-linking fragment. It
 * converts that argument to and from a Bundle or a SavedStateHandle, always under the same key.
 * Both readers throw IllegalArgumentException when the key is absent or mapped to null, so a built
 * instance always holds a non-null value.
 */
package vn.zennorex.app.app_new.ui.activity.connect_social.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ConnectSocialNewFragmentArgs(
    val typeSocialLink: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("typeSocialLink", this.typeSocialLink)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("typeSocialLink", this.typeSocialLink)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConnectSocialNewFragmentArgs {
            // The class loader is set before any read, so the bundle unparcels with this class's
            // loader.
            bundle.classLoader = ConnectSocialNewFragmentArgs::class.java.classLoader
            val __typeSocialLink : String?
            if (bundle.containsKey("typeSocialLink")) {
                __typeSocialLink = bundle.getString("typeSocialLink")
                if (__typeSocialLink == null) {
                    throw IllegalArgumentException("Argument \"typeSocialLink\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"typeSocialLink\" is missing and does not have an android:defaultValue")
            }
            return ConnectSocialNewFragmentArgs(__typeSocialLink)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ConnectSocialNewFragmentArgs {
            // This follows fromBundle case for case: a missing key and a null value both throw.
            val __typeSocialLink : String?
            if (savedStateHandle.contains("typeSocialLink")) {
                __typeSocialLink = savedStateHandle["typeSocialLink"]
                if (__typeSocialLink == null) {
                    throw IllegalArgumentException("Argument \"typeSocialLink\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"typeSocialLink\" is missing and does not have an android:defaultValue")
            }
            return ConnectSocialNewFragmentArgs(__typeSocialLink)
        }
    }
}
