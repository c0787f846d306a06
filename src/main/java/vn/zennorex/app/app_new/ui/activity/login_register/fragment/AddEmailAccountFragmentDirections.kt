/*
 * Builds the navigation requests that leave the add-email-account screen for three destinations:
 * email verification, login success and category selection. Each private data class implements
 * NavDirections by pairing a fixed action id with a Bundle of its fields, and the companion
 * factories are the only way to create them, handing them back typed as plain NavDirections. The
 * Bundle is rebuilt on every read of arguments, so the stored fields are the single source of the
 * values passed along.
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
 * The private constructor keeps the outer class from being instantiated; callers go through the
 * companion functions.
 */
class AddEmailAccountFragmentDirections private constructor() {
  /**
   * Being a data class, two directions with equal field values compare equal.
   */
  private data class ActionAddEmailAccountFragmentToVerifyEmailAccountFragment(
    val email: String,
    val fromScreenAction: String,
    val socialArg: SocialArg,
    val phoneParam: String,
    val ttlResend: Int,
    val fromScreen: String = "",
    val showSubscriptionPlan: Boolean = true
  ) : NavDirections {
    override val actionId: Int = R.id.actionAddEmailAccountFragment_to_verifyEmailAccountFragment

    /**
     * Each field is stored under a key equal to its property name, and the destination must read
     * the same keys.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("fromScreen", this.fromScreen)
        result.putBoolean("showSubscriptionPlan", this.showSubscriptionPlan)
        result.putString("email", this.email)
        result.putString("fromScreenAction", this.fromScreenAction)
        // The Parcelable check comes first, so a type that implements both interfaces is stored
        // with putParcelable, and the receiver must read it back that way.
        if (Parcelable::class.java.isAssignableFrom(SocialArg::class.java)) {
          result.putParcelable("socialArg", this.socialArg as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SocialArg::class.java)) {
          result.putSerializable("socialArg", this.socialArg as Serializable)
        } else {
          // This is thrown only when arguments is read, typically when the direction is passed to
          // navigate, not when the direction is created.
          throw UnsupportedOperationException(SocialArg::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("phoneParam", this.phoneParam)
        result.putInt("ttlResend", this.ttlResend)
        return result
      }
  }

  private data class ActionAddEmailAccountFragmentToLoginSuccess(
    val `data`: ActionData,
    val fromScreen: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.actionAddEmailAccountFragment_to_loginSuccess

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("fromScreen", this.fromScreen)
        // ActionData follows the same Parcelable-then-Serializable order as socialArg above.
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

  private data class ActionAddEmailAccountFragmentToSelectCategoryFragment(
    val fromScreenAction: String,
    val fromScreen: String = "",
    val showSubscriptionPlan: Boolean = true
  ) : NavDirections {
    override val actionId: Int = R.id.action_addEmailAccountFragment_to_selectCategoryFragment

    /**
     * All three values are primitives or strings, so no type check is needed here.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("fromScreenAction", this.fromScreenAction)
        result.putString("fromScreen", this.fromScreen)
        result.putBoolean("showSubscriptionPlan", this.showSubscriptionPlan)
        return result
      }
  }

  companion object {
    /**
     * A caller that passes only the five required values gets fromScreen as "" and
     * showSubscriptionPlan as true in the Bundle.
     */
    fun actionAddEmailAccountFragmentToVerifyEmailAccountFragment(
      email: String,
      fromScreenAction: String,
      socialArg: SocialArg,
      phoneParam: String,
      ttlResend: Int,
      fromScreen: String = "",
      showSubscriptionPlan: Boolean = true
    ): NavDirections =
        ActionAddEmailAccountFragmentToVerifyEmailAccountFragment(email, fromScreenAction,
        socialArg, phoneParam, ttlResend, fromScreen, showSubscriptionPlan)

    /**
     * Leaving out fromScreen stores an empty string under that key, not a missing entry.
     */
    fun actionAddEmailAccountFragmentToLoginSuccess(data: ActionData, fromScreen: String = ""):
        NavDirections = ActionAddEmailAccountFragmentToLoginSuccess(data, fromScreen)

    fun actionAddEmailAccountFragmentToSelectCategoryFragment(
      fromScreenAction: String,
      fromScreen: String = "",
      showSubscriptionPlan: Boolean = true
    ): NavDirections =
        ActionAddEmailAccountFragmentToSelectCategoryFragment(fromScreenAction, fromScreen,
        showSubscriptionPlan)
  }
}
