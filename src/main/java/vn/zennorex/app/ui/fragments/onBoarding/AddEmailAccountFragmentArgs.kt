/*
 * Carries the two required string arguments of AddEmailAccountFragment, fromScreen and type, into
 * and out of a Bundle under keys of the same names. fromBundle throws IllegalArgumentException
 * when either key is missing or holds null, so any instance it returns has both values.
 */
package vn.zennorex.app.ui.fragments.onBoarding

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class AddEmailAccountFragmentArgs(
    val fromScreen: String,
    val type: String
) : NavArgs {
    /**
     * Writes the same keys that fromBundle reads, so a round trip through a Bundle gives back an
     * equal object.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("fromScreen", this.fromScreen)
        result.putString("type", this.type)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddEmailAccountFragmentArgs {
            // The class loader is set before any read, so unparcelling uses this class's loader.
            bundle.classLoader = AddEmailAccountFragmentArgs::class.java.classLoader
            val __fromScreen : String?
            if (bundle.containsKey("fromScreen")) {
                __fromScreen = bundle.getString("fromScreen")
                if (__fromScreen == null) {
                    throw IllegalArgumentException("Argument \"fromScreen\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fromScreen\" is missing and does not have an android:defaultValue")
            }
            val __type : String?
            if (bundle.containsKey("type")) {
                __type = bundle.getString("type")
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            return AddEmailAccountFragmentArgs(__fromScreen, __type)
        }
    }
}
