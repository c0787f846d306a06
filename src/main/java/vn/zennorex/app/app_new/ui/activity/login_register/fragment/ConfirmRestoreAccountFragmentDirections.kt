/*
 * Builds navigation requests for three actions that leave the confirm-restore-account screen: to
 * OTP restore, to phone sign-in/up, and to the home activity. Each private data class holds that
 * action's arguments and turns them into a Bundle under fixed string keys when `arguments` is
 * read. Callers can only create these objects through the companion factory functions, which pass
 * their parameters straight through.
 */
package vn.zennorex.app.app_new.ui.activity.login_register.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import vn.zennorex.app.R
import vn.zennorex.app.lite.model.SocialArg

/**
 * The private constructor means this class is never instantiated; only its companion functions are
 * used.
 */
class ConfirmRestoreAccountFragmentDirections private constructor() {
  /**
   * Four arguments are required; only fromScreen has a default, an empty string.
   */
  private data class ActionConfirmRestoreAccountFragmentToOTPRestoreAccountFragment(
    public val fromScreenAction: String,
    public val socialArg: SocialArg,
    public val phoneParam: String,
    public val phoneSocial: String,
    public val fromScreen: String = ""
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_confirmRestoreAccountFragment_to_oTPRestoreAccountFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        // Each read of `arguments` builds a new Bundle, and the keys must match the names the
        // destination reads.
        val result = Bundle()
        result.putString("fromScreen", this.fromScreen)
        result.putString("fromScreenAction", this.fromScreenAction)
        // The check is made against the SocialArg class, not the instance, so the same branch runs
        // every time.
        if (Parcelable::class.java.isAssignableFrom(SocialArg::class.java)) {
          result.putParcelable("socialArg", this.socialArg as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SocialArg::class.java)) {
          result.putSerializable("socialArg", this.socialArg as Serializable)
        } else {
          // If SocialArg is neither Parcelable nor Serializable, reading `arguments` throws.
          throw UnsupportedOperationException(SocialArg::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("phoneParam", this.phoneParam)
        result.putString("phoneSocial", this.phoneSocial)
        return result
      }
  }

  /**
   * With no arguments passed, fromScreenAction is "from_sign_in" and fromScreen is empty.
   */
  private data class ActionConfirmRestoreAccountFragmentToSignInUpPhoneNumberFragment(
    public val fromScreenAction: String = "from_sign_in",
    public val fromScreen: String = ""
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_confirmRestoreAccountFragment_to_signInUpPhoneNumberFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("fromScreenAction", this.fromScreenAction)
        result.putString("fromScreen", this.fromScreen)
        return result
      }
  }

  /**
   * This action carries only fromScreen.
   */
  private data class ActionConfirmRestoreAccountFragmentToHomeActivity(
    public val fromScreen: String = ""
  ) : NavDirections {
    public override val actionId: Int = R.id.action_confirmRestoreAccountFragment_to_homeActivity

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("fromScreen", this.fromScreen)
        return result
      }
  }

  public companion object {
    /**
     * The result is typed as NavDirections, so callers never see the private class.
     */
    public fun actionConfirmRestoreAccountFragmentToOTPRestoreAccountFragment(
      fromScreenAction: String,
      socialArg: SocialArg,
      phoneParam: String,
      phoneSocial: String,
      fromScreen: String = ""
    ): NavDirections =
        ActionConfirmRestoreAccountFragmentToOTPRestoreAccountFragment(fromScreenAction, socialArg,
        phoneParam, phoneSocial, fromScreen)

    /**
     * A call with no arguments yields fromScreenAction "from_sign_in".
     */
    public fun actionConfirmRestoreAccountFragmentToSignInUpPhoneNumberFragment(
      fromScreenAction: String = "from_sign_in",
      fromScreen: String = ""
    ): NavDirections =
        ActionConfirmRestoreAccountFragmentToSignInUpPhoneNumberFragment(fromScreenAction,
        fromScreen)

    public fun actionConfirmRestoreAccountFragmentToHomeActivity(fromScreen: String = ""):
        NavDirections = ActionConfirmRestoreAccountFragmentToHomeActivity(fromScreen)
  }
}
