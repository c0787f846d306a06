/*
 * Packages the arguments for three navigation actions that start from one screen into
 * NavDirections objects, each pairing a fixed R.id action id with a Bundle. The companion
 * functions are the only way to get these objects, because the class constructor and all three
 * data classes are private. Each data class holds its values as plain fields and writes them into
 * a new Bundle under fixed string keys whenever arguments is read. SocialArg goes into the Bundle
 * as a Parcelable or a Serializable, whichever type it implements.
 */
package vn.zennorex.app.app_new.ui.activity.login_register.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import vn.zennorex.app.R
import vn.zennorex.app.lite.model.SocialArg

@Suppress("NAME_SHADOWING")
class SignInUpOTPFragmentDirections private constructor() {
  /**
   * This is the only action whose caller must supply fromScreenAction. Only fromScreen is optional
   * here, and it defaults to an empty string.
   */
  private data class ActionSignInUpOTPFragmentToSignInUpPasswordFragment(
    public val phoneParam: String,
    public val socialArg: SocialArg,
    public val fromScreenAction: String,
    public val fromScreen: String = "",
  ) : NavDirections {
    public override val actionId: Int =
        R.id.actionSignInUpOTPFragmentToSignInUpPasswordFragment

    /**
     * Each read builds a fresh Bundle. The string keys must match the argument names the
     * destination reads back, so renaming one on either side breaks the lookup.
     */
    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("fromScreen", this.fromScreen)
        result.putString("phoneParam", this.phoneParam)
        // The test is on the declared class SocialArg, not on the runtime object, so every call
        // takes the same branch. Parcelable is tested first, so a type implementing both
        // interfaces is stored as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(SocialArg::class.java)) {
          result.putParcelable("socialArg", this.socialArg as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SocialArg::class.java)) {
          result.putSerializable("socialArg", this.socialArg as Serializable)
        } else {
          // This is thrown when arguments is read, not when the object is built, so constructing
          // the direction succeeds either way.
          throw UnsupportedOperationException(SocialArg::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("fromScreenAction", this.fromScreenAction)
        return result
      }
  }

  /**
   * Because of the defaults, the Bundle always holds all four keys, even when the caller passes
   * only socialArg.
   */
  private data class ActionSignInUpOTPFragmentToResetPasswordFragment(
    public val socialArg: SocialArg,
    public val fromScreenAction: String = "from_sign_in",
    public val fromScreen: String = "",
    public val phoneParam: String = "",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_signInUpOTPFragment_to_resetPasswordFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("fromScreenAction", this.fromScreenAction)
        result.putString("fromScreen", this.fromScreen)
        result.putString("phoneParam", this.phoneParam)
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
   * This matches the reset-password action field for field and in its defaults. Only actionId
   * differs.
   */
  private data class ActionSignInUpOTPFragmentToCreatePasswordFragment(
    public val socialArg: SocialArg,
    public val fromScreenAction: String = "from_sign_in",
    public val fromScreen: String = "",
    public val phoneParam: String = "",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_signInUpOTPFragment_to_createPasswordFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("fromScreenAction", this.fromScreenAction)
        result.putString("fromScreen", this.fromScreen)
        result.putString("phoneParam", this.phoneParam)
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

  public companion object {
    /**
     * The return type is NavDirections, which hides the private class. Since it is a data class,
     * two calls with equal arguments produce objects that compare equal.
     */
    public fun actionSignInUpOTPFragmentToSignInUpPasswordFragment(
      phoneParam: String,
      socialArg: SocialArg,
      fromScreenAction: String,
      fromScreen: String = "",
    ): NavDirections = ActionSignInUpOTPFragmentToSignInUpPasswordFragment(phoneParam, socialArg,
        fromScreenAction, fromScreen)

    /**
     * For example, passing only arg yields fromScreenAction="from_sign_in", fromScreen="",
     * phoneParam="" and socialArg=arg.
     */
    public fun actionSignInUpOTPFragmentToResetPasswordFragment(
      socialArg: SocialArg,
      fromScreenAction: String = "from_sign_in",
      fromScreen: String = "",
      phoneParam: String = "",
    ): NavDirections = ActionSignInUpOTPFragmentToResetPasswordFragment(socialArg, fromScreenAction,
        fromScreen, phoneParam)

    public fun actionSignInUpOTPFragmentToCreatePasswordFragment(
      socialArg: SocialArg,
      fromScreenAction: String = "from_sign_in",
      fromScreen: String = "",
      phoneParam: String = "",
    ): NavDirections = ActionSignInUpOTPFragmentToCreatePasswordFragment(socialArg,
        fromScreenAction, fromScreen, phoneParam)
  }
}
