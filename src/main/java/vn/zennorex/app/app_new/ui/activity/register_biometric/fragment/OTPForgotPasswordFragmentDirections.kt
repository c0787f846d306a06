/*
 * Builds the action from the OTP screen to the reset-password screen. It forwards the same
 * phoneParam under the key "phoneParam", which ResetPasswordAccountFragmentArgs.fromBundle
 * expects.
 */
package vn.zennorex.app.app_new.ui.activity.register_biometric.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import vn.zennorex.app.R

public class OTPForgotPasswordFragmentDirections private constructor() {
  public companion object {
    /**
     * Callers get the NavDirections interface, while the concrete class stays private. Two actions
     * with the same phoneParam still compare equal.
     */
    public fun actionOtpForgotPasswordFragmentToResetPasswordAccountFragment(phoneParam: String):
        NavDirections = ActionOtpForgotPasswordFragmentToResetPasswordAccountFragment(phoneParam)
  }

  private data class ActionOtpForgotPasswordFragmentToResetPasswordAccountFragment(
    public val phoneParam: String,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_otpForgotPasswordFragment_to_resetPasswordAccountFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("phoneParam", this.phoneParam)
        return result
      }
  }
}
