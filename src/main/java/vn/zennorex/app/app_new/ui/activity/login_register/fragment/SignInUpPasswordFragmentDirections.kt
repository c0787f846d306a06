/*
 * Builds the navigation requests for each route out of the sign-in/up password screen. A companion
 * factory method per destination wraps the given values in a private data class. That class
 * implements NavDirections: actionId names the navigation action, and the arguments getter packs
 * every field into a new Bundle, keyed by the field's name. Callers get back only the
 * NavDirections interface and hand it to a navigation controller. Because the wrappers are data
 * classes, two requests built with equal values compare equal.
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
 * The private constructor leaves the companion factories as the only entry point; the outer class
 * itself is never instantiated.
 */
class SignInUpPasswordFragmentDirections private constructor() {
  companion object {
    /**
     * All values except fromScreen are required; fromScreen defaults to an empty string, so the
     * Bundle always carries that key, even when the caller omits it.
     */
    fun actionSignInUpPasswordFragmentToSignInUpOTPFragment(
      phoneParam: String,
      typeFlow: Int,
      socialArg: SocialArg,
      fromScreenAction: String,
      ttlResend: Int,
      fromScreen: String = ""
    ): NavDirections =
        ActionSignInUpPasswordFragmentToSignInUpOTPFragment(phoneParam, typeFlow, socialArg,
        fromScreenAction, ttlResend, fromScreen)

    /**
     * Only data is required, and it must be Parcelable or Serializable for the Bundle step to
     * succeed.
     */
    fun actionSignInUpPasswordFragmentToLoginSuccess(data: ActionData, fromScreen: String = ""):
        NavDirections = ActionSignInUpPasswordFragmentToLoginSuccess(data, fromScreen)

    /**
     * showSubscriptionPlan defaults to true, so callers that pass nothing for it get the plan
     * shown.
     */
    fun actionSignInUpPasswordFragmentToFragmentAddEmailAccount(
      fromScreenAction: String,
      phone: String,
      socialArg: SocialArg,
      fromScreen: String = "",
      showSubscriptionPlan: Boolean = true
    ): NavDirections =
        ActionSignInUpPasswordFragmentToFragmentAddEmailAccount(fromScreenAction, phone,
        socialArg, fromScreen, showSubscriptionPlan)

    /**
     * Only socialArg is required. For example, calling with just socialArg yields a Bundle with
     * fromScreenAction "from_sign_in", fromScreen "" and phoneParam "".
     */
    fun actionSignInUpPasswordFragmentToResetPasswordFragment(
      socialArg: SocialArg,
      fromScreenAction: String = "from_sign_in",
      fromScreen: String = "",
      phoneParam: String = ""
    ): NavDirections = ActionSignInUpPasswordFragmentToResetPasswordFragment(socialArg,
        fromScreenAction, fromScreen, phoneParam)

    /**
     * timeDelete is a Long and is written with putLong, so the receiver must read it as a long
     * value.
     */
    fun actionSignInUpPasswordFragmentToConfirmRestoreAccountFragment(
      fromScreenAction: String,
      socialArg: SocialArg,
      phoneParam: String,
      phoneSocial: String,
      timeDelete: Long,
      fromScreen: String = ""
    ): NavDirections =
        ActionSignInUpPasswordFragmentToConfirmRestoreAccountFragment(fromScreenAction, socialArg,
        phoneParam, phoneSocial, timeDelete, fromScreen)
  }

