package vn.zennorex.app.ui.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import vn.zennorex.app.R

class InputPasswordsFacebookFragmentDirections private constructor() {
  /**
   * This action navigates back to the same destination, so its arguments must satisfy
   * InputPasswordsFacebookFragmentArgs.fromBundle.
   */
  private data class ActionInputPasswordsFacebookFragmentSelf(
    public val numberPhone: String,
    public val tokenFb: String,
    public val checkExist: Boolean
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.action_inputPasswordsFacebookFragment_self

    /**
     * A new Bundle is built on each read, so changes made by a caller do not carry over to later
     * reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("numberPhone", this.numberPhone)
        result.putString("tokenFb", this.tokenFb)
        result.putBoolean("checkExist", this.checkExist)
        return result
      }
  }

  public companion object {
    public fun actionInputPasswordsFacebookFragmentSelf(
      numberPhone: String,
      tokenFb: String,
      checkExist: Boolean
    ): NavDirections = ActionInputPasswordsFacebookFragmentSelf(numberPhone, tokenFb, checkExist)
  }
}
