/*
 * Packs a required ActionData and an optional fromScreen string into a Bundle or a
 * SavedStateHandle under the keys "data" and "fromScreen", and reads them back into a
 * LoginSuccessArgs. The two writers store both keys. The two readers fill fromScreen with its
 * default when the key is absent and throw IllegalArgumentException when data is missing or null.
 * Each of the four paths checks at run time whether ActionData implements Parcelable or
 * Serializable, and throws UnsupportedOperationException if it implements neither. Writers and
 * readers share the same key strings, which is what lets a value round-trip.
 */
package vn.zennorex.app.app_new.ui.activity.login_register.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic
import vn.zennorex.app.models.ActionData

/**
 * As a NavArgs data class it gets equals, hashCode and copy; fromScreen has a default so callers
 * and both readers can omit it, while data has none and is required.
 */
data class LoginSuccessArgs(
    val data: ActionData,
    val fromScreen: String = ""
) : NavArgs {
    /**
     * The suppression covers the casts of data to Parcelable or Serializable, which the compiler
     * cannot prove; the isAssignableFrom checks decide at run time which cast is reached.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("fromScreen", this.fromScreen)
        // Parcelable is tested first, so a type implementing both interfaces is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(ActionData::class.java)) {
            result.putParcelable("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ActionData::class.java)) {
            result.putSerializable("data", this.data as Serializable)
        } else {
            throw UnsupportedOperationException(ActionData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Same keys and the same type dispatch as toBundle, so fromSavedStateHandle can read the
     * result back.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("fromScreen", this.fromScreen)
        if (Parcelable::class.java.isAssignableFrom(ActionData::class.java)) {
            result.set("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ActionData::class.java)) {
            result.set("data", this.data as Serializable)
        } else {
            throw UnsupportedOperationException(ActionData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginSuccessArgs {
            // The class loader is set before any read so that bundle.get can rebuild the
            // ActionData object from the app's classes.
            bundle.classLoader = LoginSuccessArgs::class.java.classLoader
            // An absent key falls back to the constructor default, but a key that is present with
            // a null value throws; for example, a bundle holding "fromScreen" mapped to null is
            // rejected rather than defaulted.
            val __fromScreen : String?
            if (bundle.containsKey("fromScreen")) {
                __fromScreen = bundle.getString("fromScreen")
                if (__fromScreen == null) {
                    throw IllegalArgumentException("Argument \"fromScreen\" is marked as non-null but was passed a null value.")
                }
            } else {
                __fromScreen = ""
            }
            // Presence is checked separately from nullness, so a missing key and a null value
            // produce different messages.
            if (!bundle.containsKey("data")) {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(ActionData::class.java) &&
                    !Serializable::class.java.isAssignableFrom(ActionData::class.java)) {
                throw UnsupportedOperationException(ActionData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The cast throws ClassCastException if "data" holds some other type.
            val __data = bundle.get("data") as ActionData?
            if (__data == null) {
                throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
            }
            return LoginSuccessArgs(__data, __fromScreen)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LoginSuccessArgs {
            val __fromScreen : String?
            if (savedStateHandle.contains("fromScreen")) {
                __fromScreen = savedStateHandle["fromScreen"]
                if (__fromScreen == null) {
                    throw IllegalArgumentException("Argument \"fromScreen\" is marked as non-null but was passed a null value")
                }
            } else {
                __fromScreen = ""
            }
            if (!savedStateHandle.contains("data")) {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(ActionData::class.java) &&
                    !Serializable::class.java.isAssignableFrom(ActionData::class.java)) {
                throw UnsupportedOperationException(ActionData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            val __data = savedStateHandle.get<ActionData?>("data")
            if (__data == null) {
                throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value")
            }
            return LoginSuccessArgs(__data, __fromScreen)
        }
    }
}
