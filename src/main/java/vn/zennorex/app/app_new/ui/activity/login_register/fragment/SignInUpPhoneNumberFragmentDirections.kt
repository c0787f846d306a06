/*
 * Builds the navigation actions that lead away from the phone-number sign-in screen to five
 * destinations: OTP entry, password entry, sign-in with phone, login success and account restore
 * confirmation. Callers use only the companion factory functions, and each one wraps its arguments
 * in a private data class that implements NavDirections. Each class fixes an actionId from the
 * R.id resources and rebuilds a Bundle from its fields whenever arguments is read. The receiving
 * destination must read the same string keys and value types that are written here.
 */
package vn.zennorex.app.app_new.ui.activity.login_register.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import vn.zennorex.app.R
import vn.zennorex.app.lite.model.SocialArg
import vn.zennorex.app.models.ActionData

/**
 * The private constructor blocks instances, so the companion functions are the only way to use
 * this class.
 */
class SignInUpPhoneNumberFragmentDirections private constructor() {
    companion object {
        /**
         * Passes its parameters straight into the matching data class; when fromScreen is left
         * out, the default is stored under the "fromScreen" key anyway.
         */
        fun actionSignInUpPhoneNumberFragmentToSignInUpOTPFragment(
            phoneParam: String,
            typeFlow: Int,
            socialArg: SocialArg,
            fromScreenAction: String,
            ttlResend: Int,
            fromScreen: String = ""
        ): NavDirections = ActionSignInUpPhoneNumberFragmentToSignInUpOTPFragment(
            phoneParam, typeFlow, socialArg, fromScreenAction,
            ttlResend, fromScreen
        )

        /**
         * Same as the OTP action, but without typeFlow or ttlResend.
         */
        fun actionSignInUpPhoneNumberFragmentToSignInUpPasswordFragment(
            phoneParam: String,
            socialArg: SocialArg,
            fromScreenAction: String,
            fromScreen: String = ""

        ): NavDirections = ActionSignInUpPhoneNumberFragmentToSignInUpPasswordFragment(
            phoneParam, socialArg, fromScreenAction, fromScreen
        )

        /**
         * fromScreenAction defaults to "from_sign_in" both here and in the data class, and because
         * this function always passes a value, the class default is only used on direct
         * construction.
         */
        fun actionSignInUpPhoneNumberFragmentToSignInUpWithPhoneFragment(
            socialArg: SocialArg,
            fromScreenAction: String = "from_sign_in",
            fromScreen: String = ""
        ): NavDirections = ActionSignInUpPhoneNumberFragmentToSignInUpWithPhoneFragment(
            socialArg, fromScreenAction, fromScreen
        )

        /**
         * The only action here whose payload is an ActionData, and it is written under the key
         * "data".
         */
        fun actionSignInUpPhoneNumberFragmentToLoginSuccess(
            data: ActionData,
            fromScreen: String = ""
        ): NavDirections = ActionSignInUpPhoneNumberFragmentToLoginSuccess(data, fromScreen)

        /**
         * The parameter order differs from the other factories because fromScreenAction comes
         * first, so positional callers must follow this order.
         */
        fun actionSignInUpPhoneNumberFragmentToConfirmRestoreAccountFragment(
            fromScreenAction: String,
            socialArg: SocialArg,
            phoneParam: String,
            phoneSocial: String,
            timeDelete: Long,
            fromScreen: String = ""
        ): NavDirections =
            ActionSignInUpPhoneNumberFragmentToConfirmRestoreAccountFragment(
                fromScreenAction,
                socialArg,
                phoneParam,
                phoneSocial,
                timeDelete,
                fromScreen
            )
    }

