/*
 * Holds the arguments of the email-verification screen in read-only properties and converts them
 * to and from a Bundle and a SavedStateHandle. Each writer and its reader share the same seven
 * string keys, so values written by toBundle are the ones fromBundle expects, and likewise for the
 * handle pair. The readers fill in defaults for fromScreen ("") and showSubscriptionPlan (true)
 * only when those keys are absent. Any other missing key, or a present key holding null, makes
 * them throw IllegalArgumentException. socialArg is stored as a Parcelable or a Serializable,
 * chosen at runtime by a reflection check on its class.
 */
package vn.zennorex.app.app_new.ui.activity.login_register.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic
import vn.zennorex.app.lite.model.SocialArg

/**
 * The five leading parameters have no default and must be present in any Bundle or handle that is
 * read back. The two trailing defaults match the values the readers apply when those keys are
 * absent.
 */
data class VerifyEmailAccountFragmentArgs(
    val email: String,
    val fromScreenAction: String,
    val socialArg: SocialArg,
    val phoneParam: String,
    val ttlResend: Int,
    val fromScreen: String = "",
    val showSubscriptionPlan: Boolean = true
) : NavArgs {
    /**
     * Builds a new Bundle on each call. The optional arguments are written even when they hold
     * their defaults, so a round trip through fromBundle always takes the containsKey branches for
     * them.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("fromScreen", this.fromScreen)
        result.putBoolean("showSubscriptionPlan", this.showSubscriptionPlan)
        result.putString("email", this.email)
        result.putString("fromScreenAction", this.fromScreenAction)
        // The branch depends on SocialArg's declared class, not on the runtime value. Parcelable
        // is tried first, so a class implementing both interfaces is stored as Parcelable. If
        // neither matches, the exception discards the partly filled Bundle and nothing is
        // returned.
        if (Parcelable::class.java.isAssignableFrom(SocialArg::class.java)) {
            result.putParcelable("socialArg", this.socialArg as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SocialArg::class.java)) {
            result.putSerializable("socialArg", this.socialArg as Serializable)
        } else {
            throw UnsupportedOperationException(SocialArg::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("phoneParam", this.phoneParam)
        // Stored as a primitive int, so zero or negative values pass through unchanged.
        result.putInt("ttlResend", this.ttlResend)
        return result
    }

    /**
     * Mirrors toBundle key for key, but stores values through the handle's set operator instead of
     * typed putters. fromSavedStateHandle reads them back with generic gets.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["fromScreen"] = this.fromScreen
        result["showSubscriptionPlan"] = this.showSubscriptionPlan
        result["email"] = this.email
        result["fromScreenAction"] = this.fromScreenAction
        // Same Parcelable-first choice as in toBundle. The cast only selects which static type is
        // stored under the key.
        if (Parcelable::class.java.isAssignableFrom(SocialArg::class.java)) {
            result["socialArg"] = this.socialArg as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(SocialArg::class.java)) {
            result["socialArg"] = this.socialArg as Serializable
        } else {
            throw UnsupportedOperationException(SocialArg::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result["phoneParam"] = this.phoneParam
        result["ttlResend"] = this.ttlResend
        return result
    }

    companion object {
        /**
         * Reads the optional keys first, then email, fromScreenAction, socialArg, phoneParam and
         * ttlResend, each nested inside the previous check. The first missing or null required key
         * therefore decides the exception. For example, a Bundle holding only email and ttlResend
         * fails on fromScreenAction with the "missing" message, even though socialArg and
         * phoneParam are also absent.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): VerifyEmailAccountFragmentArgs {
            // Sets the class loader before any read, so that a Parcelable or Serializable
            // socialArg can be unmarshalled with this class's loader.
            bundle.classLoader = VerifyEmailAccountFragmentArgs::class.java.classLoader
            val __fromScreen : String
            if (bundle.containsKey("fromScreen")) {
                // A present key holding null is rejected instead of falling back to the default;
                // only an absent key yields "".
                __fromScreen = bundle.getString("fromScreen") ?: throw IllegalArgumentException("Argument \"fromScreen\" is marked as non-null but was passed a null value.")
            } else {
                __fromScreen = ""
            }
            val __showSubscriptionPlan : Boolean
            if (bundle.containsKey("showSubscriptionPlan")) {
                // getBoolean has no null result, so no null check is possible here, unlike
                // fromScreen.
                __showSubscriptionPlan = bundle.getBoolean("showSubscriptionPlan")
            } else {
                __showSubscriptionPlan = true
            }
            if (bundle.containsKey("email")) {
                val __email : String? = bundle.getString("email")
                if (__email == null) {
                    throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
                } else {
                            if (bundle.containsKey("fromScreenAction")) {
                                val __fromScreenAction : String? = bundle.getString("fromScreenAction")
                                if (__fromScreenAction == null) {
                                    throw IllegalArgumentException("Argument \"fromScreenAction\" is marked as non-null but was passed a null value.")
                                } else {
                                        if (!bundle.containsKey("socialArg")) {
                                            throw IllegalArgumentException("Required argument \"socialArg\" is missing and does not have an android:defaultValue")
                                        } else {
                                            // The empty branch lets either interface pass. The
                                            // check only rejects a class implementing neither, and
                                            // it runs only after the socialArg key is confirmed
                                            // present.
                                            if (Parcelable::class.java.isAssignableFrom(SocialArg::class.java) || Serializable::class.java.isAssignableFrom(SocialArg::class.java)) {
                                            } else {
                                                throw UnsupportedOperationException(SocialArg::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                                            }
                                            // An untyped get followed by a cast. A stored value of
                                            // another type surfaces as ClassCastException here,
                                            // not as the IllegalArgumentException used for null.
                                            val __socialArg : SocialArg?  = bundle.get("socialArg") as SocialArg?
                                            if (__socialArg == null) {
                                                throw IllegalArgumentException("Argument \"socialArg\" is marked as non-null but was passed a null value.")
                                            } else {
                                                if (bundle.containsKey("phoneParam")) {
                                                    val __phoneParam : String? = bundle.getString("phoneParam")
                                                    if (__phoneParam == null) {
                                                        throw IllegalArgumentException("Argument \"phoneParam\" is marked as non-null but was passed a null value.")
                                                    } else {
                                                            if (!bundle.containsKey("ttlResend")) {
                                                                throw IllegalArgumentException("Required argument \"ttlResend\" is missing and does not have an android:defaultValue")
                                                            } else {
                                                                // getInt yields 0 for a missing key, which is why
                                                                // the containsKey check above is needed to tell an
                                                                // absent ttlResend from a real 0.
                                                                val __ttlResend : Int = bundle.getInt("ttlResend")
                                                                return VerifyEmailAccountFragmentArgs(__email,
                                                                              __fromScreenAction,
                                                                              __socialArg, __phoneParam, __ttlResend, __fromScreen, __showSubscriptionPlan)
                                                            }
                                                    }
                                                } else {
                                                    throw IllegalArgumentException("Required argument \"phoneParam\" is missing and does not have an android:defaultValue")
                                                }
                                            }
                                        }
                                }
                            } else {
                                throw IllegalArgumentException("Required argument \"fromScreenAction\" is missing and does not have an android:defaultValue")
                            }
                    }
            } else {
                // Reached only when email is absent. This check is outermost, so it takes
                // precedence over every other missing required key.
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }
        }


        /**
         * Same key order and defaults as fromBundle, but written as early throws instead of nested
         * else branches. The primitive arguments are read into nullable boxes, so a stored null
         * for showSubscriptionPlan or ttlResend gets its own "does not support null values"
         * message instead of silently becoming a default.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VerifyEmailAccountFragmentArgs {
            val __fromScreen : String?
            if (savedStateHandle.contains("fromScreen")) {
                __fromScreen = savedStateHandle["fromScreen"]
                if (__fromScreen == null) {
                    throw IllegalArgumentException("Argument \"fromScreen\" is marked as non-null but was passed a null value")
                }
            } else {
                // Only an absent key takes the default; a present null was rejected just above.
                __fromScreen = ""
            }
            val __showSubscriptionPlan : Boolean?
            if (savedStateHandle.contains("showSubscriptionPlan")) {
                __showSubscriptionPlan = savedStateHandle["showSubscriptionPlan"]
                if (__showSubscriptionPlan == null) {
                    throw IllegalArgumentException("Argument \"showSubscriptionPlan\" of type boolean does not support null values")
                }
            } else {
                // The default of true matches the constructor default, so an empty handle yields
                // the same value as omitting the parameter.
                __showSubscriptionPlan = true
            }
            if (savedStateHandle.contains("email")) {
                val __email : String? = savedStateHandle["email"]
                if (__email == null) {
                    throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value")
                }
                if (savedStateHandle.contains("fromScreenAction")) {
                    val __fromScreenAction : String? = savedStateHandle["fromScreenAction"]
                    if (__fromScreenAction == null) {
                        throw IllegalArgumentException("Argument \"fromScreenAction\" is marked as non-null but was passed a null value")
                    }
                    if (!savedStateHandle.contains("socialArg")) {
                        throw IllegalArgumentException("Required argument \"socialArg\" is missing and does not have an android:defaultValue")
                    }
                    // Runs before socialArg is fetched, so a SocialArg class with neither
                    // interface fails with UnsupportedOperationException even when a value is
                    // stored.
                    if (Parcelable::class.java.isAssignableFrom(SocialArg::class.java) || Serializable::class.java.isAssignableFrom(SocialArg::class.java)) {
                    } else {
                        throw UnsupportedOperationException(SocialArg::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                    // The non-null check that follows is the only guard here: unlike fromBundle,
                    // the fetched value is assigned to a SocialArg? through the generic get, with
                    // no explicit cast.
                    val __socialArg : SocialArg? = savedStateHandle["socialArg"]
                    if (__socialArg == null) {
                        throw IllegalArgumentException("Argument \"socialArg\" is marked as non-null but was passed a null value")
                    }
                    if (savedStateHandle.contains("phoneParam")) {
                        val __phoneParam : String? = savedStateHandle["phoneParam"]
                        if (__phoneParam == null) {
                            throw IllegalArgumentException("Argument \"phoneParam\" is marked as non-null but was passed a null value")
                        }
                        if (!savedStateHandle.contains("ttlResend")) {
                            throw IllegalArgumentException("Required argument \"ttlResend\" is missing and does not have an android:defaultValue")
                        }
                        // Boxed so that a stored null is caught below; a stored 0 is returned as
                        // is.
                        val __ttlResend : Int?
                        __ttlResend = savedStateHandle["ttlResend"]
                        if (__ttlResend == null) {
                            throw IllegalArgumentException("Argument \"ttlResend\" of type integer does not support null values")
                        }
                        // Passes arguments positionally in constructor order, so the two optional
                        // values go last, matching their declaration.
                        return VerifyEmailAccountFragmentArgs(__email, __fromScreenAction,
                                __socialArg, __phoneParam, __ttlResend, __fromScreen, __showSubscriptionPlan)
                    } else {
                        // Raised only after email and fromScreenAction have passed, following the
                        // same precedence as in fromBundle.
                        throw IllegalArgumentException("Required argument \"phoneParam\" is missing and does not have an android:defaultValue")
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"fromScreenAction\" is missing and does not have an android:defaultValue")
                }
            } else {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
