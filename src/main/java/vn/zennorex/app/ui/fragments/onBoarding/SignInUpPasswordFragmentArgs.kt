/*
 * Moves the six navigation arguments of the password screen between a typed object and an Android
 * Bundle. toBundle writes each field under a key equal to its property name, and fromBundle reads
 * those same keys back, so both sides must change together: renaming a key on one side only makes
 * fromBundle throw. Whether socialArg is stored as Parcelable or Serializable is decided at run
 * time from the interfaces SocialArg implements. Every argument is required, and fromBundle throws
 * IllegalArgumentException when a key is missing or a string or object value is null.
 */
package vn.zennorex.app.ui.fragments.onBoarding

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import vn.zennorex.app.lite.model.SocialArg

data class SignInUpPasswordFragmentArgs(
    val phone: String,
    val registerNewPhoneNumberSocial: Boolean,
    val type: Int,
    val socialArg: SocialArg,
    val fromScreen: String,
    val data: String
) : NavArgs {
    /**
     * Builds a new Bundle on each call, so a caller can add to the result without touching this
     * object.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("phone", this.phone)
        result.putBoolean("registerNewPhoneNumberSocial", this.registerNewPhoneNumberSocial)
        result.putInt("type", this.type)
        // Parcelable is tested first, so a SocialArg that implements both interfaces is stored as
        // Parcelable; if it implements neither, no Bundle can be built and the call throws.
        if (Parcelable::class.java.isAssignableFrom(SocialArg::class.java)) {
            result.putParcelable("socialArg", this.socialArg as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SocialArg::class.java)) {
            result.putSerializable("socialArg", this.socialArg as Serializable)
        } else {
            throw UnsupportedOperationException(SocialArg::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("fromScreen", this.fromScreen)
        result.putString("data", this.data)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignInUpPasswordFragmentArgs {
            // The class loader is set before any value is read, so that the Bundle can resolve
            // SocialArg's class when it unparcels its contents.
            bundle.classLoader = SignInUpPasswordFragmentArgs::class.java.classLoader
            val __phone : String?
            if (bundle.containsKey("phone")) {
                __phone = bundle.getString("phone")
                // A key that is present but holds null, as after putString(key, null), is rejected
                // rather than treated as missing or defaulted.
                if (__phone == null) {
                    throw IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue")
            }
            val __registerNewPhoneNumberSocial : Boolean
            // containsKey is needed for primitives because getBoolean returns false for an absent
            // key, which would hide a missing argument.
            if (bundle.containsKey("registerNewPhoneNumberSocial")) {
                __registerNewPhoneNumberSocial = bundle.getBoolean("registerNewPhoneNumberSocial")
            } else {
                throw IllegalArgumentException("Required argument \"registerNewPhoneNumberSocial\" is missing and does not have an android:defaultValue")
            }
            val __type : Int
            // getInt returns 0 for an absent key, so without this check a missing type would read
            // as 0.
            if (bundle.containsKey("type")) {
                __type = bundle.getInt("type")
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            val __socialArg : SocialArg?
            if (bundle.containsKey("socialArg")) {
                if (Parcelable::class.java.isAssignableFrom(SocialArg::class.java) ||
                    Serializable::class.java.isAssignableFrom(SocialArg::class.java)) {
                    // The interface test depends only on SocialArg's type, not on the stored
                    // value; get returns the object in whichever form toBundle stored it, and the
                    // cast covers both the Parcelable and the Serializable case.
                    __socialArg = bundle.get("socialArg") as SocialArg?
                } else {
                    throw UnsupportedOperationException(SocialArg::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__socialArg == null) {
                    throw IllegalArgumentException("Argument \"socialArg\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"socialArg\" is missing and does not have an android:defaultValue")
            }
            val __fromScreen : String?
            if (bundle.containsKey("fromScreen")) {
                __fromScreen = bundle.getString("fromScreen")
                if (__fromScreen == null) {
                    throw IllegalArgumentException("Argument \"fromScreen\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fromScreen\" is missing and does not have an android:defaultValue")
            }
            val __data : String?
            if (bundle.containsKey("data")) {
                __data = bundle.getString("data")
                if (__data == null) {
                    throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            // Arguments are positional and must follow the constructor's order.
            return SignInUpPasswordFragmentArgs(__phone, __registerNewPhoneNumberSocial,
                    __type, __socialArg, __fromScreen, __data)
        }
    }
}