    /**
     * Being a data class gives value equality, so two instances built from equal arguments compare
     * equal.
     */
    private data class ActionSignInUpPhoneNumberFragmentToSignInUpOTPFragment(
        val phoneParam: String,
        val typeFlow: Int,
        val socialArg: SocialArg,
        val fromScreenAction: String,
        val ttlResend: Int,
        val fromScreen: String = ""
    ) : NavDirections {
        /**
         * Fixed once per instance, and this id must match an action declared in the navigation
         * graph.
         */
        override val actionId: Int = R.id.action_signInUpPhoneNumberFragment_to_signInUpOTPFragment

        /**
         * Silences the compiler warning on the casts below, which only run in the branch whose
         * interface check has already passed.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read, so changing a returned Bundle does not
                // affect later reads.
                val result = Bundle()
                result.putString("phoneParam", this.phoneParam)
                result.putString("fromScreen", this.fromScreen)
                result.putInt("typeFlow", this.typeFlow)
                // The check tests the declared class SocialArg, not the runtime instance, and
                // Parcelable is tried first, so a type that implements both interfaces is stored
                // with putParcelable.
                if (Parcelable::class.java.isAssignableFrom(SocialArg::class.java)) {
                    result.putParcelable("socialArg", this.socialArg as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SocialArg::class.java)) {
                    result.putSerializable("socialArg", this.socialArg as Serializable)
                } else {
                    // This failure happens when arguments is read during navigation, not when the
                    // action is constructed.
                    throw UnsupportedOperationException(SocialArg::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putString("fromScreenAction", this.fromScreenAction)
                // ttlResend is stored as an Int with no range check, so zero or negative values
                // pass through unchanged.
                result.putInt("ttlResend", this.ttlResend)
                return result
            }
    }

    /**
     * Carries the phone number, social data and screen-origin strings to the password destination.
     */
    private data class ActionSignInUpPhoneNumberFragmentToSignInUpPasswordFragment(
        val phoneParam: String,
        val socialArg: SocialArg,
        val fromScreenAction: String,
        val fromScreen: String = ""
    ) : NavDirections {

        /**
         * The password destination reads its arguments from the keys below.
         */
        override val actionId: Int =
            R.id.action_signInUpPhoneNumberFragment_to_signInUpPasswordFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("fromScreen", this.fromScreen)
                result.putString("phoneParam", this.phoneParam)
                // This uses the same Parcelable-then-Serializable choice as the OTP action, so
                // SocialArg is written the same way on both paths.
                if (Parcelable::class.java.isAssignableFrom(SocialArg::class.java)) {
                    result.putParcelable("socialArg", this.socialArg as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SocialArg::class.java)) {
                    result.putSerializable("socialArg", this.socialArg as Serializable)
                } else {
                    throw UnsupportedOperationException(SocialArg::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Omitting this key would make the destination see the value as absent instead of
                // failing here.
                result.putString("fromScreenAction", this.fromScreenAction)
                return result
            }
    }

    /**
     * Carries only social data and screen-origin strings, with no phone number.
     */
    private data class ActionSignInUpPhoneNumberFragmentToSignInUpWithPhoneFragment(
        val socialArg: SocialArg,
        val fromScreenAction: String = "from_sign_in",
        val fromScreen: String = ""
    ) : NavDirections {

        override val actionId: Int =
            R.id.action_signInUpPhoneNumberFragment_to_signInUpWithPhoneFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Both strings are written before the socialArg check, but an exception there
                // still prevents the Bundle from being returned.
                result.putString("fromScreenAction", this.fromScreenAction)
                result.putString("fromScreen", this.fromScreen)
                // If SocialArg implements neither interface, the else branch below throws.
                if (Parcelable::class.java.isAssignableFrom(SocialArg::class.java)) {
                    result.putParcelable("socialArg", this.socialArg as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SocialArg::class.java)) {
                    result.putSerializable("socialArg", this.socialArg as Serializable)
                } else {
                    throw UnsupportedOperationException(SocialArg::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * This data class holds the ActionData payload passed to the login success destination.
     */
    private data class ActionSignInUpPhoneNumberFragmentToLoginSuccess(
        val data: ActionData,
        val fromScreen: String = ""
    ) : NavDirections {

        override val actionId: Int =
            R.id.action_signInUpPhoneNumberFragment_to_loginSuccess

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("fromScreen", this.fromScreen)
                // This checks ActionData rather than SocialArg, but the branch order and the
                // failure are the same.
                if (Parcelable::class.java.isAssignableFrom(ActionData::class.java)) {
                    result.putParcelable("data", this.data as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ActionData::class.java)) {
                    result.putSerializable("data", this.data as Serializable)
                } else {
                    // The thrown message names ActionData's fully qualified class name.
                    throw UnsupportedOperationException(ActionData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * The only action that carries two phone strings and a Long.
     */
    private data class ActionSignInUpPhoneNumberFragmentToConfirmRestoreAccountFragment(
        val fromScreenAction: String,
        val socialArg: SocialArg,
        val phoneParam: String,
        val phoneSocial: String,
        val timeDelete: Long,
        val fromScreen: String = ""
    ) : NavDirections {

        /**
         * The restore confirmation destination must accept all six keys written below.
         */
        override val actionId: Int =
            R.id.action_signInUpPhoneNumberFragment_to_confirmRestoreAccountFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("fromScreen", this.fromScreen)
                result.putString("fromScreenAction", this.fromScreenAction)
                // Runs between the plain string puts, which does not matter because Bundle keys
                // are looked up by name, not by position.
                if (Parcelable::class.java.isAssignableFrom(SocialArg::class.java)) {
                    result.putParcelable("socialArg", this.socialArg as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SocialArg::class.java)) {
                    result.putSerializable("socialArg", this.socialArg as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        SocialArg::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putString("phoneParam", this.phoneParam)
                result.putString("phoneSocial", this.phoneSocial)
                // timeDelete stays a Long via putLong, and reading it as an Int on the other side
                // would not return this value.
                result.putLong("timeDelete", this.timeDelete)
                return result
            }
    }
}
