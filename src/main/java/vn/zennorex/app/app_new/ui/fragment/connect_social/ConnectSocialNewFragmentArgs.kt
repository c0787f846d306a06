/*
 * Holds the one required string argument, typeSocialLink, for a navigation destination. toBundle
 * stores it under the "typeSocialLink" key, and fromBundle reads it back from that same key.
 */
package vn.zennorex.app.app_new.ui.fragment.connect_social

import android.os.Bundle
import androidx.navigation.NavArgs

data class ConnectSocialNewFragmentArgs(
    val typeSocialLink: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("typeSocialLink", this.typeSocialLink)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConnectSocialNewFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read.
            bundle.classLoader = ConnectSocialNewFragmentArgs::class.java.classLoader
            if (bundle.containsKey("typeSocialLink")) {
                val typeSocialLink: String? = bundle.getString("typeSocialLink")
                // A key that is present can still hold null, and that case is rejected so the
                // non-null field never receives it.
                if (typeSocialLink == null) {
                    throw IllegalArgumentException("Argument \"typeSocialLink\" is marked as non-null but was passed a null value.")
                } else {
                    return ConnectSocialNewFragmentArgs(typeSocialLink)
                }
            } else {
                // The argument has no default, so a bundle without the key throws instead of
                // producing args.
                throw IllegalArgumentException("Required argument \"typeSocialLink\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
