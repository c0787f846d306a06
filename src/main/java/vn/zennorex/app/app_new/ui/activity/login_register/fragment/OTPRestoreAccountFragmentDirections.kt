/*
 * Builds the navigation actions that leave the OTP restore-account screen. Each companion factory
 * wraps its arguments in a private data class that implements NavDirections. That class supplies a
 * fixed action id and packs its fields into a Bundle under string keys only when arguments is
 * read. The screen on the other end must read the same key names back.
 */
package vn.zennorex.app.app_new.ui.activity.login_register.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import vn.zennorex.app.R
import vn.zennorex.app.lite.model.SocialArg
import vn.zennorex.app.models.ActionData

class OTPRestoreAccountFragmentDirections private constructor() {
  companion object {
    /**
     * fromScreen defaults to an empty string, so leaving it out still writes a "fromScreen" key
     * holding "" into the bundle.
     */
    fun actionOTPRestoreAccountFragmentToLoginSuccess(data: ActionData,
        fromScreen: String = ""): NavDirections = ActionOTPRestoreAccountFragmentToLoginSuccess(data,
        fromScreen)

    /**
     * Here fromScreenAction, socialArg and phoneParam are required and only fromScreen has a
     * default.
     */
    fun actionOTPRestoreAccountFragmentToAccountNotFoundFragment(fromScreenAction: String,
        socialArg: SocialArg, phoneParam: String, fromScreen: String = ""): NavDirections =
        ActionOTPRestoreAccountFragmentToAccountNotFoundFragment(fromScreenAction, socialArg,
        phoneParam, fromScreen)
  }

  /**
   * As a data class it compares by field values, so two actions built from equal arguments are
   * equal.
   */
  private data class ActionOTPRestoreAccountFragmentToLoginSuccess(
    val data: ActionData,
    val fromScreen: String = ""
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_oTPRestoreAccountFragment_to_loginSuccess

    /**
     * The casts below are guarded at runtime by isAssignableFrom, which is why the cast warning is
     * silenced.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("fromScreen", this.fromScreen)
        // The branch depends only on ActionData's class, so it is the same on every call; a type
        // implementing both interfaces takes the Parcelable path.
        if (Parcelable::class.java.isAssignableFrom(ActionData::class.java)) {
          result.putParcelable("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ActionData::class.java)) {
          result.putSerializable("data", this.data as Serializable)
        } else {
          // This fails when arguments is read, not when the action is constructed.
          throw UnsupportedOperationException(ActionData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class
      ActionOTPRestoreAccountFragmentToAccountNotFoundFragment(
    val fromScreenAction: String,
    val socialArg: SocialArg,
    val phoneParam: String,
    val fromScreen: String = ""
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_oTPRestoreAccountFragment_to_accountNotFoundFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("fromScreen", this.fromScreen)
        result.putString("fromScreenAction", this.fromScreenAction)
        // Same selection as for ActionData: Parcelable is preferred over Serializable, and a type
        // with neither throws on read.
        if (Parcelable::class.java.isAssignableFrom(SocialArg::class.java)) {
          result.putParcelable("socialArg", this.socialArg as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SocialArg::class.java)) {
          result.putSerializable("socialArg", this.socialArg as Serializable)
        } else {
          throw UnsupportedOperationException(SocialArg::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("phoneParam", this.phoneParam)
        return result
      }
  }
}
