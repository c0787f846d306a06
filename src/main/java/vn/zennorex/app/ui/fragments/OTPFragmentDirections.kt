/*
 * Builds the two navigation actions that leave the OTP screen: one to password creation, carrying
 * aToken in its Bundle, and one to the phone-check screen with no arguments.
 */
package vn.zennorex.app.ui.fragments

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import vn.zennorex.app.R

class OTPFragmentDirections private constructor() {
  companion object {
    fun actionOtpFragmentToCreatePasswordsFragment(aToken: String): NavDirections =
        ActionOtpFragmentToCreatePasswordsFragment(aToken)

    fun actionOtpFragmentToPhoneCheckFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_otpFragment_to_phoneCheckFragment)
  }

  private data class ActionOtpFragmentToCreatePasswordsFragment(
    val aToken: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_otpFragment_to_createPasswordsFragment

    /**
     * The getter builds a new Bundle on each read, so a caller that changes it does not affect
     * this object.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("aToken", this.aToken)
      return result
    }
  }
}
