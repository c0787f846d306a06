/*
 * Builds navigation actions without arguments from the email screen: one to account settings and
 * one back to itself, each wrapping a generated action id.
 */
package vn.zennorex.app.ui.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import vn.zennorex.app.R

class EmailFragmentDirections private constructor() {
  companion object {
    fun actionEmailFragmentToSettingAccountFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_emailFragment_to_settingAccountFragment)

    fun actionEmailFragmentSelf(): NavDirections = ActionOnlyNavDirections(R.id.action_emailFragment_self)
  }
}
