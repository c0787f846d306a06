/*
 * Builds the navigation directions for the two actions that leave the email verification screen:
 * one to category selection and one to login success. Callers use the companion factories, which
 * return private data classes as NavDirections. Each one carries an action id from R and builds a
 * new Bundle from its fields whenever arguments is read.
 */
package vn.zennorex.app.app_new.ui.activity.login_register.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import vn.zennorex.app.R
import vn.zennorex.app.models.ActionData

/**
 * The private constructor means the class is used only through its companion factories.
 */
class VerifyEmailAccountFragmentDirections private constructor() {
  private data class ActionVerifyEmailAccountFragmentToSelectCategoryFragment(
    val fromScreenAction: String,
    val fromScreen: String = "",
    val showSubscriptionPlan: Boolean = true
  ) : NavDirections {
    override val actionId: Int = R.id.action_verifyEmailAccountFragment_to_selectCategoryFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Each key name must match the argument name that the destination reads back.
        result.putString("fromScreenAction", this.fromScreenAction)
        result.putString("fromScreen", this.fromScreen)
        result.putBoolean("showSubscriptionPlan", this.showSubscriptionPlan)
        return result
      }
  }

  private data class ActionVerifyEmailAccountFragmentToLoginSuccess(
    val `data`: ActionData,
    val fromScreen: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.actionVerifyEmailAccountFragment_to_loginSuccess

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("fromScreen", this.fromScreen)
        // Parcelable is checked first, so it wins if ActionData implements both interfaces. If it
        // implements neither, the error is thrown only when arguments is read, not when the object
        // is built.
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

  companion object {
    fun actionVerifyEmailAccountFragmentToSelectCategoryFragment(fromScreenAction: String,
        fromScreen: String = "", showSubscriptionPlan: Boolean = true): NavDirections =
        ActionVerifyEmailAccountFragmentToSelectCategoryFragment(fromScreenAction, fromScreen,
        showSubscriptionPlan)

    /**
     * fromScreen defaults to an empty string when the caller leaves it out.
     */
    fun actionVerifyEmailAccountFragmentToLoginSuccess(`data`: ActionData, fromScreen: String = ""):
        NavDirections = ActionVerifyEmailAccountFragmentToLoginSuccess(data, fromScreen)
  }
}
