/*
 * Describes the navigation action from the finish screen to the home activity, carrying
 * "fromScreen" in its arguments. When the caller omits the value, both the factory and the data
 * class default it to an empty string, which is then written under the key like any other value.
 */
package vn.zennorex.app.app_new.ui.activity.delete_account.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import vn.zennorex.app.R

public class FinishDeleteAccountFragmentDirections private constructor() {
  private data class ActionFinishDeleteAccountFragmentToHomeActivity(
    public val fromScreen: String = ""
  ) : NavDirections {
    override public val actionId: Int = R.id.action_finishDeleteAccountFragment_to_homeActivity

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("fromScreen", this.fromScreen)
        return result
      }
  }

  public companion object {
    public fun actionFinishDeleteAccountFragmentToHomeActivity(fromScreen: String = ""):
        NavDirections = ActionFinishDeleteAccountFragmentToHomeActivity(fromScreen)
  }
}
