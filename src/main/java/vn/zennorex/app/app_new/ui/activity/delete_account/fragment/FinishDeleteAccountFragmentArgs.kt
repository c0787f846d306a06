/*
 * Holds the finish screen's two arguments, a required non-null "fromScreen" string and a required
 * "numberOfDaysWaitingDelete" int, and moves them between the object and a Bundle or
 * SavedStateHandle under those keys. Both factory methods check the keys in order, string first,
 * and throw IllegalArgumentException at the first one that is missing or null. A partial source
 * therefore never produces an instance. FinishDeleteAccountFragment reads these values through
 * navArgs and shows the day count.
 */
package vn.zennorex.app.app_new.ui.activity.delete_account.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FinishDeleteAccountFragmentArgs(
    val fromScreen: String,
    val numberOfDaysWaitingDelete: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("fromScreen", this.fromScreen)
        // The count is written with putInt, the typed getter that fromBundle reads it back with,
        // so the value survives unchanged.
        result.putInt("numberOfDaysWaitingDelete", this.numberOfDaysWaitingDelete)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("fromScreen", this.fromScreen)
        result.set("numberOfDaysWaitingDelete", this.numberOfDaysWaitingDelete)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FinishDeleteAccountFragmentArgs {
            bundle.classLoader = FinishDeleteAccountFragmentArgs::class.java.classLoader
            val __fromScreen : String
            if (bundle.containsKey("fromScreen")) {
                __fromScreen = bundle.getString("fromScreen")
                    ?: throw IllegalArgumentException("Argument \"fromScreen\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"fromScreen\" is missing and does not have an android:defaultValue")
            }
            val __numberOfDaysWaitingDelete : Int
            // The key is checked because getInt returns 0 for an absent key, which would be
            // indistinguishable from a real wait of 0 days.
            if (bundle.containsKey("numberOfDaysWaitingDelete")) {
                __numberOfDaysWaitingDelete = bundle.getInt("numberOfDaysWaitingDelete")
            } else {
                throw IllegalArgumentException("Required argument \"numberOfDaysWaitingDelete\" is missing and does not have an android:defaultValue")
            }
            return FinishDeleteAccountFragmentArgs(__fromScreen, __numberOfDaysWaitingDelete)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FinishDeleteAccountFragmentArgs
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
            // The value is read as a nullable Int because the handle can hold null under the key;
            // that case is rejected with its own message instead of being passed to the non-null
            // constructor parameter.
            val __numberOfDaysWaitingDelete : Int?
            if (savedStateHandle.contains("numberOfDaysWaitingDelete")) {
                __numberOfDaysWaitingDelete = savedStateHandle["numberOfDaysWaitingDelete"]
                if (__numberOfDaysWaitingDelete == null) {
                    throw IllegalArgumentException("Argument \"numberOfDaysWaitingDelete\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"numberOfDaysWaitingDelete\" is missing and does not have an android:defaultValue")
            }
            return FinishDeleteAccountFragmentArgs(__fromScreen, __numberOfDaysWaitingDelete)
        }
    }
}
