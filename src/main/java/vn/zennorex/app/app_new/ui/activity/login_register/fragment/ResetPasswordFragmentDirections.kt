/*
 * Builds the navigation action from the reset-password screen to the login-success destination,
 * carrying an ActionData payload and a fromScreen string. Callers get a NavDirections from the
 * companion factory, and the navigation component reads actionId and arguments from it when
 * navigating.
 */
package vn.zennorex.app.app_new.ui.activity.login_register.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import vn.zennorex.app.R
import vn.zennorex.app.models.ActionData

public class ResetPasswordFragmentDirections private constructor() {
  private data class ActionResetPasswordFragmentToLoginSuccess(
    val `data`: ActionData,
    val fromScreen: String = ""
  ) : NavDirections {
    public override val actionId: Int = R.id.action_resetPasswordFragment_to_loginSuccess

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("fromScreen", this.fromScreen)
        // The storage method depends on ActionData's class at runtime. Parcelable is checked
        // before Serializable, so a type implementing both is stored as a Parcelable. A type
        // implementing neither makes reading arguments throw.
        if (Parcelable::class.java.isAssignableFrom(ActionData::class.java)) {
          result.putParcelable("data", this.`data` as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ActionData::class.java)) {
          result.putSerializable("data", this.`data` as Serializable)
        } else {
          throw UnsupportedOperationException(ActionData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * When fromScreen is left at its default, an empty string is still written under the key
     * rather than the key being omitted.
     */
    public fun actionResetPasswordFragmentToLoginSuccess(`data`: ActionData,
        fromScreen: String = ""): NavDirections = ActionResetPasswordFragmentToLoginSuccess(`data`,
        fromScreen)
  }
}
