/*
 * Builds the navigation actions that leave the create-password screen. Each companion factory
 * wraps its arguments in a private data class that implements NavDirections. That class's actionId
 * selects the navigation graph action, and its arguments getter packs the values into a new Bundle
 * under fixed string keys. Destinations must read those same keys, for example "data", which
 * LoginSuccess reads. Because the classes are data classes, two directions with equal arguments
 * compare equal.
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
 * The private constructor leaves the companion factories as the only way to obtain directions.
 */
class CreatePasswordFragmentDirections private constructor() {
  public companion object {
    /**
     * The fromScreen default mirrors the data class default, so callers may omit it at either
     * level.
     */
    public fun actionCreatePasswordFragmentToLoginSuccess(data: ActionData,
        fromScreen: String = ""): NavDirections = ActionCreatePasswordFragmentToLoginSuccess(data,
        fromScreen)

    public
        fun actionCreatePasswordFragmentToAddEmailAccountFragment(fromScreenAction: String,
        phone: String, socialArg: SocialArg, fromScreen: String = "",
        showSubscriptionPlan: Boolean = true): NavDirections =
        ActionCreatePasswordFragmentToAddEmailAccountFragment(fromScreenAction, phone, socialArg,
        fromScreen, showSubscriptionPlan)

    public
        fun actionCreatePasswordFragmentToSelectCategoryFragment(fromScreenAction: String,
        fromScreen: String = "", showSubscriptionPlan: Boolean = true):
        NavDirections = ActionCreatePasswordFragmentToSelectCategoryFragment(fromScreenAction,
        fromScreen, showSubscriptionPlan)
  }

  private data class ActionCreatePasswordFragmentToLoginSuccess(
    val data: ActionData,
    val fromScreen: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_createPasswordFragment_to_loginSuccess

    /**
     * A fresh Bundle is built on every read, so later reads reflect the current property values.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("fromScreen", this.fromScreen)
        // The capability check runs each time the Bundle is built, not at compile time. Parcelable
        // is tested first, so a type implementing both interfaces is stored as Parcelable. A type
        // implementing neither throws UnsupportedOperationException when arguments is read.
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

  private data class ActionCreatePasswordFragmentToAddEmailAccountFragment(
    val fromScreenAction: String,
    val phone: String,
    val socialArg: SocialArg,
    val fromScreen: String = "",
    val showSubscriptionPlan: Boolean = true
  ) : NavDirections {
    override val actionId: Int = R.id.action_createPasswordFragment_to_addEmailAccountFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The fromScreen and showSubscriptionPlan values are always written, including defaults,
        // so the destination never sees these keys missing.
        result.putString("fromScreen", this.fromScreen)
        result.putBoolean("showSubscriptionPlan", this.showSubscriptionPlan)
        result.putString("fromScreenAction", this.fromScreenAction)
        result.putString("phone", this.phone)
        // The socialArg value follows the same Parcelable-then-Serializable rule as the data
        // argument of the login-success action. Other types throw when the Bundle is built.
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

  private data class ActionCreatePasswordFragmentToSelectCategoryFragment(
    val fromScreenAction: String,
    val fromScreen: String = "",
    val showSubscriptionPlan: Boolean = true
  ) : NavDirections {
    override val actionId: Int = R.id.action_createPasswordFragment_to_selectCategoryFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Only strings and a boolean are passed here, so no type check or exception path is
        // needed.
        result.putString("fromScreenAction", this.fromScreenAction)
        result.putString("fromScreen", this.fromScreen)
        result.putBoolean("showSubscriptionPlan", this.showSubscriptionPlan)
        return result
      }
  }
}
