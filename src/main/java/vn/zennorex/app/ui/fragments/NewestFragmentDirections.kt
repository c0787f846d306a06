/*
 * Builds typed navigation to the detail screen. The companion returns a private NavDirections
 * whose arguments getter makes a Bundle holding titleId, under the same key that NewestFragment's
 * tap handlers put in their bundles.
 */
package vn.zennorex.app.ui.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import vn.zennorex.app.R

class NewestFragmentDirections private constructor() {
  private data class ActionHomeFragmentToDetailFragment(
    val titleId: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_homeFragment_to_detailFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("titleId", this.titleId)
      return result
    }
  }

  companion object {
    fun actionHomeFragmentToDetailFragment(titleId: String): NavDirections =
        ActionHomeFragmentToDetailFragment(titleId)
  }
}
