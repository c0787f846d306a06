/*
 * Holds the flow's navigation arguments and converts them to and from a Bundle and a
 * SavedStateHandle under the keys "fromScreen" and "fromScreenAction". A missing key falls back to
 * "" or "from_sign_in", while a key that is present with a null value raises
 * IllegalArgumentException. The two readers apply the same rules, so a round trip through either
 * form gives back equal args.
 */
package vn.zennorex.app.app_new.ui.activity.login_register

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SignInUpActivityArgs(
    val fromScreen: String = "",
    val fromScreenAction: String = "from_sign_in",
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("fromScreen", this.fromScreen)
        result.putString("fromScreenAction", this.fromScreenAction)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["fromScreen"] = this.fromScreen
        result["fromScreenAction"] = this.fromScreenAction
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignInUpActivityArgs {
            // The bundle unparcels its values with this class's loader before any key is read.
            bundle.classLoader = SignInUpActivityArgs::class.java.classLoader
            val __fromScreen : String
            // Presence and value are checked separately: a bundle with no "fromScreen" gives "",
            // but putString("fromScreen", null) makes this throw.
            if (bundle.containsKey("fromScreen")) {
                __fromScreen = bundle.getString("fromScreen") ?:
                        throw IllegalArgumentException("Argument \"fromScreen\" is marked as non-null but was " + "passed a null value.")
            } else {
                __fromScreen = ""
            }
            val __fromScreenAction : String
            // Same rule as above; the fallback differs from the activity's "from_other" default.
            if (bundle.containsKey("fromScreenAction")) {
                __fromScreenAction = bundle.getString("fromScreenAction") ?:
                        throw IllegalArgumentException("Argument \"fromScreenAction\" is marked as non-null but was " + "passed a null value.")
            } else {
                __fromScreenAction = "from_sign_in"
            }
            return SignInUpActivityArgs(__fromScreen, __fromScreenAction)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SignInUpActivityArgs {
            val __fromScreen : String?
            if (savedStateHandle.contains("fromScreen")) {
                __fromScreen = savedStateHandle["fromScreen"]
                if (__fromScreen == null) {
                    throw IllegalArgumentException("Argument \"fromScreen\" is marked as non-null but was passed a null value")
                }
            } else {
                __fromScreen = ""
            }
            val __fromScreenAction : String?
            if (savedStateHandle.contains("fromScreenAction")) {
                __fromScreenAction = savedStateHandle["fromScreenAction"]
                if (__fromScreenAction == null) {
                    throw IllegalArgumentException("Argument \"fromScreenAction\" is marked as non-null but was passed a null value")
                }
            } else {
                __fromScreenAction = "from_sign_in"
            }
            return SignInUpActivityArgs(__fromScreen, __fromScreenAction)
        }
    }
}
