/*
 * Builds the NavDirections for the three actions leaving the sign-in screen. Only the OTP action
 * carries arguments; the other two wrap just an action id.
 */
package vn.zennorex.app.ui.fragments

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import vn.zennorex.app.R

class SignInFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with equal fields compare equal.
   */
  private data class ActionSignInFragmentToOtpFragment(
    val numberPhone: String,
    val isSignIn: Boolean,
    val isPhoneCheck: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_signInFragment_to_otpFragment

    /**
     * Rebuilt on each read from the current fields, with keys numberPhone, isSignIn and
     * isPhoneCheck.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("numberPhone", this.numberPhone)
        result.putBoolean("isSignIn", this.isSignIn)
        result.putBoolean("isPhoneCheck", this.isPhoneCheck)
        return result
      }
  }

  companion object {
    fun actionSignInFragmentToOtpFragment(
      numberPhone: String,
      isSignIn: Boolean,
      isPhoneCheck: Boolean
    ): NavDirections = ActionSignInFragmentToOtpFragment(numberPhone, isSignIn, isPhoneCheck)

    /**
     * These two actions pass no arguments, so their bundle carries nothing for the destination.
     */
    fun actionSignInFragmentToPhoneCheckFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_signInFragment_to_phoneCheckFragment)

    fun actionSignInFragmentToSettingAccountFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_signInFragment_to_settingAccountFragment)
  }
}
