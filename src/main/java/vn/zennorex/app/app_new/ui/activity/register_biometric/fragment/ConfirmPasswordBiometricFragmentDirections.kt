/*
 * Builds the navigation action from the confirm-password screen to the OTP screen. It packs
 * phoneParam into a Bundle under the key that OTPForgotPasswordFragmentArgs.fromBundle later reads
 * back.
 */
package vn.zennorex.app.app_new.ui.activity.register_biometric.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import vn.zennorex.app.R

public class ConfirmPasswordBiometricFragmentDirections private constructor() {
  public companion object {
    public fun actionConfirmPasswordBiometricFragmentToOtpForgotPasswordFragment(phoneParam:
        String): NavDirections =
        ActionConfirmPasswordBiometricFragmentToOtpForgotPasswordFragment(phoneParam)
  }

  private data class ActionConfirmPasswordBiometricFragmentToOtpForgotPasswordFragment(
    public val phoneParam: String,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_confirmPasswordBiometricFragment_to_otpForgotPasswordFragment

    /**
     * A fresh Bundle is built on every read, so changing a returned Bundle does not affect later
     * reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("phoneParam", this.phoneParam)
        return result
      }
  }
}