  /**
   * Fields mirror the factory parameters one to one, and each field becomes a Bundle entry of the
   * same name.
   */
  private data class ActionSignInUpPasswordFragmentToSignInUpOTPFragment(
    val phoneParam: String,
    val typeFlow: Int,
    val socialArg: SocialArg,
    val fromScreenAction: String,
    val ttlResend: Int,
    val fromScreen: String = ""
  ) : NavDirections {
    /**
     * Fixed per class: each wrapper always maps to a single navigation action resource.
     */
    override val actionId: Int = R.id.action_signInUpPasswordFragment_to_signInUpOTPFragment

    /**
     * Recomputed on every access. A new Bundle is built each time, so changes to a returned Bundle
     * do not affect later reads.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("phoneParam", this.phoneParam)
      result.putString("fromScreen", this.fromScreen)
      result.putInt("typeFlow", this.typeFlow)
      // The test is made on the declared class SocialArg, not on the runtime object. Parcelable is
      // checked first, so a type implementing both interfaces is stored as Parcelable.
      if (Parcelable::class.java.isAssignableFrom(SocialArg::class.java)) {
        result.putParcelable("socialArg", this.socialArg as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(SocialArg::class.java)) {
        result.putSerializable("socialArg", this.socialArg as Serializable)
      } else {
        // The failure surfaces only when arguments is read, not when the direction object is
        // built.
        throw UnsupportedOperationException(SocialArg::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("fromScreenAction", this.fromScreenAction)
      result.putInt("ttlResend", this.ttlResend)
      return result
    }
  }

  private data class ActionSignInUpPasswordFragmentToLoginSuccess(
    val `data`: ActionData,
    val fromScreen: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_signInUpPasswordFragment_to_loginSuccess

    /**
     * Follows the same pattern as the other wrappers: plain values are stored first, then the
     * typed payload under the key "data".
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("fromScreen", this.fromScreen)
      // ActionData goes through the same Parcelable-then-Serializable choice, based on its
      // declared class.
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
  }

  private data class ActionSignInUpPasswordFragmentToFragmentAddEmailAccount(
    val fromScreenAction: String,
    val phone: String,
    val socialArg: SocialArg,
    val fromScreen: String = "",
    val showSubscriptionPlan: Boolean = true
  ) : NavDirections {
    override val actionId: Int =
        R.id.actionSignInUpPasswordFragmentToFragmentAddEmailAccount

    /**
     * Stores four plain entries, including the boolean flag, before the socialArg branch. That
     * branch can still throw after those entries are set on the local Bundle.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("fromScreen", this.fromScreen)
      result.putBoolean("showSubscriptionPlan", this.showSubscriptionPlan)
      result.putString("fromScreenAction", this.fromScreenAction)
      result.putString("phone", this.phone)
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

  private data class ActionSignInUpPasswordFragmentToResetPasswordFragment(
    val socialArg: SocialArg,
    val fromScreenAction: String = "from_sign_in",
    val fromScreen: String = "",
    val phoneParam: String = ""
  ) : NavDirections {
    /**
     * Reset-password navigation carries socialArg plus three string entries that all have
     * defaults.
     */
    override val actionId: Int = R.id.action_signInUpPasswordFragment_to_resetPasswordFragment

    override val arguments: Bundle get() {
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

  private data class ActionSignInUpPasswordFragmentToConfirmRestoreAccountFragment(
    val fromScreenAction: String,
    val socialArg: SocialArg,
    val phoneParam: String,
    val phoneSocial: String,
    val timeDelete: Long,
    val fromScreen: String = ""
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_signInUpPasswordFragment_to_confirmRestoreAccountFragment

    /**
     * Strings are written before socialArg and the remaining values after it; if socialArg's type
     * qualifies as neither interface, the exception stops the getter before phoneParam,
     * phoneSocial and timeDelete are added.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("fromScreen", this.fromScreen)
      result.putString("fromScreenAction", this.fromScreenAction)
      if (Parcelable::class.java.isAssignableFrom(SocialArg::class.java)) {
        result.putParcelable("socialArg", this.socialArg as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(SocialArg::class.java)) {
        result.putSerializable("socialArg", this.socialArg as Serializable)
      } else {
        throw UnsupportedOperationException(SocialArg::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("phoneParam", this.phoneParam)
      result.putString("phoneSocial", this.phoneSocial)
      // Stored as a long under "timeDelete", matching the Long field type.
      result.putLong("timeDelete", this.timeDelete)
      return result
    }
  }
}
