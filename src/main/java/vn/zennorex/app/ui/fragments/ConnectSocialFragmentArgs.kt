/*
 * Converts the social-connect screen's three arguments to and from a Bundle. toBundle and
 * fromBundle use the same keys, so a bundle written by one reads back as an equal instance.
 * fromBundle is strict: each key must be present and both strings must be non-null, or it throws
 * IllegalArgumentException.
 */
package vn.zennorex.app.ui.fragments

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class ConnectSocialFragmentArgs(
        val authCode: String,
        val transId: String,
        val checkMomo: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("authCode", this.authCode)
        result.putString("transId", this.transId)
        result.putBoolean("checkMomo", this.checkMomo)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConnectSocialFragmentArgs {
            // Sets the loader before any read, so parcelled values in the bundle unmarshal with
            // this app's classes.
            bundle.setClassLoader(ConnectSocialFragmentArgs::class.java.classLoader)
            val __authCode : String
            if (bundle.containsKey("authCode")) {
                // A key that is present but holds null gets its own error, separate from a missing
                // key.
                __authCode = bundle.getString("authCode") ?:
                        throw IllegalArgumentException("Argument \"authCode\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"authCode\" is missing and does not have an android:defaultValue")
            }
            val __transId : String
            if (bundle.containsKey("transId")) {
                __transId = bundle.getString("transId") ?:
                        throw IllegalArgumentException("Argument \"transId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"transId\" is missing and does not have an android:defaultValue")
            }
            val __checkMomo : Boolean
            // containsKey is required because getBoolean returns false for an absent key, which
            // would look the same as an explicit false.
            if (bundle.containsKey("checkMomo")) {
                __checkMomo = bundle.getBoolean("checkMomo")
            } else {
                throw IllegalArgumentException("Required argument \"checkMomo\" is missing and does not have an android:defaultValue")
            }
            return ConnectSocialFragmentArgs(__authCode, __transId, __checkMomo)
        }
    }
}
