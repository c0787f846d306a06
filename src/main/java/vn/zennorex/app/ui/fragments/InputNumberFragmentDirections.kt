package vn.zennorex.app.ui.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import vn.zennorex.app.R

/**
 * Navigation entry point from the number-input screen; the private constructor means only the
 * companion factory creates directions.
 */
class InputNumberFragmentDirections private constructor() {
  private data class ActionInputNumberFragmentToInputPasswordFragment(
    public val checkExist: Boolean,
    public val numberPhone: String,
    public val tokenFb: String,
    public val checkMomo: Boolean,
    public val transId: String
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.action_inputNumberFragment_to_inputPasswordFragment

    /**
     * Keys must match the ones InputPasswordFragmentArgs.fromBundle reads, or the destination
     * throws for a missing argument.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("checkExist", this.checkExist)
        result.putString("numberPhone", this.numberPhone)
        result.putString("tokenFb", this.tokenFb)
        result.putBoolean("checkMomo", this.checkMomo)
        result.putString("transId", this.transId)
        return result
      }
  }

  public companion object {
    /**
     * Every argument is required and non-null, so callers must supply a value even when a flow has
     * no token or transaction id.
     */
    public fun actionInputNumberFragmentToInputPasswordFragment(
      checkExist: Boolean,
      numberPhone: String,
      tokenFb: String,
      checkMomo: Boolean,
      transId: String
    ): NavDirections = ActionInputNumberFragmentToInputPasswordFragment(checkExist,
        numberPhone, tokenFb, checkMomo, transId)
  }
}
