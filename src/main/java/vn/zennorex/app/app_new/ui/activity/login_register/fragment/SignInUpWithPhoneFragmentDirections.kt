/*
 * Packs the arguments for three navigation actions that leave the phone sign-in/sign-up screen: to
 * an OTP screen, to a password screen, and to a restore-account confirmation screen. Callers use
 * the companion factory functions. Each one builds a private data class that implements
 * NavDirections, so callers only ever see the interface. When the navigation library reads
 * `arguments`, the data class writes its fields into a new Bundle under fixed keys.
 */
package vn.zennorex.app.app_new.ui.activity.login_register.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import vn.zennorex.app.R
import vn.zennorex.app.lite.model.SocialArg

/**
 * The private constructor blocks instances, so the companion functions are the only entry point.
 */
class SignInUpWithPhoneFragmentDirections private constructor() {
  /**
   * A data class gives structural equality, so two directions built with the same values compare
   * equal.
   */
  private data class ActionSignInUpWithPhoneFragmentToSignInUpOTPFragment(
    public val phoneParam: String,
    public val typeFlow: Int,
    public val socialArg: SocialArg,
    public val fromScreenAction: String,
    public val ttlResend: Int,
    public val fromScreen: String = ""
  ) : NavDirections {
    /**
     * Resource id of the action in the navigation graph that this object triggers.
     */
    public override val actionId: Int = R.id.action_signInUpWithPhoneFragment_to_signInUpOTPFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("phoneParam", this.phoneParam)
      result.putString("fromScreen", this.fromScreen)
      result.putInt("typeFlow", this.typeFlow)
      // The check runs on the declared SocialArg class, not on the instance, so every call takes
      // the same branch. Parcelable is tested first, so a type that implements both interfaces is
      // stored as a Parcelable.
      if (Parcelable::class.java.isAssignableFrom(SocialArg::class.java)) {
        result.putParcelable("socialArg", this.socialArg as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(SocialArg::class.java)) {
        result.putSerializable("socialArg", this.socialArg as Serializable)
      } else {
        // Reached only if SocialArg implements neither interface, and then every read of
        // `arguments` throws.
        throw UnsupportedOperationException(SocialArg::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("fromScreenAction", this.fromScreenAction)
      // ttlResend goes in as an Int under its own key.
      result.putInt("ttlResend", this.ttlResend)
      return result
    }
  }

  private data class ActionSignInUpWithPhoneFragmentToSignInUpPasswordFragment(
    public val phoneParam: String,
    public val socialArg: SocialArg,
    public val fromScreenAction: String,
    public val fromScreen: String = ""
  ) : NavDirections {
    /**
     * Action id for the move to the password screen.
     */
    public override val actionId: Int = R.id.action_signInUpWithPhoneFragment_to_signInUpPasswordFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("fromScreen", this.fromScreen)
      result.putString("phoneParam", this.phoneParam)
      if (Parcelable::class.java.isAssignableFrom(SocialArg::class.java)) {
        result.putParcelable("socialArg", this.socialArg as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(SocialArg::class.java)) {
        result.putSerializable("socialArg", this.socialArg as Serializable)
      } else {
        throw UnsupportedOperationException(SocialArg::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("fromScreenAction", this.fromScreenAction)
      return result
    }
  }

  private data class ActionSignInUpWithPhoneFragmentToConfirmRestoreAccountFragment(
    public val fromScreenAction: String,
    public val socialArg: SocialArg,
    public val phoneParam: String,
    public val phoneSocial: String,
    public val timeDelete: Long,
    public val fromScreen: String = ""
  ) : NavDirections {
    /**
     * Action id for the move to the restore-account confirmation screen.
     */
    public override val actionId: Int =
        R.id.action_signInUpWithPhoneFragment_to_confirmRestoreAccountFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("fromScreen", this.fromScreen)
      result.putString("fromScreenAction", this.fromScreenAction)
      if (Parcelable::class.java.isAssignableFrom(SocialArg::class.java)) {
        result.putParcelable("socialArg", this.socialArg as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(SocialArg::class.java)) {
        result.putSerializable("socialArg", this.socialArg as Serializable)
      } else {
        throw UnsupportedOperationException(SocialArg::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("phoneParam", this.phoneParam)
      result.putString("phoneSocial", this.phoneSocial)
      // timeDelete is stored with putLong, so the receiving side has to read it as a Long.
      result.putLong("timeDelete", this.timeDelete)
      return result
    }
  }

  companion object {
    /**
     * Passes every value straight to the private OTP data class. If fromScreen is left out, the
     * default declared here is used.
     */
    public fun actionSignInUpWithPhoneFragmentToSignInUpOTPFragment(
      phoneParam: String,
      typeFlow: Int,
      socialArg: SocialArg,
      fromScreenAction: String,
      ttlResend: Int,
      fromScreen: String = ""
    ): NavDirections = ActionSignInUpWithPhoneFragmentToSignInUpOTPFragment(phoneParam, typeFlow,
        socialArg, fromScreenAction, ttlResend, fromScreen)

    /**
     * Builds the direction to the password screen, which needs no flow type or resend value.
     */
    public fun actionSignInUpWithPhoneFragmentToSignInUpPasswordFragment(
      phoneParam: String,
      socialArg: SocialArg,
      fromScreenAction: String,
      fromScreen: String = ""
    ): NavDirections = ActionSignInUpWithPhoneFragmentToSignInUpPasswordFragment(phoneParam,
        socialArg, fromScreenAction, fromScreen)

    /**
     * The parameter order here (fromScreenAction first) differs from the other factories, so
     * positional callers must follow this signature.
     */
    public fun actionSignInUpWithPhoneFragmentToConfirmRestoreAccountFragment(
      fromScreenAction: String,
      socialArg: SocialArg,
      phoneParam: String,
      phoneSocial: String,
      timeDelete: Long,
      fromScreen: String = ""
    ): NavDirections =
        ActionSignInUpWithPhoneFragmentToConfirmRestoreAccountFragment(fromScreenAction, socialArg,
        phoneParam, phoneSocial, timeDelete, fromScreen)
  }
}
