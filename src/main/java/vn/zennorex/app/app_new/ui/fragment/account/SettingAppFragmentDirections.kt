/*
 * Supplies navigation directions from the settings screen. Each companion function returns a
 * NavDirections that holds only an action id and no arguments, ready to hand to a NavController.
 * The private constructor leaves the companion as the only way to get them.
 */
package vn.zennorex.app.app_new.ui.fragment.account

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import vn.zennorex.app.AccountNavGraphDirections
import vn.zennorex.app.R

class SettingAppFragmentDirections private constructor() {
  companion object {
    fun actionSettingAppFragmentToChooseNotificationSound(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingAppFragment_to_chooseNotificationSound)

    fun actionSettingAppFragmentToSubtitleDefaultFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingAppFragment_to_subtitleDefaultFragment)

    fun actionSettingAppFragmentToQualityVideoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingAppFragment_to_qualityVideoFragment)

    fun actionSettingAppFragmentToManageDeviceFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingAppFragment_to_manageDeviceFragment)

    fun actionSettingAppFragmentToQualityDownloadFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingAppFragment_to_qualityDownloadFragment)

    /**
     * Reuses the direction built by AccountNavGraphDirections instead of an action id of this
     * screen, so its target is whatever that graph defines.
     */
    fun navigationToTabAccount(): NavDirections =
        AccountNavGraphDirections.navigationToTabAccount()
  }
}
