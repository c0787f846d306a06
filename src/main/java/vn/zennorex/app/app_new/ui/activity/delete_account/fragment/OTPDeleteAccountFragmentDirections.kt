/*
 * Builds the navigation action from the OTP delete-account screen to the finish screen. It pairs a
 * fixed action id with a Bundle that holds fromScreen and the count of waiting days. The private
 * constructor blocks instances, so callers use the companion factory, which exposes the action
 * only as NavDirections.
 */
package vn.zennorex.app.app_new.ui.activity.delete_account.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import vn.zennorex.app.R

class OTPDeleteAccountFragmentDirections private constructor() {
  private data class ActionOTPDeleteAccountFragmentToFinishDeleteAccountFragment(
    val fromScreen: String,
    val numberOfDaysWaitingDelete: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_oTPDeleteAccountFragment_to_finishDeleteAccountFragment

    /**
     * The getter builds a new Bundle on each read, so changing a returned bundle has no effect on
     * later reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("fromScreen", this.fromScreen)
        result.putInt("numberOfDaysWaitingDelete", this.numberOfDaysWaitingDelete)
        return result
      }
  }

  companion object {
    fun actionOTPDeleteAccountFragmentToFinishDeleteAccountFragment(fromScreen: String,
        numberOfDaysWaitingDelete: Int): NavDirections =
        ActionOTPDeleteAccountFragmentToFinishDeleteAccountFragment(fromScreen,
        numberOfDaysWaitingDelete)
  }
}
